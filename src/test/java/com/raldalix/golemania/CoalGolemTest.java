/*
 * Checks the coal golem in two separate Games. The first test covers repairing it with coal. The
 * second has it choose and light an unlit furnace over a lit one. It then checks that the golem
 * sleeps in place afterwards and that its sleep count survives a save and load through NBT.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.golemania.entities.CoalGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractFurnaceBlock;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

class CoalGolemTest {
    @Test
    void coalRepairsAHurtGolemAndIsUsedUp() {
        Game game = new Game();
        CoalGolemEntity golem = game.summon(EntityTypeInit.COAL_GOLEM.get(), 0, 0, 0);
        ServerPlayerEntity player = game.player(1, 0, 0);
        ItemStack coal = game.hold(player, Items.field_151044_h, 2);
        // At full health the interaction must not consume coal: the stack of 2 stays at 2.
        player.func_190775_a(golem, Hand.MAIN_HAND);
        assertEquals(2, coal.func_190916_E(), "nothing at full health");
        // After 10 damage, one coal must bring health to exactly 25 and use one item.
        golem.func_70097_a(DamageSource.field_76377_j, 10);
        player.func_190775_a(golem, Hand.MAIN_HAND);
        assertEquals(25.0F, golem.func_110143_aJ());
        assertEquals(1, coal.func_190916_E());
    }

    @Test
    void lightsAnUnlitFurnaceThreeBlocksAwayThenSleeps() {
        Game game = new Game();
        BlockPos lit = new BlockPos(-2, 0, 0), unlit = new BlockPos(3, 0, 0);
        // One furnace two blocks west is already lit and one three blocks east is not. The golem
        // at the origin must light only the unlit one, leaving the lit furnace's burn time at 0.
        game.world.func_175656_a(lit, Blocks.field_150460_al.func_176223_P().func_206870_a(AbstractFurnaceBlock.field_220091_b, true));
        game.world.func_175656_a(unlit, Blocks.field_150460_al.func_176223_P());
        CoalGolemEntity golem = game.summon(EntityTypeInit.COAL_GOLEM.get(), 0, 0, 0);
        AbstractFurnaceTileEntity furnace = (AbstractFurnaceTileEntity) game.world.func_175625_s(unlit);
        // The loop stops on the first tick the burn time is non-zero, within 600 ticks, so the
        // full 1200 must be observed on that very tick.
        for (int i = 0; i < 600 && furnace.field_214018_j == 0; i++) game.tick(1);
        assertEquals(1200, furnace.field_214018_j);
        assertTrue(game.world.func_180495_p(unlit).func_177229_b(AbstractFurnaceBlock.field_220091_b));
        assertEquals(0, ((AbstractFurnaceTileEntity) game.world.func_175625_s(lit)).field_214018_j);
        // A squared distance under 4 to (3.5, 0, 0.5), the unlit furnace's block centre, means the
        // golem stands within 2 blocks of it.
        assertTrue(golem.func_70092_e(3.5, 0, 0.5) < 4.0, "it walked up to the furnace");
        // Right after lighting, more than 3590 sleep ticks must remain.
        assertTrue(golem.getSleepTicks() > 3590);
        double x = golem.func_226277_ct_(), z = golem.func_226281_cx_();
        // Over a thousand more ticks, a sleeping golem must not move on x or z.
        game.tick(1000);
        assertEquals(x, golem.func_226277_ct_());
        assertEquals(z, golem.func_226281_cx_());
        // A new entity read from the golem's saved NBT must carry the same sleep count, and that
        // count must be non-zero.
        CoalGolemEntity loaded = EntityTypeInit.COAL_GOLEM.get().func_200721_a(game.world);
        loaded.func_70020_e(golem.func_189511_e(new CompoundNBT()));
        assertEquals(golem.getSleepTicks(), loaded.getSleepTicks());
        assertFalse(loaded.getSleepTicks() == 0);
    }
}
