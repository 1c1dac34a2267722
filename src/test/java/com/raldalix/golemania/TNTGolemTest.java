/*
 * Tests the TNT golem in a world driven by Game, using the zombie, near, until and deflect helpers
 * from ObsidianGolemTest. A forged golem fires a TNT bullet at a zombie in range. A bullet
 * explodes beside a mob when its fuse runs out. A player pacifies the golem by deflecting its
 * bullets back at it and using an item on it after each knock-down.
 */
package com.raldalix.golemania;

import static com.raldalix.golemania.ObsidianGolemTest.deflect;
import static com.raldalix.golemania.ObsidianGolemTest.near;
import static com.raldalix.golemania.ObsidianGolemTest.until;
import static com.raldalix.golemania.ObsidianGolemTest.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.TNTBulletEntity;
import com.raldalix.golemania.entities.TNTGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.SoundEventInit;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;

class TNTGolemTest {
    /**
     * Every test summons its golem at the origin and calls onForged before doing anything else, so
     * the golem starts out not friendly, as the third test asserts before its first round.
     */
    static TNTGolemEntity forged(Game game) {
        TNTGolemEntity golem = game.summon(EntityTypeInit.TNT_GOLEM.get(), 0, 0, 0);
        golem.onForged();
        return golem;
    }

    @Test
    void aHostileGolemShootsATNTBulletAtATargetInRange() {
        Game game = new Game();
        TNTGolemEntity golem = forged(game);
        ZombieEntity zombie = zombie(game, 11, 0, 0);
        TNTBulletEntity bullet = near(game, TNTBulletEntity.class, golem, 99);
        assertSame(golem, bullet.func_234616_v_());
        assertEquals(6, golem.getAmmo());
        // The bullet must stop being alive within 30 ticks. After that, the zombie 11 blocks away
        // has at most 10 health and the explode sound has been played.
        assertTrue(until(game, 30, () -> !bullet.func_70089_S()));
        assertTrue(zombie.func_110143_aJ() <= 10.0F);
        assertTrue(game.world.playedSounds.contains(SoundEventInit.TNT_GOLEM_EXPLODE.get()));
    }

    @Test
    void aTNTBulletWhoseFuseRunsOutExplodesBesideAMob() {
        Game game = new Game();
        TNTBulletEntity bullet = game.summon(EntityTypeInit.TNT_BULLET.get(), 0, 100, 0);
        // The test waits until life reaches 1, so that a single further tick runs the fuse out.
        assertTrue(until(game, 100, () -> bullet.life == 1));
        assertTrue(bullet.func_70089_S());
        // The zombie is placed only now, 2 blocks to the side of the bullet and 2 below it, so it
        // cannot have stopped the bullet earlier. One tick must then remove the bullet and drop
        // the zombie below 20 health.
        ZombieEntity zombie = zombie(game, 2, bullet.func_226278_cu_() - 2, 0);
        game.tick(1);
        assertTrue(!bullet.func_70089_S() && zombie.func_110143_aJ() < 20.0F);
    }

    @Test
    void aForgedGolemIsNotFriendlyUntilPacifiedAfterEachKnockDown() {
        Game game = new Game();
        TNTGolemEntity golem = forged(game);
        ServerPlayerEntity player = ObsidianGolemTest.fighter(game, golem, 10.5);
        game.hold(player, Items.field_151131_as, 1);
        // Before any knock-down, using the held item on the golem passes.
        assertEquals(ActionResultType.PASS, player.func_190775_a(golem, Hand.MAIN_HAND));
        // There are three rounds, with stage going 2, 1, 0. Each round deflects a bullet within 3
        // of the player back at the golem, waits up to 20 ticks for the knock-down and uses a
        // fresh item. The held item must then turn into field_151133_ar.
        for (int stage = 2; stage >= 0; stage--) {
            assertFalse(golem.isFriendly());
            deflect(player, near(game, TNTBulletEntity.class, player, 3), golem);
            assertTrue(until(game, 20, () -> golem.getKnockDownTicks() > 0));
            assertEquals(1.5F, golem.func_213302_cg());
            game.hold(player, Items.field_151131_as, 1);
            assertTrue(player.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
            assertEquals(stage, golem.getPacifyStages());
            assertEquals(Items.field_151133_ar, player.func_184586_b(Hand.MAIN_HAND).func_77973_b());
        }
        assertTrue(golem.isFriendly());
        // Once the golem is friendly, for 100 ticks it must never target the player and no bullet
        // may exist.
        assertFalse(until(game, 100, () -> golem.func_70638_az() == player || !game.all(TNTBulletEntity.class).isEmpty()));
        ItemStack tnt = game.hold(player, Items.field_221596_bI, 2);
        float health = golem.func_110143_aJ();
        assertTrue(player.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
        // Using one of the two held items must add exactly 50 health and leave a stack count of 1.
        assertEquals(health + 50.0F, golem.func_110143_aJ());
        assertEquals(1, tnt.func_190916_E());
    }
}
