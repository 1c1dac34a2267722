/*
 * Tests the obsidian golem and its raider variant. Both shoot bullets at distant targets, reload,
 * and strike or back away from close players. Teammates are spared, and a deflected bullet knocks
 * the golem down. A forged golem is pacified with water buckets over three stages, healed with
 * obsidian and ridden. Static helpers build each scene: until ticks toward a condition, near waits
 * for a nearby entity, forged makes a golem that attacks, fighter provokes a mob, and deflect aims
 * a player's hit. closeCombat and sparesItsTeam run the same checks for both golem kinds.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.raldalix.golemania.entities.ObsidianBulletEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemRaiderEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;

class ObsidianGolemTest {
    static boolean until(Game game, int ticks, BooleanSupplier done) {
        // Ticks one at a time, at most ticks times, and stops as soon as done holds. The result is
        // done's value afterwards, so a condition met on the last allowed tick still counts; with
        // ticks 0 it only checks once.
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) game.tick(1);
        return done.getAsBoolean();
    }

    // The first entity of the class that comes within range
    static <T extends Entity> T near(Game game, Class<T> type, Entity to, double range) {
        List<T> found = new ArrayList<>();
        // Each check keeps the entities of the class that are closer than range; the loop stops at
        // the first check that finds any, and the assertion fails if none turn up within 300
        // ticks. found.get(0) is the first match in game.all's order.
        assertTrue(until(game, 300, () -> game.all(type).stream().filter(e -> e.func_70032_d(to) < range).peek(found::add).count() > 0));
        return found.get(0);
    }

    static ZombieEntity zombie(Game game, double x, double y, double z) {
        ZombieEntity zombie = game.summon(EntityType.field_200725_aD, x, y, z);
        zombie.func_94061_f(true);
        return zombie;
    }

    static ObsidianGolemEntity forged(Game game) {
        ObsidianGolemEntity golem = game.summon(EntityTypeInit.OBSIDIAN_GOLEM.get(), 0, 0, 0);
        // onForged gives the golem that attacks; the riding test shows that a golem summoned
        // without it does not target a player who hits it.
        golem.onForged();
        return golem;
    }

    // A player hits the bullet back at the mob's middle
    static void deflect(PlayerEntity player, Entity bullet, Entity mob) {
        // Yaw is the horizontal angle to the mob minus 90 degrees. For a mob straight along +z of
        // the bullet, dx 0 and dz 1 give atan2 of 90 degrees and yaw 0, which the riding test also
        // treats as facing +z. Pitch is negated, so a mob centre above the bullet means looking
        // up.
        double dx = mob.func_226277_ct_() - bullet.func_226277_ct_(), dz = mob.func_226281_cx_() - bullet.func_226281_cx_();
        double dy = mob.func_226278_cu_() + mob.func_213302_cg() / 2 - bullet.func_226278_cu_();
        player.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        player.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        player.func_71059_n(bullet);
        // After the hit, the bullet's motion scaled by 1/1.5 must lie within 0.05 of the player's
        // look vector, so the bullet leaves at 1.5 times the unit look.
        assertTrue(bullet.func_213322_ci().func_186678_a(1 / 1.5).func_72438_d(player.func_70676_i(1.0F)) < 0.05, "flies along the player's look");
    }

    // A player hits the mob (past its first tick) and steps back to x, so that the mob takes him as its target at once
    static ServerPlayerEntity fighter(Game game, MobEntity mob, double x) {
        game.tick(1);
        ServerPlayerEntity player = game.player(3.5, 0, 0.5);
        player.func_71059_n(mob);
        player.func_70107_b(x, 0, 0.5);
        return player;
    }

    // A player too close to be shot is backed away from or struck
    static void closeCombat(Game game, IntSupplier attackTicks, BooleanSupplier backingUp, MobEntity mob, IntSupplier ammo) {
        PlayerEntity target = fighter(game, mob, 3.5);
        // Within 100 ticks the mob must either begin an attack or back up. After 10 ticks a mob
        // that backs up must be more than 4 blocks from the target. A mob that strikes must kill
        // the target within 17 ticks while its ammo stays at 7, the full load seen in the reload
        // test, so no shot was fired.
        assertTrue(until(game, 100, () -> attackTicks.getAsInt() > 0 || backingUp.getAsBoolean()));
        if (backingUp.getAsBoolean()) {
            game.tick(10);
            assertTrue(mob.func_70032_d(target) > 4.0F);
        } else {
            game.tick(17);
            assertFalse(target.func_70089_S());
            assertEquals(7, ammo.getAsInt());
        }
    }

    // On one team, a striking golem spares the teammate beside its target, and itself
    static void sparesItsTeam(Function<Game, MobEntity> summon, ToIntFunction<MobEntity> attackTicks, Predicate<MobEntity> backingUp) {
        // Up to 20 fresh games are tried, since the mob may back up instead of striking. A try
        // where it backs up is dropped, and the test fails only if all 20 do.
        for (int tries = 0; tries < 20; tries++) {
            Game game = new Game();
            MobEntity mob = summon.apply(game), mate = summon.apply(game);
            // The teammate stands two blocks in z from the target at (3.5, 0, 0.5), so a blow that
            // reaches beside the target would hit it.
            mate.func_70107_b(3.5, 0, 2.5);
            mate.func_94061_f(true);
            Scoreboard scoreboard = game.world.func_96441_U();
            ScorePlayerTeam team = new ScorePlayerTeam(scoreboard, "golems");
            // Both golems join the team "golems" under their func_195047_I_ names.
            scoreboard.func_197901_a(mob.func_195047_I_(), team);
            scoreboard.func_197901_a(mate.func_195047_I_(), team);
            PlayerEntity target = fighter(game, mob, 3.5);
            assertTrue(until(game, 100, () -> attackTicks.applyAsInt(mob) > 0 || backingUp.test(mob)));
            if (backingUp.test(mob)) continue;
            float health = mob.func_110143_aJ();
            game.tick(17);
            assertFalse(target.func_70089_S());
            // The strike must kill the target while the teammate stays at full health and the
            // striker's own health is unchanged.
            assertEquals(mate.func_110138_aP(), mate.func_110143_aJ());
            assertEquals(health, mob.func_110143_aJ());
            return;
        }
        fail("backs up each time");
    }

    @Test
    void golemsOfOneTeamSpareEachOtherWhenTheyStrike() {
        // Forged obsidian golems first, then raiders, which are summoned without forging.
        sparesItsTeam(ObsidianGolemTest::forged, mob -> ((ObsidianGolemEntity) mob).getAttackTicks(), mob -> ((ObsidianGolemEntity) mob).isBackingUp());
        sparesItsTeam(game -> game.summon(EntityTypeInit.OBSIDIAN_GOLEM_RAIDER.get(), 0, 0, 0), mob -> ((ObsidianGolemRaiderEntity) mob).getAttackTicks(), mob -> ((ObsidianGolemRaiderEntity) mob).isBackingUp());
    }

    @Test
    void aHostileGolemShootsADistantZombieAndTheBulletExplodesOnIt() {
        Game game = new Game();
        ObsidianGolemEntity golem = forged(game);
        ZombieEntity zombie = zombie(game, 11, 0, 0);
        // The range of 99 accepts any bullet; it must be owned by the golem, and one shot must
        // leave 6 of 7 ammo.
        ObsidianBulletEntity bullet = near(game, ObsidianBulletEntity.class, golem, 99);
        assertSame(golem, bullet.func_234616_v_());
        assertEquals(6, golem.getAmmo());
        // The bullet must be gone within 30 ticks with the zombie at 10 health or less, and one
        // more tick must leave no bullets in the world.
        assertTrue(until(game, 30, () -> !bullet.func_70089_S()));
        assertTrue(zombie.func_110143_aJ() <= 10.0F);
        game.tick(1);
        assertTrue(game.all(ObsidianBulletEntity.class).isEmpty());
    }

    @Test
    void anEmptyGolemReloadsSevenShotsAndFightsATargetTooCloseToShoot() {
        Game game = new Game();
        ObsidianGolemEntity golem = forged(game);
        assertTrue(until(game, 2000, () -> {
            // A new zombie is spawned 10 blocks in +x whenever none is alive, so the golem keeps
            // shooting until its ammo reaches 0 within 2000 ticks.
            if (game.all(ZombieEntity.class).stream().noneMatch(Entity::func_70089_S)) zombie(game, golem.func_226277_ct_() + 10, 0, golem.func_226281_cx_());
            return golem.getAmmo() == 0;
        }));
        game.tick(50);
        // Fifty ticks later it must still be empty and reloading, and all seven shots must return
        // within 51 further ticks.
        assertTrue(golem.getAmmo() == 0 && golem.getReloadTicks() > 0);
        assertTrue(until(game, 51, () -> golem.getAmmo() == 7));

        Game close = new Game();
        ObsidianGolemEntity other = forged(close);
        closeCombat(close, other::getAttackTicks, other::isBackingUp, other, other::getAmmo);
    }

    @Test
    void aForgedGolemKnockedDownByItsOwnBulletsIsPacifiedWithAWaterBucketEachTime() {
        Game game = new Game();
        ObsidianGolemEntity golem = forged(game);
        // The player stands 10.5 blocks away, far enough to be shot instead of struck.
        ServerPlayerEntity player = fighter(game, golem, 10.5);
        assertEquals(ActionResultType.PASS, player.func_190775_a(golem, Hand.MAIN_HAND));
        assertFalse(player.func_184218_aH(), "a hostile golem is not ridden");
        game.hold(player, Items.field_151131_as, 1);
        // While the golem is upright, a water bucket does nothing and all 3 pacify stages remain.
        assertEquals(ActionResultType.PASS, player.func_190775_a(golem, Hand.MAIN_HAND));
        assertEquals(3, golem.getPacifyStages());
        // Each round, stage counts down from 2 to 0. A bullet near the player is deflected back,
        // and the golem must be knocked down within 20 ticks, losing 20 health and dropping to 1.5
        // in height. A water bucket then takes off one stage and ends the knockdown. The bucket
        // becomes an empty bucket except in the last round, and the golem is friendly only at
        // stage 0.
        for (int stage = 2; stage >= 0; stage--) {
            float health = golem.func_110143_aJ();
            deflect(player, near(game, ObsidianBulletEntity.class, player, 3), golem);
            assertTrue(until(game, 20, () -> golem.getKnockDownTicks() > 0));
            assertEquals(health - 20.0F, golem.func_110143_aJ());
            assertEquals(1.5F, golem.func_213302_cg());
            // Creative only in the last round, so the bucket is kept only there.
            player.field_71075_bZ.field_75098_d = stage == 0;
            game.hold(player, Items.field_151131_as, 1);
            assertTrue(player.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
            assertEquals(stage, golem.getPacifyStages());
            assertEquals(0, golem.getKnockDownTicks());
            assertEquals(stage == 0 ? Items.field_151131_as : Items.field_151133_ar, player.func_184586_b(Hand.MAIN_HAND).func_77973_b());
            assertEquals(stage == 0, golem.isFriendly());
            if (stage == 2) {
                // At stage 2 a copy loaded from the golem's saved data must also have 2 stages, so
                // pacify progress survives saving.
                ObsidianGolemEntity loaded = EntityTypeInit.OBSIDIAN_GOLEM.get().func_200721_a(game.world);
                loaded.func_70020_e(golem.func_189511_e(new CompoundNBT()));
                assertEquals(2, loaded.getPacifyStages());
            }
        }
        // Once friendly, the golem must neither target the player nor fire any bullet for 100
        // ticks.
        assertFalse(until(game, 100, () -> golem.func_70638_az() == player || !game.all(ObsidianBulletEntity.class).isEmpty()));

        player.field_71075_bZ.field_75098_d = false;
        ItemStack obsidian = game.hold(player, Items.field_221655_bP, 3);
        float health = golem.func_110143_aJ();
        // The first obsidian heals 50 health. After the second use the golem is at its 300
        // maximum, the third use passes, and one of the three obsidian is left.
        assertTrue(player.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
        assertEquals(health + 50.0F, golem.func_110143_aJ());
        player.func_190775_a(golem, Hand.MAIN_HAND);
        assertEquals(ActionResultType.PASS, player.func_190775_a(golem, Hand.MAIN_HAND));
        assertEquals(300.0F, golem.func_110143_aJ());
        assertEquals(1, obsidian.func_190916_E());
    }

    @Test
    void aPlayerWithAnEmptyHandRidesAFriendlyGolemAndSteersIt() {
        Game game = new Game();
        ObsidianGolemEntity golem = game.summon(EntityTypeInit.OBSIDIAN_GOLEM.get(), 0, 0, 0);
        // The golem is not forged, and the player hits it from 3.5 blocks away before moving off.
        ServerPlayerEntity player = fighter(game, golem, 3.5);
        ZombieEntity zombie = zombie(game, -10, 0, 0);
        // Up to 300 ticks for the zombie at -10 to die, failing at once if the golem ever targets
        // the player; two ticks later the player must still have 20 health.
        assertTrue(until(game, 300, () -> { assertNotSame(player, golem.func_70638_az()); return !zombie.func_70089_S(); }));
        game.tick(2);
        assertEquals(20.0F, player.func_110143_aJ());
        // An empty-hand use mounts the player.
        assertTrue(player.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
        assertSame(golem, player.func_184187_bx());
        // With yaw 0 and full forward input, the golem must turn to yaw 0, stay within 0.5 of its
        // x, and gain more than 2 in z over 5 ticks.
        player.field_70177_z = 0.0F;
        player.field_191988_bg = 1.0F;
        double x = golem.func_226277_ct_(), z = golem.func_226281_cx_();
        game.tick(5);
        assertEquals(0.0F, golem.field_70177_z);
        assertEquals(x, golem.func_226277_ct_(), 0.5);
        assertTrue(golem.func_226281_cx_() > z + 2.0, "moves where the player steers it");
    }

    @Test
    void theRaiderShootsAndStrikesPlayersAndIsKnockedDownByADeflectedBullet() {
        Game game = new Game();
        ObsidianGolemRaiderEntity raider = game.summon(EntityTypeInit.OBSIDIAN_GOLEM_RAIDER.get(), 0, 0, 0);
        // As with the forged golem, a player 10.5 blocks away draws a shot; the raider's deflected
        // bullet must knock it down and cost 20 health.
        ServerPlayerEntity player = fighter(game, raider, 10.5);
        ObsidianBulletEntity bullet = near(game, ObsidianBulletEntity.class, player, 3);
        assertSame(raider, bullet.func_234616_v_());
        assertEquals(6, raider.getAmmo());
        float health = raider.func_110143_aJ();
        deflect(player, bullet, raider);
        assertTrue(until(game, 20, () -> raider.getKnockDownTicks() > 0));
        assertEquals(health - 20.0F, raider.func_110143_aJ());

        Game close = new Game();
        ObsidianGolemRaiderEntity other = close.summon(EntityTypeInit.OBSIDIAN_GOLEM_RAIDER.get(), 0, 0, 0);
        closeCombat(close, other::getAttackTicks, other::isBackingUp, other, other::getAmmo);
    }
}
