/*
 * Checks the amethyst golem's behaviour by driving a Game harness. Each test builds its own Game,
 * summons entities at set coordinates, advances ticks, and asserts on health, equipment, position
 * and sleep ticks. No state is shared between tests, so they can run in any order.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

class AmethystGolemTest {
    /**
     * Every golem from this helper starts at the origin, which is why the other entities in the
     * tests are placed at small offsets from 0,0,0.
     */
    private static AmethystGolemEntity golem(Game game) {
        return game.summon(EntityTypeInit.AMETHYST_GOLEM.get(), 0, 0, 0);
    }

    @Test
    void shearsTakeOffItsPumpkin() {
        Game game = new Game();
        AmethystGolemEntity golem = golem(game);
        assertEquals(Items.field_221689_cG, golem.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
        ServerPlayerEntity player = game.player(1, 0, 0);
        ItemStack shears = game.hold(player, Items.field_151097_aZ, 1);
        // Two interactions with the same held stack. The first empties the head slot and drops its
        // item; the second finds the slot empty. That is why one dropped item and a value of 1 on
        // the stack are expected.
        player.func_190775_a(golem, Hand.MAIN_HAND);
        player.func_190775_a(golem, Hand.MAIN_HAND);
        assertTrue(golem.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
        assertEquals(1, shears.func_77952_i(), "only the first cut wears the shears");
        assertEquals(1, game.all(ItemEntity.class).size());
        assertEquals(Items.field_221689_cG, game.all(ItemEntity.class).get(0).func_92059_d().func_77973_b());
    }

    @Test
    void healsAHurtVillagerThenSleeps() {
        Game game = new Game();
        VillagerEntity villager = game.summon(EntityType.field_200756_av, 2, 0, 0);
        villager.func_94061_f(true);
        villager.func_70097_a(DamageSource.field_76377_j, 15);
        AmethystGolemEntity golem = golem(game);
        // Advances one tick at a time and stops on the first tick the golem reports sleep ticks,
        // capped at 1000 so the test still ends if it never sleeps.
        for (int i = 0; i < 1000 && golem.getSleepTicks() == 0; i++) game.tick(1);
        assertEquals(15.0F, villager.func_110143_aJ());
        // Because the loop stops on the first nonzero tick, 300 is the full sleep length at its
        // start.
        assertEquals(300, golem.getSleepTicks());
        assertNull(golem.func_70638_az());
        // The position is saved to check the golem stays put while asleep; 290 ticks is fewer than
        // the 300 of sleep, so it is still asleep at the checks.
        double x = golem.func_226277_ct_(), z = golem.func_226281_cx_();
        game.tick(290);
        assertEquals(15.0F, villager.func_110143_aJ(), "no healing while it sleeps");
        assertEquals(x, golem.func_226277_ct_());
        assertEquals(z, golem.func_226281_cx_());
    }

    @Test
    void thornsHurtWhatHitsItDirectlyButNotBackAgain() {
        Game game = new Game();
        AmethystGolemEntity golem = golem(game);
        golem.func_94061_f(true);
        ZombieEntity zombie = game.summon(EntityType.field_200725_aD, 1, 0, 0);
        // A direct hit from the zombie; the expected 14.0 is the zombie's health after the golem's
        // thorns strike back.
        zombie.func_70652_k(golem);
        assertEquals(14.0F, zombie.func_110143_aJ());
        AmethystGolemEntity other = golem(game);
        // Golem against golem: the expected 24.0 checks that thorns damage one golem takes does
        // not set off the other's thorns in return.
        other.func_70652_k(golem);
        assertEquals(24.0F, other.func_110143_aJ());
    }

    @Test
    void villagerMadeOnesGuardVillagersOthersGuardPlayers() {
        Game game = new Game();
        VillagerEntity[] villagers = new VillagerEntity[5];
        for (int i = 0; i < 5; i++) villagers[i] = game.summon(EntityType.field_200756_av, i, 0, 0);
        // Up to 300 tries. After each try one memory module is cleared on every villager, so each
        // try starts from the same memory state; the loop stops once any amethyst golem exists.
        for (int i = 0; i < 300 && game.all(AmethystGolemEntity.class).isEmpty(); i++) {
            villagers[0].func_242367_a(game.world, game.world.func_82737_E(), 5);
            for (VillagerEntity v : villagers) v.func_213375_cj().func_218189_b(MemoryModuleType.field_242309_E);
        }
        // Removes every other mob, villagers included, so that later villagers and players are the
        // only ones placed on purpose.
        for (Entity e : game.all(MobEntity.class)) if (!(e instanceof AmethystGolemEntity)) e.func_70106_y();
        game.tick(1);
        AmethystGolemEntity byVillager = game.all(AmethystGolemEntity.class).get(0);
        double x = byVillager.func_226277_ct_(), z = byVillager.func_226281_cx_();
        // A second golem is built from the first one's saved data and added to the world, so the
        // check also covers that guarding survives a save and load.
        AmethystGolemEntity loaded = EntityTypeInit.AMETHYST_GOLEM.get().func_200721_a(game.world);
        loaded.func_70020_e(byVillager.func_189511_e(new CompoundNBT()));
        game.world.func_217376_c(loaded);
        AmethystGolemEntity byPlayer = game.summon(EntityTypeInit.AMETHYST_GOLEM.get(), x, 0, z);
        // Puts a villager 6 blocks to the lower-x side and a player 6 blocks to the higher-x side.
        // After 100 ticks the villager-made and reloaded golems must have moved more than 1 toward
        // the villager, and the summoned one more than 1 toward the player.
        game.summon(EntityType.field_200756_av, x - 6, 0, z).func_94061_f(true);
        game.player(x + 6, 0, z);
        game.tick(100);
        assertTrue(byVillager.func_226277_ct_() < x - 1, byVillager.toString());
        assertTrue(loaded.func_226277_ct_() < x - 1, loaded.toString());
        assertTrue(byPlayer.func_226277_ct_() > x + 1, byPlayer.toString());
    }
}
