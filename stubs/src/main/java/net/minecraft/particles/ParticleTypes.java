// Stand-in for Minecraft 1.16.5's ParticleTypes (SRG names): the particles the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    /**
     * These types are not registered and carry no name, unlike vanilla's registered particle
     * types.
     */
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>();
    public static final BasicParticleType field_197594_E = new BasicParticleType();
    public static final BasicParticleType field_197607_R = new BasicParticleType();
    public static final BasicParticleType field_197631_x = new BasicParticleType();
    public static final BasicParticleType field_197632_y = new BasicParticleType();
    public static final BasicParticleType field_218417_ae = new BasicParticleType();
}
