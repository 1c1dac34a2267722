/*
 * Tests the cobblestone golem's repair, its fuse and burst next to a zombie, the fifteen fragments
 * it bursts into, and their reforming into golems. JUnit builds a new instance per test, so each
 * test starts with its own Game and one golem at the origin. primeNextToZombie places a zombie two
 * blocks east and ticks until the golem's swell direction is no longer negative, which these tests
 * treat as the fuse starting. Bursting is timed from that tick. The reform checks compare health,
 * position and per-golem flags before and after.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.CobblestoneFragmentEntity;
import com.raldalix.golemania.entities.CobblestoneGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;

class CobblestoneGolemTest {
    private final Game game = new Game();
    private final CobblestoneGolemEntity golem = game.summon(EntityTypeInit.COBBLESTONE_GOLEM.get(), 0, 0, 0);

    private ZombieEntity primeNextToZombie() {
        ZombieEntity zombie = game.summon(EntityType.field_200725_aD, 2, 0, 0);
        zombie.func_94061_f(true);
        // The loop allows up to 200 ticks. It ends once getSwellDir() is 0 or more, and the zombie
        // must by then be the golem's target.
        for (int i = 0; i < 200 && golem.getSwellDir() < 0; i++) game.tick(1);
        assertEquals(zombie, golem.func_70638_az());
        return zombie;
    }

    @Test
    void cobblestoneRepairsIt() {
        ServerPlayerEntity player = game.player(1, 0, 0);
        ItemStack cobble = game.hold(player, Items.field_221585_m, 2);
        golem.func_70097_a(DamageSource.field_76377_j, 40);
        player.func_190775_a(golem, Hand.MAIN_HAND);
        // 40 damage followed by one cobblestone must leave exactly 175 health and one cobblestone
        // in the stack.
        assertEquals(175.0F, golem.func_110143_aJ());
        assertEquals(1, cobble.func_190916_E());
    }

    @Test
    void burstsAfterItsFuseNextToAZombieAndHurtsIt() {
        ZombieEntity zombie = primeNextToZombie();
        // The fuse lasts 60 ticks from the end of priming: after 59 the golem is alive and the
        // zombie still at 20 health, and the 60th tick bursts it.
        game.tick(59);
        assertTrue(golem.func_70089_S());
        assertEquals(20.0F, zombie.func_110143_aJ());
        game.tick(1);
        assertTrue(!golem.func_70089_S() && game.all(CobblestoneGolemEntity.class).isEmpty());
        assertTrue(zombie.func_110143_aJ() < 20.0F);
    }

    @Test
    void burstsIntoFifteenFragmentsThatReformTheGolem() {
        primeNextToZombie();
        game.summon(EntityType.field_200725_aD, 12, 0, 0).func_94061_f(true);
        // The health captured before the burst is split evenly. If it is H, each of the 15
        // fragments must hold H / 15.
        float health = golem.func_110143_aJ();
        game.tick(60);
        List<CobblestoneFragmentEntity> fragments = game.all(CobblestoneFragmentEntity.class);
        assertEquals(15, fragments.size());
        // Fragments are counted per variant 0, 1 and 2, and the split must be exactly 1, 10 and 4.
        int[] variants = new int[3];
        float sum = 0;
        for (CobblestoneFragmentEntity f : fragments) {
            variants[f.getVariant()]++;
            sum += f.func_110143_aJ();
            assertEquals(health / 15, f.func_110143_aJ(), 1e-4);
        }
        assertEquals("[1, 10, 4]", java.util.Arrays.toString(variants));
        // After REFORM_DELAY ticks, every fragment must be gone and one golem must exist. That
        // golem's health must be the fragments' summed health.
        game.tick(CobblestoneFragmentEntity.REFORM_DELAY);
        assertTrue(game.all(CobblestoneFragmentEntity.class).isEmpty());
        List<CobblestoneGolemEntity> golems = game.all(CobblestoneGolemEntity.class);
        assertEquals(1, golems.size());
        CobblestoneGolemEntity reformed = golems.get(0);
        assertEquals(sum, reformed.func_110143_aJ(), 1e-3);
        assertTrue(reformed.getReformTicks() > 0);
        double x = reformed.func_226277_ct_(), z = reformed.func_226281_cx_();
        // Ticking one short of the reform count keeps the golem in its reform phase, and its x and
        // z must not change during it.
        game.tick(reformed.getReformTicks() - 1);
        assertEquals(x, reformed.func_226277_ct_());
        assertEquals(z, reformed.func_226281_cx_());
    }

    @Test
    void twoGolemsBurstingFourteenBlocksApartReformAsTwoWithWhatEachHad() {
        // A second golem 14 blocks east gets its own zombie at x 16. Names go to both golems, but
        // the other two flags are set only on the west one, so each reformed golem must get back
        // only what its own original had.
        CobblestoneGolemEntity east = game.summon(EntityTypeInit.COBBLESTONE_GOLEM.get(), 14, 0, 0);
        ZombieEntity zombie = game.summon(EntityType.field_200725_aD, 16, 0, 0);
        zombie.func_94061_f(true);
        east.func_70624_b(zombie);
        east.func_200203_b(new StringTextComponent("East"));
        golem.func_200203_b(new StringTextComponent("West"));
        golem.func_110163_bv();
        golem.func_184224_h(true);
        primeNextToZombie();
        // Within 100 ticks both golems must have burst, and within 200 more exactly two must have
        // reformed.
        assertTrue(ObsidianGolemTest.until(game, 100, () -> game.all(CobblestoneGolemEntity.class).isEmpty()));
        assertTrue(ObsidianGolemTest.until(game, 200, () -> game.all(CobblestoneGolemEntity.class).size() == 2));
        for (CobblestoneGolemEntity reformed : game.all(CobblestoneGolemEntity.class)) {
            // x below 7, halfway between the two start points, marks a golem as the west one.
            boolean west = reformed.func_226277_ct_() < 7;
            assertEquals(west ? "West" : "East", reformed.func_200201_e().getString());
            // Both flags set on the west golem before the burst must be true together only on the
            // golem that reforms in the west.
            assertEquals(west, reformed.func_104002_bU() && reformed.func_190530_aW());
        }
    }

    @Test
    void aFragmentKeepsItsVariantThroughSaveAndLoad() {
        primeNextToZombie();
        game.tick(60);
        // Each fragment's variant must survive writing it to NBT and reading that into a new
        // fragment entity.
        for (CobblestoneFragmentEntity f : game.all(CobblestoneFragmentEntity.class)) {
            CobblestoneFragmentEntity loaded = EntityTypeInit.COBBLESTONE_FRAGMENT.get().func_200721_a(game.world);
            loaded.func_70020_e(f.func_189511_e(new CompoundNBT()));
            assertEquals(f.getVariant(), loaded.getVariant());
        }
    }
}
