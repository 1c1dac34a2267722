/*
 * Tests a diamond golem patrolling placed diamond patrol beacons in number order, while a
 * netherite patrol beacon nearby stays inactive throughout. One Game and one player are shared
 * through the instance fields. place sets a beacon down by using its item, click changes a
 * beacon's number by empty-hand use, and tickUntil ticks with a limit of 300 ticks.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.golemania.entities.*;
import com.raldalix.golemania.init.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

class PatrolBeaconTest {
    private final Game game = new Game();
    private final ServerPlayerEntity player = game.player(0, 0, 0);

    // The player stands on the block and uses the beacon item looking down
    private GolemPatrolBeaconEntity place(Item item, int x, int z) {
        // The player is moved above block (x, z) and looks straight down with pitch 90 to use a
        // stack of two; exactly one must be used. The player is then moved to z -30. The beacon
        // returned is the last one game.all lists, taken to be the new one.
        player.func_70012_b(x + 0.5, 0, z + 0.5, 0.0F, 90.0F);
        ItemStack stack = game.hold(player, item, 2);
        stack.func_77957_a(game.world, player, Hand.MAIN_HAND);
        assertEquals(1, stack.func_190916_E());
        List<GolemPatrolBeaconEntity> beacons = game.all(GolemPatrolBeaconEntity.class);
        player.func_70012_b(0.5, 0, -30, 0.0F, 0.0F);
        return beacons.get(beacons.size() - 1);
    }

    private void click(GolemPatrolBeaconEntity beacon, int times) {
        // The main hand is emptied so each use is empty-handed. One click takes a beacon from 0 to
        // 1, and 14 more take it from 1 back to 0, so numbers wrap after 14.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        for (int i = 0; i < times; i++) player.func_190775_a(beacon, Hand.MAIN_HAND);
    }

    // Ticks until done; the netherite beacon stays off all along
    private void tickUntil(BooleanSupplier done, GolemPatrolBeaconEntity off) {
        for (int t = 0; t < 300 && !done.getAsBoolean(); t++) {
            game.tick(1);
            assertFalse(off.isActive());
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void aDiamondGolemVisitsBeaconsZeroAndOneInTurn() {
        GolemPatrolBeaconEntity netherite = place(ItemInit.NETHERITE_PATROL_BEACON.get(), -8, 0);
        assertEquals(GolemPatrolBeaconEntity.Type.NETHERITE, netherite.getBeaconType());
        DiamondGolemEntity golem = game.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 0, 0, 0);
        // Twenty ticks pass with the golem and only the netherite beacon in the world.
        tickUntil(() -> game.world.func_82737_E() >= 20, netherite);

        GolemPatrolBeaconEntity zero = place(ItemInit.DIAMOND_PATROL_BEACON.get(), 15, 0);
        GolemPatrolBeaconEntity one = place(ItemInit.DIAMOND_PATROL_BEACON.get(), 15, 15);
        click(one, 1);
        assertEquals(0, zero.getNumber());
        assertEquals(1, one.getNumber());
        // Active states must alternate zero, one, zero. When one becomes active the golem must be
        // within 5.5 blocks of zero, and when zero becomes active again it must be within 5.5 of
        // one.
        tickUntil(zero::isActive, netherite);
        assertFalse(one.isActive());
        tickUntil(one::isActive, netherite);
        assertFalse(zero.isActive());
        assertTrue(golem.func_70032_d(zero) < 5.5F);
        tickUntil(zero::isActive, netherite);
        assertFalse(one.isActive());
        assertTrue(golem.func_70032_d(one) < 5.5F);
        click(one, 14);
        assertEquals(0, one.getNumber());
        // Beacon 0 broken on the way: the golem walks to the other beacon 0
        zero.func_70097_a(DamageSource.func_76365_a(player), 100.0F);
        tickUntil(one::isActive, netherite);
    }
}
