/*
 * Tests the golem forge entity. Covers placing it from its item according to the player's facing,
 * and feeding it a tablet, that recipe's required items and a cobblestone mold so it creates a
 * golem. Also covers keeping its state through NBT, the drops when a player breaks it, and the
 * tablet tooltip. use turns the player, uses the held item and returns the forge it added, found
 * by comparing entity counts. forge places one at pitch 45. click right-clicks with a single item,
 * ticks once and returns what is left.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.golemania.entities.*;
import com.raldalix.golemania.enums.GolemRecipes;
import com.raldalix.golemania.init.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.GameRules;

class GolemForgeTest {
    private final Game game = new Game();
    private final ServerPlayerEntity player = game.player(0.5, 0, 0.5);

    // The player turns and uses the item it holds; the forge placed, or null
    private GolemForgeEntity use(float yaw, float pitch) {
        int before = game.all(GolemForgeEntity.class).size();
        player.func_70101_b(yaw, pitch);
        player.func_184586_b(Hand.MAIN_HAND).func_77957_a(game.world, player, Hand.MAIN_HAND);
        List<GolemForgeEntity> forges = game.all(GolemForgeEntity.class);
        // The forge is taken from index `before`, which relies on a newly added forge appearing
        // after the existing ones in the world's entity list.
        return forges.size() > before ? forges.get(before) : null;
    }

    private GolemForgeEntity forge(float yaw) {
        game.hold(player, ItemInit.GOLEM_FORGE.get(), 1);
        // At pitch 45 the use reaches the ground two blocks ahead, as the placement table below
        // shows.
        return use(yaw, 45.0F);
    }

    // Right-clicks the forge with one item, then the world ticks; gives how many are left
    private int click(GolemForgeEntity forge, IItemProvider item) {
        ItemStack stack = game.hold(player, item, 1);
        player.func_190775_a(forge, Hand.MAIN_HAND);
        game.tick(1);
        return stack.func_190916_E();
    }

    @Test
    void aPlayerPlacesTheForgeOnTheGroundFacingEachWay() {
        Item item = ItemInit.GOLEM_FORGE.get();
        // x, z and rotation of the forge two blocks ahead
        int[][] placed = {{0, 2, 2}, {-2, 0, 1}, {0, -2, 0}, {2, 0, 3}};
        // Yaw steps of 90 give positions z + 2, x − 2, z − 2 and x + 2 with rotations 2, 1, 0 and
        // 3. For example, yaw 90 places at (−2, 0, 0) with rotation 1.
        for (int i = 0; i < 4; i++) {
            ItemStack stack = game.hold(player, item, 1);
            GolemForgeEntity forge = use(90.0F * i, 45.0F);
            assertEquals(new BlockPos(placed[i][0], 0, placed[i][1]), forge.func_233580_cy_());
            assertEquals(placed[i][2], forge.getRotation());
            assertTrue(stack.func_190926_b() && !forge.hasMold());
        }
        // With this ability flag on, looking straight down places the forge on the player's own
        // block, and the held item is not used up.
        player.field_71075_bZ.field_75098_d = true;
        ItemStack stack = game.hold(player, item, 1);
        assertEquals(new BlockPos(0, 0, 0), use(180.0F, 90.0F).func_233580_cy_());
        assertEquals(1, stack.func_190916_E());
        // Pitch 15 reaches no ground, so no forge is added and use returns null.
        assertNull(use(0.0F, 15.0F), "the ground is out of reach");
        assertNull(use(0.0F, 45.0F), "the player stands in a forge");
        // The item-use stat must read 5, the number of forges placed, and the two failed uses do
        // not count.
        assertEquals(5, player.func_147099_x().func_77444_a(Stats.field_75929_E.func_199076_b(item)));
    }

    @Test
    void forgingAFurnaceGolemAtEachRotation() {
        List<GolemForgeEntity> forges = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            GolemForgeEntity forge = forge(90.0F * i);
            forges.add(forge);
            assertEquals(0, click(forge, ItemInit.FURNACE_GOLEM_TABLET.get()));
            // Each forge takes the tablet and then every required item, using up each single item.
            for (Item item : GolemRecipes.FURNACE_GOLEM.requiredItems) assertEquals(0, click(forge, item));
        }
        for (GolemForgeEntity forge : forges) {
            // The cobblestone mold is given last to every forge.
            game.hold(player, Items.field_221585_m, 1);
            player.func_190775_a(forge, Hand.MAIN_HAND);
        }
        for (int t = 0; t < 400 && game.all(FurnaceGolemEntity.class).isEmpty(); t++) game.tick(1);
        List<BlockPos> golems = game.all(FurnaceGolemEntity.class).stream().map(FurnaceGolemEntity::func_233580_cy_).collect(Collectors.toList());
        assertEquals(4, golems.size());
        // Offsets are indexed by rotation, and each one is the previous turned a quarter, (x, z)
        // to (z, −x). For rotation 0, the golem must appear at the forge's position plus (1.75,
        // 3.75), floored to a block.
        double[][] offsets = {{1.75, 3.75}, {3.75, -1.75}, {-1.75, -3.75}, {-3.75, 1.75}};
        for (GolemForgeEntity forge : forges) {
            double[] offset = offsets[forge.getRotation()];
            assertTrue(golems.contains(new BlockPos(forge.func_226277_ct_() + offset[0], 0, forge.func_226281_cx_() + offset[1])), "rotation " + forge.getRotation());
        }
        assertTrue(game.all(FurnaceGolemEntity.class).stream().allMatch(FurnaceGolemEntity::func_70850_q));
        // After 400 more ticks there must still be four golems, and every forge's mold must be
        // used up.
        game.tick(400);
        assertEquals(4, game.all(FurnaceGolemEntity.class).size());
        assertTrue(forges.stream().noneMatch(GolemForgeEntity::hasMold));
    }

    @Test
    void wrongItemsOrNoMoldCreateNothingAndTheForgeKeepsItsStateWhenSaved() {
        GolemForgeEntity forge = forge(0.0F);
        assertEquals(0, click(forge, ItemInit.FURNACE_GOLEM_TABLET.get()));
        // A diamond and a second tablet are refused, each leaving 1 in hand, and progress stays 0.
        assertEquals(1, click(forge, Items.field_151045_i));
        assertEquals(1, click(forge, ItemInit.OBSIDIAN_GOLEM_TABLET.get()));
        assertEquals(0, forge.getGolemProgress());
        // All four required items go in, but no mold, so this forge can create nothing.
        for (Item item : GolemRecipes.FURNACE_GOLEM.requiredItems) click(forge, item);
        GolemForgeEntity empty = forge(180.0F);
        // A forge without a tablet takes one cobblestone as its mold and refuses a second.
        assertEquals(0, click(empty, Items.field_221585_m));
        assertEquals(1, click(empty, Items.field_221585_m), "it has a mold already");
        game.tick(400);
        assertTrue(game.all(FurnaceGolemEntity.class).isEmpty());
        // Neither forge starts creating: one lacks a mold, the other a tablet and items.
        assertEquals(0, forge.getGolemCreationTicks() + empty.getGolemCreationTicks());
        assertTrue(empty.hasMold());

        // Loading the first forge's NBT into a new entity must restore its tablet, its recipe id,
        // progress 4, rotation 2 from yaw 0, and no mold.
        GolemForgeEntity loaded = EntityTypeInit.GOLEM_FORGE.get().func_200721_a(game.world);
        loaded.func_70020_e(forge.func_189511_e(new CompoundNBT()));
        assertEquals(ItemInit.FURNACE_GOLEM_TABLET.get(), loaded.getInsertedTablet().func_77973_b());
        assertEquals(GolemRecipes.FURNACE_GOLEM.id, loaded.getGolemRecipeID());
        assertEquals(4, loaded.getGolemProgress());
        assertEquals(2, loaded.getRotation());
        assertFalse(loaded.hasMold());
    }

    @Test
    void aHalfFedForgeSavedAndLoadedMakesNothingUntilItIsFed() {
        GolemForgeEntity forge = forge(0.0F);
        click(forge, ItemInit.TNT_GOLEM_TABLET.get());
        click(forge, GolemRecipes.TNT_GOLEM.requiredItems[0]);
        click(forge, Items.field_221585_m);
        // The forge holds a TNT tablet, one of the four TNT items and a mold. It is saved and
        // loaded into a new entity that replaces it in the world.
        GolemForgeEntity loaded = EntityTypeInit.GOLEM_FORGE.get().func_200721_a(game.world);
        loaded.func_70020_e(forge.func_189511_e(new CompoundNBT()));
        forge.func_70106_y();
        game.world.func_217376_c(loaded);
        game.tick(500);
        assertTrue(game.all(TNTGolemEntity.class).isEmpty());
        assertEquals(0, loaded.getGolemCreationTicks());
        // Feeding the remaining three items lets the loaded forge create one TNT golem within 400
        // ticks.
        for (int i = 1; i < 4; i++) click(loaded, GolemRecipes.TNT_GOLEM.requiredItems[i]);
        game.tick(400);
        assertEquals(1, game.all(TNTGolemEntity.class).size());
    }

    private List<Item> brokenDrops(GolemForgeEntity forge) {
        // The player hits the forge every 11 ticks, up to 50 times, until it is gone.
        for (int i = 0; i < 50 && forge.func_70089_S(); i++) {
            player.func_71059_n(forge);
            game.tick(11);
        }
        assertFalse(game.all(GolemForgeEntity.class).contains(forge));
        // Every item entity in the world is listed, so drops from forges broken earlier in the
        // same test are counted again.
        return game.all(ItemEntity.class).stream().map(e -> e.func_92059_d().func_77973_b()).collect(Collectors.toList());
    }

    @Test
    void onlyAPlayerBreaksTheForgeWhichDropsItselfItsMoldAndItsTablet() {
        GolemForgeEntity forge = forge(0.0F);
        click(forge, Items.field_221585_m);
        // Damage from a zombie source must be refused.
        assertFalse(forge.func_70097_a(DamageSource.func_76358_a(EntityType.field_200725_aD.func_200721_a(game.world)), 100.0F));
        List<Item> drops = brokenDrops(forge);
        assertEquals(2, drops.size());
        assertTrue(drops.contains(ItemInit.GOLEM_FORGE.get()) && drops.contains(Items.field_221585_m));
        GolemForgeEntity withTablet = forge(90.0F);
        click(withTablet, ItemInit.TNT_GOLEM_TABLET.get());
        drops = brokenDrops(withTablet);
        // The two earlier drops are still lying there, plus this forge and its tablet, which makes
        // 4.
        assertEquals(4, drops.size(), "no mold, no cobblestone; its tablet");
        assertTrue(drops.contains(ItemInit.TNT_GOLEM_TABLET.get()));
        // With this game rule set to false, breaking the third forge adds no drops, so the count
        // stays at 4.
        game.world.func_82736_K().func_223585_a(GameRules.field_223604_g).func_223570_a(false, game.server);
        GolemForgeEntity kept = forge(180.0F);
        click(kept, Items.field_221585_m);
        assertEquals(4, brokenDrops(kept).size());
    }

    @Test
    void aTabletsTooltipIsItsDescriptionInItsStyles() {
        List<ITextComponent> tooltip = new ArrayList<>();
        Item tablet = ItemInit.FURNACE_GOLEM_TABLET.get();
        // The tooltip is built with no world and the normal flag, and must have exactly one line.
        tablet.func_77624_a(new ItemStack(tablet), null, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(1, tooltip.size());
        assertEquals("Forges a Furnace Golem", tooltip.get(0).getString());
        Style style = tooltip.get(0).func_150256_b();
        assertTrue(style.func_240711_a_() == TextFormatting.DARK_GRAY && style.func_150234_e());
    }
}
