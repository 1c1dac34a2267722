// Stand-in for Minecraft 1.16.5's SoundEvents (SRG names): the vanilla sounds the mod names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187524_aN = register("entity.player.attack.sweep");
    public static final SoundEvent field_187539_bB = register("entity.generic.explode");
    public static final SoundEvent field_187552_ah = register("block.fire.ambient");
    public static final SoundEvent field_187597_B = register("block.lava.ambient");
    public static final SoundEvent field_187599_cE = register("entity.iron_golem.death");
    public static final SoundEvent field_187602_cF = register("entity.iron_golem.hurt");
    public static final SoundEvent field_187605_cG = register("entity.iron_golem.step");
    public static final SoundEvent field_187646_bt = register("block.fire.extinguish");
    public static final SoundEvent field_187701_j = register("entity.armor_stand.break");
    public static final SoundEvent field_187707_l = register("entity.armor_stand.hit");
    public static final SoundEvent field_187775_eP = register("entity.generic.explode");
    public static final SoundEvent field_219648_fh = register("block.metal.step");
    public static final SoundEvent field_219664_hc = register("block.note_block.bell");
    public static final SoundEvent field_232843_op_ = register("entity.snow_golem.shear");
    public static final SoundEvent field_242132_lc = register("entity.piglin_brute.ambient");

    /**
     * Minecraft also adds each sound to the sound event registry, but this stub only builds the
     * event.
     */
    private static SoundEvent register(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
