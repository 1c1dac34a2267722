/*
 * Drives combat golems through each of their attacks and checks the damage dealt on exact ticks.
 * Also covers whom they attack, how they react to players, and repair. Every golem attack is
 * watched through tick counters it exposes, passed in as IntSuppliers with a matching array of hit
 * ticks. strike waits for one counter to rise and returns {attack index, health lost, health
 * before}. fights calls strike with fresh victims until every index has been returned, handing
 * each result to a check such as hurts or burns. Each test builds its own Game.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.GoldenGolemEntity;
import com.raldalix.golemania.entities.NetheriteGolemBastionEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

class CombatGolemsTest {
    // As /summon with {flag:1b} does: the entity read from NBT, no finalizeSpawn
    static <T extends Entity> T load(Game g, EntityType<T> type, String flag) {
        // Only the one boolean flag is written. The entity gets no position from this NBT, so
        // callers place it afterwards.
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74757_a(flag, true);
        T e = type.func_200721_a(g.world);
        e.func_70020_e(nbt);
        g.world.func_217376_c(e);
        return e;
    }

    // Its random walks must not carry it out of reach mid-attack
    static <T extends MobEntity> T still(T m) {
        // Setting the base value to 0 is what keeps the mob in place. The same mob is returned so
        // calls can wrap summon directly.
        m.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.0D);
        return m;
    }

    static ZombieEntity zombie(Game g, double x, double z) {
        ZombieEntity zombie = g.summon(EntityType.field_200725_aD, x, 0, z);
        zombie.func_94061_f(true);
        return zombie;
    }

    // Ticks until the golem starts an attack (one of its synced tick counts jumps up), then to the tick before that
    // attack's hit, the victim still unhurt, and through the hit: {attack index, health lost, health before}.
    // An attack cut short (its goal stopped) is passed over.
    static float[] strike(Game g, LivingEntity v, int[] at, IntSupplier... t) {
        // Each tick, every counter is recorded, the world ticks once, and any counter that rose
        // marks a new attack. The counters are expected to count down to at[k], the value on which
        // the hit lands. If a counter jumps to N, the inner loop ticks it down to at[k] + 1 and
        // checks the victim is unhurt. One more tick should reach at[k]. Any other value means the
        // attack was cut short, and the search resumes. The search gives up after 600 ticks.
        next: for (int i = 0; i < 600; i++) {
            int[] was = new int[t.length];
            for (int k = 0; k < t.length; k++) was[k] = t[k].getAsInt();
            g.tick(1);
            for (int k = 0; k < t.length; k++) {
                if (t[k].getAsInt() <= was[k]) continue;
                float h = v.func_110143_aJ();
                while (t[k].getAsInt() > at[k] + 1) g.tick(1);
                assertEquals(h, v.func_110143_aJ(), "hurt before the hit tick");
                g.tick(1);
                if (t[k].getAsInt() != at[k]) continue next;
                return new float[]{k, h - v.func_110143_aJ(), h};
            }
        }
        // fail always throws, and the return exists only to satisfy the return type.
        return fail("no attack");
    }

    static void hurts(float[] s, float... damage) {
        // The expected loss is the listed damage for that attack index, capped at the health
        // before. For example, a 25 damage hit on a 20 health zombie loses 20.
        assertEquals(Math.min(s[2], damage[(int) s[0]]), s[1], 1.0E-4F, "attack " + (int) s[0]);
    }

    // Strikes victims (a new one once the last is dead or burns) until the golem has used each of its attacks
    static LivingEntity fights(Game g, Supplier<LivingEntity> victims, BiConsumer<LivingEntity, float[]> check, int[] at, IntSupplier... t) {
        // Each strike adds its attack index to the set, and the loop ends when every counter's
        // attack has been seen. A hundred strikes is the limit.
        Set<Integer> seen = new HashSet<>();
        LivingEntity v = victims.get();
        for (int i = 0; seen.size() < t.length; i++) {
            assertTrue(i < 100, "attacks used: " + seen);
            // A dead victim is replaced, and so is one that is burning, since burning would keep
            // costing health between ticks and fail strike's unhurt check.
            if (!v.func_70089_S() || v.func_70027_ad()) {
                v.func_70106_y();
                v = victims.get();
            }
            float[] s = strike(g, v, at, t);
            check.accept(v, s);
            seen.add((int) s[0]);
        }
        return v;
    }

    @Test
    void diamondGolemAttacksAndBashesOnTheirTicksAndBlocksWhileBashing() {
        Game g = new Game();
        DiamondGolemEntity d = still(g.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 0, 0, 0));
        // The diamond golem's attack must deal 25 at counter 10, and its shield bash 10 at counter
        // 15.
        LivingEntity z = fights(g, () -> zombie(g, 2, 0), (v, s) -> hurts(s, 25, 10), new int[]{10, 15}, d::getAttackTicks, d::getShieldBashTicks);
        // Zombies keep being replaced until a bash has just started, with the counter above 20. A
        // player's hit then must not lower health from 225. Ticking the counter down to 20 ends
        // the block, so an unarmed hit costs 1.
        for (int i = 0; d.getShieldBashTicks() <= 20; i++) {
            assertTrue(i < 6000);
            if (!z.func_70089_S()) z = zombie(g, 2, 0);
            g.tick(1);
        }
        ServerPlayerEntity p = g.player(0.5, 0, -6);
        p.func_71059_n(d);
        assertEquals(225, d.func_110143_aJ());
        g.tick(d.getShieldBashTicks() - 20);
        p.func_71059_n(d);
        assertEquals(224, d.func_110143_aJ());
    }

    @Test
    void bastionHurtsPlayersOnItsAttacksTicksAndSetsThemOnFireWithItsAttack() {
        Game g = new Game();
        NetheriteGolemBastionEntity b = still(g.summon(EntityTypeInit.NETHERITE_GOLEM_BASTION.get(), 0, 0, 0));
        // The bastion's three attacks must deal 25, 15 and 12.5 on counters 12, 20 and 15. Only
        // attack 0 may leave the player on fire, and a dead player is replaced with a new one at
        // the same spot.
        fights(g, () -> g.player(2.5, 0, 0.5), (v, s) -> {
            hurts(s, 25, 15, 12.5F);
            assertEquals(s[0] == 0, v.func_70027_ad());
        }, new int[]{12, 20, 15}, b::getAttackTicks, b::getTailSwipeTicks, b::getShieldBashTicks);
    }

    private static void burns(LivingEntity v, float[] s) {
        // The range check requires a loss of at least 7.5 (or all remaining health if less), at
        // most 21.5, and a burning victim.
        assertTrue(s[1] >= Math.min(s[2], 7.5F) && s[1] <= 21.5F && v.func_70027_ad(), s[1] + " lost");
    }

    @Test
    void furnaceGolemBurnsItsFoeAndOnlyAnUnforgedOneTurnsOnAPlayerWhoHitsIt() {
        Game g = new Game();
        FurnaceGolemEntity f = still(g.summon(EntityTypeInit.FURNACE_GOLEM.get(), 0, 0, 0));
        // Both furnace golem attacks land at counter 12. The last zombie and this golem are then
        // removed, so only the next golem is near the player.
        fights(g, () -> zombie(g, 2, 0), CombatGolemsTest::burns, new int[]{12, 12}, f::getAttackTicks, f::getStrongAttackTicks).func_70106_y();
        f.func_70106_y();

        FurnaceGolemEntity forged = still(g.summon(EntityTypeInit.FURNACE_GOLEM.get(), 0, 0, 0));
        // A forged golem hit by the player must leave the player untouched for 100 ticks. An
        // unforged one hit the same way must strike that player and set them burning.
        forged.onForged();
        ServerPlayerEntity p = g.player(2.5, 0, 0.5);
        p.func_71059_n(forged);
        g.tick(100);
        assertEquals(20, p.func_110143_aJ());
        forged.func_70106_y();
        FurnaceGolemEntity unforged = still(g.summon(EntityTypeInit.FURNACE_GOLEM.get(), 0, 0, 0));
        p.func_71059_n(unforged);
        burns(p, strike(g, p, new int[]{12, 12}, unforged::getAttackTicks, unforged::getStrongAttackTicks));
    }

    @Test
    void goldenGolemsTakeTheirSidesAndAPlayerMadeOneDancesAfterTwentyKills() {
        Game g = new Game();
        ServerPlayerEntity p = g.player(2.5, 0, 0.5);
        // The player wears this helmet for the first part. The summoned guard later ignores the
        // player without it for 100 ticks, then attacks once it is back.
        p.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151169_ag));
        // Loaded with the PlayerMade flag and then placed by hand, since load gives no position. A
        // hit from the player must not turn it on the player.
        GoldenGolemEntity mine = load(g, EntityTypeInit.GOLDEN_GOLEM.get(), "PlayerMade");
        mine.func_70012_b(0.5, 0, 0.5, 0, 0);
        p.func_71059_n(mine);
        g.tick(100);
        assertEquals(20, p.func_110143_aJ());
        // After the player moves 10 blocks east, the golem must be within 4 blocks of the player
        // 200 ticks later.
        p.func_70107_b(10.5, 0, 0.5);
        g.tick(200);
        assertTrue(mine.func_70032_d(p) < 4, "guards the player");

        fights(g, () -> zombie(g, 12, 0), (v, s) -> hurts(s, 15, 25), new int[]{10, 15}, mine::getAttackTicks, mine::getStrongAttackTicks).func_70106_y();
        // Kills are counted from here. A new zombie is added only when every listed zombie is
        // dead, so the kill count must always equal the start count plus the dead zombies. Dancing
        // must not begin before the twentieth kill.
        int kills = mine.getKills();
        List<ZombieEntity> zombies = new ArrayList<>();
        for (int i = 0; mine.getKills() < 20; i++) {
            assertTrue(i < 3000);
            assertEquals(0, mine.getDanceTicks());
            assertEquals(kills + zombies.stream().filter(e -> !e.func_70089_S()).count(), mine.getKills());
            if (zombies.stream().noneMatch(LivingEntity::func_70089_S)) zombies.add(zombie(g, 12, 0));
            g.tick(1);
        }
        // the fight over, it dances
        g.tick(2);
        // Two ticks after the twentieth kill, the dance must have begun and the kill count must be
        // back to 0.
        assertTrue(mine.getDanceTicks() > 0);
        assertEquals(0, mine.getKills());
        mine.func_70106_y();

        // This golem is summoned, not player-made. Its attacks on the helmeted player must deal 15
        // and 25 on counters 10 and 15.
        GoldenGolemEntity piglinGuard = still(g.summon(EntityTypeInit.GOLDEN_GOLEM.get(), 0, 0, 0));
        p.func_70107_b(2.5, 0, 0.5);
        p.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        g.tick(100);
        assertEquals(20, p.func_110143_aJ());
        p.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151169_ag));
        hurts(strike(g, p, new int[]{10, 15}, piglinGuard::getAttackTicks, piglinGuard::getStrongAttackTicks), 15, 25);
    }

    private static void repairs(Game g, ServerPlayerEntity p, LivingEntity golem, Item item, float heal) {
        ItemStack stack = g.hold(p, item, 2);
        // At full health, using the item must fail.
        assertFalse(p.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_(), "at full health");
        // Damage of 2 * heal + 10 keeps both heals below full health. For a diamond golem that is
        // 110 damage, and two heals of 50 still leave it 10 short, so each heal adds exactly heal.
        golem.func_70097_a(DamageSource.field_76377_j, 2 * heal + 10);
        for (int i = 1; i <= 2; i++) {
            // The first use runs with the player's ability flag off and uses one item. The second
            // runs with it on, and the stack must stay at 1.
            p.field_71075_bZ.field_75098_d = i == 2;
            float h = golem.func_110143_aJ();
            assertTrue(p.func_190775_a(golem, Hand.MAIN_HAND).func_226246_a_());
            assertEquals(h + heal, golem.func_110143_aJ());
            assertEquals(1, stack.func_190916_E());
        }
        // The flag is cleared so a following repairs call starts with it off.
        p.field_71075_bZ.field_75098_d = false;
    }

    @Test
    void diamondsRepairADiamondGolemAndGoldIngotsAGoldenGolem() {
        Game g = new Game();
        ServerPlayerEntity p = g.player(0, 0, -5);
        // Diamonds must heal a diamond golem by 50, and gold ingots a golden golem by 20. The two
        // golems stand 5 blocks apart.
        repairs(g, p, g.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 0, 0, 0), Items.field_151045_i, 50);
        repairs(g, p, g.summon(EntityTypeInit.GOLDEN_GOLEM.get(), 5, 0, 0), Items.field_151043_k, 20);
    }
}
