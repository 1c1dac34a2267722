/*
 * Tests three behaviours the mod adds to vanilla mobs. Villagers summon golemania golems, under
 * three switches in golemania-common.toml. Big slimes hurt golems they push into. A villager's
 * memory of a seen golem counts only friendly golemania golems. Each test builds its own Game. The
 * config test overwrites the common config file and reloads it through ConfigTracker, and a
 * finally block always writes back and reloads the original text, so later tests see the old
 * settings even if an assertion fails.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.GoldenGolemEntity;
import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

class MixinTest {
    // Five villagers that want a golem call the golem summon over and over, their memory of it wiped each time
    private static Set<Class<?>> summoned(Game game, int calls) {
        VillagerEntity[] villagers = new VillagerEntity[5];
        for (int i = 0; i < 5; i++) villagers[i] = game.summon(EntityType.field_200756_av, i, 0, 0);
        Set<Class<?>> types = new HashSet<>();
        // Each of the calls is one summon attempt made by villagers[0] at the current world time;
        // the world is never ticked in between, so it is the number of attempts that gives several
        // golem kinds the chance to appear.
        for (int i = 0; i < calls; i++) {
            villagers[0].func_242367_a(game.world, game.world.func_82737_E(), 5);
            for (VillagerEntity v : villagers) v.func_213375_cj().func_218189_b(MemoryModuleType.field_242309_E);
        }
        // The result holds the classes of every GolemEntity in the world, not golem counts, so ten
        // diamond golems add one entry.
        for (GolemEntity golem : game.all(GolemEntity.class)) types.add(golem.getClass());
        return types;
    }

    @Test
    void villagersSummonGolemaniaGolemsUnlessTheConfigSwitchesThemOff() throws IOException {
        Game game = new Game();
        // Eighty attempts must yield at least the furnace, amethyst and diamond kinds; the message
        // prints the classes found if one is missing.
        Set<Class<?>> types = summoned(game, 80);
        assertTrue(types.contains(FurnaceGolemEntity.class) && types.contains(AmethystGolemEntity.class) && types.contains(DiamondGolemEntity.class), types.toString());
        // Every diamond and amethyst golem spawned this way must report isVillagerMade.
        assertTrue(game.all(DiamondGolemEntity.class).stream().allMatch(DiamondGolemEntity::isVillagerMade));
        assertTrue(game.all(AmethystGolemEntity.class).stream().allMatch(AmethystGolemEntity::isVillagerMade));
        // A patrol beacon three blocks away must still be inactive after 20 ticks, because no
        // golem present may patrol to it.
        GolemPatrolBeaconEntity beacon = game.summon(EntityTypeInit.GOLEM_PATROL_BEACON.get(), 0, 0, 3);
        game.tick(20);
        assertFalse(beacon.isActive(), "villager-made diamond golems keep to the village");

        Path config = FMLPaths.CONFIGDIR.get().resolve("golemania-common.toml");
        // The original text is kept so that the finally block can restore it exactly, as UTF-8.
        String old = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        try {
            // Replaces the whole file with the three summon switches set to false.
            Files.write(config, "villagers_summon_furnace_golems = false\nvillagers_summon_amethyst_golems = false\nvillagers_summon_diamond_golems = false\n".getBytes(StandardCharsets.UTF_8));
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            // A fresh Game, so that golems from the first run are not counted; with all three
            // switches off, exactly one golem class may appear in 30 attempts.
            Set<Class<?>> only = summoned(new Game(), 30);
            assertEquals(1, only.size(), only.toString());
        } finally {
            // Restores and reloads the config whether or not the assertions passed.
            Files.write(config, old.getBytes(StandardCharsets.UTF_8));
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        }
    }

    /**
     * Spawns a slime half a block from the origin in z, sets its size, ticks once, removes the
     * slime and returns the health the golem lost in that tick. The golem must already stand at
     * the origin. Removing the slime keeps it from hurting the golem during later probes.
     */
    private static float slimeHurts(Game game, LivingEntity golem, int size) {
        SlimeEntity slime = game.summon(EntityType.field_200743_ai, 0, 0, 0.5);
        slime.func_70799_a(size, true);
        float before = golem.func_110143_aJ();
        game.tick(1);
        slime.func_70106_y();
        return before - golem.func_110143_aJ();
    }

    @Test
    void bigSlimesHurtGolemaniaGolemsTheyPushInto() {
        Game game = new Game();
        DiamondGolemEntity diamond = game.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 0, 0, 0);
        diamond.func_94061_f(true);
        // A size-4 slime takes 4 health from a diamond golem in one tick, while the size-1 probe
        // after it must take nothing.
        assertEquals(4.0F, slimeHurts(game, diamond, 4));
        game.tick(20);
        assertEquals(0.0F, slimeHurts(game, diamond, 1));
        diamond.func_70106_y();

        GoldenGolemEntity golden = game.summon(EntityTypeInit.GOLDEN_GOLEM.get(), 0, 0, 0);
        golden.func_94061_f(true);
        // A golden golem is not hurt by a size-4 slime until setPlayerMade(true), after which it
        // loses 4 health like the diamond golem.
        assertEquals(0.0F, slimeHurts(game, golden, 4));
        golden.setPlayerMade(true);
        assertEquals(4.0F, slimeHurts(game, golden, 4));

        // A slime pushes a villager away once, as any mob does
        assertEquals(pushed(game, EntityType.field_200725_aD), pushed(game, EntityType.field_200743_ai));
    }

    private static double pushed(Game game, EntityType<? extends MobEntity> pusher) {
        // The villager is placed half a block in +x from the mob with zero motion, so the x motion
        // it ends with comes only from the one func_70108_f push. Both mobs are then removed so
        // they do not affect the next call.
        MobEntity mob = game.summon(pusher, 0, 0, 0);
        VillagerEntity villager = game.summon(EntityType.field_200756_av, 0, 0, 0);
        villager.func_70107_b(mob.func_226277_ct_() + 0.5, 0, mob.func_226281_cx_());
        villager.func_213317_d(Vector3d.field_186680_a);
        mob.func_70108_f(villager);
        mob.func_70106_y();
        villager.func_70106_y();
        return villager.func_213322_ci().field_72450_a;
    }

    @Test
    void villagersRememberSeeingFriendlyGolemaniaGolems() {
        Game game = new Game();
        VillagerEntity villager = game.summon(EntityType.field_200756_av, 0, 0, 0);
        // The golem stands 4 blocks away; onForged makes it one that attacks, which the first
        // message calls hostile.
        ObsidianGolemEntity obsidian = game.summon(EntityTypeInit.OBSIDIAN_GOLEM.get(), 4, 0, 0);
        obsidian.func_94061_f(true);
        obsidian.onForged();
        game.tick(201);
        // func_223350_a stays true while only the hostile golem is near, and must turn false once
        // the same golem is friendly (0 pacify stages).
        assertTrue(villager.func_223350_a(game.world.func_82737_E()), "a hostile obsidian golem does not count");
        obsidian.setPacifyStages(0);
        game.tick(201);
        assertFalse(villager.func_223350_a(game.world.func_82737_E()));
        // The memory is cleared and the obsidian golem removed, so the third check depends on the
        // furnace golem alone.
        villager.func_213375_cj().func_218189_b(MemoryModuleType.field_242309_E);
        obsidian.func_70106_y();
        game.summon(EntityTypeInit.FURNACE_GOLEM.get(), 4, 0, 0).func_94061_f(true);
        game.tick(201);
        assertFalse(villager.func_223350_a(game.world.func_82737_E()));
    }
}
