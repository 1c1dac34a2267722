// Stand-in for Minecraft 1.16.5's Bootstrap: fills the vanilla registries before mods load.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvents;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static synchronized void func_151354_b() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // Only makes these classes run their static initialisers, far less than Minecraft's
        // bootstrap does.
        Object[] touch = {Blocks.field_150350_a, Items.field_190931_a, EntityType.field_200729_aH, SoundEvents.field_187539_bB, GlobalEntityTypeAttributes.func_233835_a_(EntityType.field_200729_aH)};
    }
}
