/*
 * Tests the netherite golem in two ways. A netherite ingot used on a diamond golem turns it into a
 * netherite golem, except when a villager made it. In combat, the visor and attack timings are
 * checked. Scene helpers come from CombatGolemsTest: load, still, zombie, fights and hurts. The
 * upgraded helper reads whether the player has completed the upgrade advancement.
 */
package com.raldalix.golemania;

import static com.raldalix.golemania.CombatGolemsTest.fights;
import static com.raldalix.golemania.CombatGolemsTest.hurts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.NetheriteGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

class NetheriteGolemTest {
    private static boolean upgraded(Game g, ServerPlayerEntity p) {
        // Looks the advancement up by id in the server's advancement manager and returns whether
        // the player's progress on it is complete.
        Advancement adv = g.server.func_191949_aK().func_192778_a(new ResourceLocation("golemania:golemania/upgrade_diamond_golem"));
        return p.func_192039_O().func_192747_a(adv).func_192105_a();
    }

    @Test
    void aNetheriteIngotUpgradesOnlyADiamondGolemThatNoVillagerMade() {
        Game g = new Game();
        ServerPlayerEntity p = g.player(0, 0, -3);
        // Two ingots, so that one is left after the survival upgrade and the creative use can be
        // shown not to consume it.
        ItemStack ingots = g.hold(p, Items.field_234794_rw_, 2);
        DiamondGolemEntity villagerMade = CombatGolemsTest.load(g, EntityTypeInit.DIAMOND_GOLEM.get(), "VillagerMade");
        // A golem built by CombatGolemsTest.load with "VillagerMade" must refuse the ingot: it
        // stays alive, no netherite golem appears and no advancement is given.
        assertFalse(p.func_190775_a(villagerMade, Hand.MAIN_HAND).func_226246_a_());
        assertTrue(villagerMade.func_70089_S() && g.all(NetheriteGolemEntity.class).isEmpty() && !upgraded(g, p));

        DiamondGolemEntity d = g.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 6, 0, 0);
        // A golem summoned directly is not villager-made; it is named so the test can check that
        // the name carries over to the netherite golem.
        d.func_200203_b(new StringTextComponent("Gilded"));
        assertTrue(p.func_190775_a(d, Hand.MAIN_HAND).func_226246_a_());
        g.tick(1);
        List<NetheriteGolemEntity> netherites = g.all(NetheriteGolemEntity.class);
        assertEquals(1, netherites.size());
        // The netherite golem must take the diamond golem's exact position and name, and the
        // diamond golem must be gone.
        assertEquals(0.0D, netherites.get(0).func_70068_e(d));
        assertEquals("Gilded", netherites.get(0).func_200201_e().getString());
        assertFalse(g.all(DiamondGolemEntity.class).contains(d));
        assertTrue(upgraded(g, p));
        assertEquals(1, ingots.func_190916_E());
        // Setting field_75098_d puts the player in creative, where the upgrade still succeeds but
        // the stack stays at one ingot.
        p.field_71075_bZ.field_75098_d = true;
        assertTrue(p.func_190775_a(g.summon(EntityTypeInit.DIAMOND_GOLEM.get(), 12, 0, 0), Hand.MAIN_HAND).func_226246_a_());
        assertEquals(1, ingots.func_190916_E(), "not used up in creative");
    }

    // As NetheriteGolemModel reads it
    private static boolean visorUp(NetheriteGolemEntity n) {
        // The visor is up while the golem is targeting or its raise countdown is above zero, but
        // only once raise ticks are at most 8 and no lower ticks remain. For example, a targeting
        // golem with 9 raise ticks still reads as visor down.
        return (n.isTargeting() || n.getRaiseVisorCountdown() > 0) && n.getRaiseVisorTicks() <= 8 && n.getLowerVisorTicks() <= 0;
    }

    @Test
    void aNetheriteGolemRaisesItsVisorToFightAndLowersItWhenItsTargetDiesAndAttacksOnTheBastionsTicks() {
        Game g = new Game();
        NetheriteGolemEntity n = CombatGolemsTest.still(g.summon(EntityTypeInit.NETHERITE_GOLEM.get(), 0, 0, 0));
        // With no target, the visor must stay down after 20 ticks.
        g.tick(20);
        assertFalse(visorUp(n));
        ZombieEntity z = CombatGolemsTest.zombie(g, 2, 0);
        // Waits for the golem to start targeting the zombie and fails if that takes 200 ticks or
        // more.
        for (int i = 0; !n.isTargeting(); i++) {
            assertTrue(i < 200);
            g.tick(1);
        }
        // The visor is read as up two ticks after targeting starts.
        g.tick(2);
        assertTrue(visorUp(n));
        // The zombie is killed with 100 damage, and the visor must then read as down on every one
        // of the next 40 ticks.
        z.func_70097_a(DamageSource.field_76380_i, 100);
        for (int i = 0; i < 40; i++) {
            g.tick(1);
            assertFalse(visorUp(n));
        }
        // Fresh zombies at (2, 0) are fought; the expected ticks 12, 20 and 15 are paired in order
        // with the attack, tail swipe and shield bash tick getters. Each strike must pass hurts
        // with the amounts 25, 15 and 12.5 and find the visor up.
        fights(g, () -> CombatGolemsTest.zombie(g, 2, 0), (v, s) -> {
            hurts(s, 25, 15, 12.5F);
            assertTrue(visorUp(n));
        }, new int[]{12, 20, 15}, n::getAttackTicks, n::getTailSwipeTicks, n::getShieldBashTicks);
    }
}
