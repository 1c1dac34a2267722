/*
 * Checks that the mod is loaded and that it registers the expected number of blocks, items, entity
 * types and sound events, each counted by the ours helper. It then creates one instance of every
 * golemania entity type in the Game world. Each instance that is a LivingEntity must have
 * attributes registered, and fourteen such types must be found.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class LoadingTest {
    /**
     * Counts only keys whose func_110624_b() equals "golemania", so entries from the base game and
     * other mods never change the totals.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals("golemania")).count();
    }

    @Test
    void theModLoadsAndRegistersEverythingItNames() {
        // Game supplies the world that each entity type is instantiated in below.
        Game game = new Game();
        assertTrue(ModList.get().isLoaded("golemania"));
        assertEquals(6, ours(ForgeRegistries.BLOCKS));
        assertEquals(24, ours(ForgeRegistries.ITEMS));
        assertEquals(16, ours(ForgeRegistries.ENTITIES));
        assertEquals(41, ours(ForgeRegistries.SOUND_EVENTS));
        int living = 0;
        for (ResourceLocation id : ForgeRegistries.ENTITIES.getKeys()) {
            if (!id.func_110624_b().equals("golemania")) continue;
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id);
            // Non-living types are skipped here, since only living ones need attributes; the
            // expected 16 types minus the 14 living ones leave two.
            if (type.func_200721_a(game.world) instanceof LivingEntity) {
                assertNotNull(GlobalEntityTypeAttributes.func_233835_a_(type), id.toString());
                living++;
            }
        }
        assertEquals(14, living);
    }
}
