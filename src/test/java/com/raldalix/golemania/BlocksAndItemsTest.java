/*
 * Checks three behaviours in a freshly built Game: placing six blocks, using spawn eggs on a
 * block, and reloading the common config from an edited file. The block and egg tests share one
 * player and the useOn helper. useOn puts a single item in the main hand, applies it to the top
 * face of a block and reports how many remain, so 0 means the item was consumed. The config test
 * rewrites the real config file and restores it in a finally block before its last assertion, so
 * later tests read the original values.
 */
package com.raldalix.golemania;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.golemania.config.GolemaniaConfig;
import com.raldalix.golemania.entities.CoalGolemEntity;
import com.raldalix.golemania.init.*;
import com.raldalix.golemania.items.CustomSpawnEggItem;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.*;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

class BlocksAndItemsTest {
    private final Game game = new Game();
    private final ServerPlayerEntity player = game.player(20, 0, 0.5);

    // The player uses one of the item on the top face of the block; gives how many are left
    private int useOn(IItemProvider item, BlockPos pos) {
        ItemStack stack = game.hold(player, item, 1);
        // The hit point is the centre of the block's top face (x + 0.5, y + 1, z + 0.5) with
        // Direction.UP, so whatever the item places or spawns is expected one block above pos.
        stack.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false)));
        return stack.func_190916_E();
    }

    @Test
    void placedBlocksFaceThePlayerAndGiveTheirLightAndPowerAndDropThemselves() throws Exception {
        // The rotation is set before any block is placed, and every block below must then face
        // EAST, so the facing comes from this yaw and pitch.
        player.func_70101_b(90.0F, 30.0F);
        // Each row is {block, expected light level, expected power}. For example, the redstone
        // jack o'melon must give light 7 and power 15, while the carved melon gives neither.
        Object[][] blocks = {{BlockInit.CARVED_MELON, 0, 0}, {BlockInit.JACK_O_MELON, 15, 0}, {BlockInit.SOUL_JACK_O_MELON, 10, 0},
                {BlockInit.SOUL_JACK_O_LANTERN, 10, 0}, {BlockInit.REDSTONE_JACK_O_MELON, 7, 15}, {BlockInit.REDSTONE_JACK_O_LANTERN, 7, 15}};
        for (int i = 0; i < blocks.length; i++) {
            Block block = ((RegistryObject<Block>) blocks[i][0]).get();
            // Blocks are spaced three apart on x, so the power read above a block and on its north
            // side never touches a neighbouring test block.
            BlockPos pos = new BlockPos(3 * i, 0, 0);
            // The item is used on the block below pos, so the new block must appear at pos itself,
            // and a count of 0 shows the one item was used.
            assertEquals(0, useOn(block.func_199767_j(), pos.func_177977_b()));
            BlockState state = game.world.func_180495_p(pos);
            assertSame(block, state.func_177230_c());
            assertEquals(Direction.EAST, state.func_177229_b(HorizontalBlock.field_185512_D));
            assertEquals(blocks[i][1], state.func_185906_d(), block.toString());
            assertEquals(blocks[i][2], game.world.func_175676_y(pos.func_177984_a()));
            assertEquals(blocks[i][2], game.world.func_175651_c(pos, Direction.NORTH));
            // The loot table is found on the classpath by the registry path alone. The check is a
            // plain text match on `"name": "` followed by the full registry name, so it depends on
            // that exact spacing in the JSON.
            Path loot = Paths.get(getClass().getResource("/data/golemania/loot_tables/blocks/" + block.getRegistryName().func_110623_a() + ".json").toURI());
            assertTrue(new String(Files.readAllBytes(loot), UTF_8).contains("\"name\": \"" + block.getRegistryName() + "\""));
        }
    }

    @Test
    void spawnEggsUsedOnABlockSpawnTheirGolemOnTopOfIt() {
        // The coal egg must be used up, and its golem must stand one block above the target, at
        // (3, 0, 2). The iron egg's remaining count is not checked.
        assertEquals(0, useOn(ItemInit.COAL_GOLEM_SPAWN_EGG.get(), new BlockPos(3, -1, 2)));
        useOn(ItemInit.IRON_GOLEM_SPAWN_EGG.get(), new BlockPos(-4, -1, 2));
        assertEquals(1, game.all(CoalGolemEntity.class).size());
        assertEquals(new BlockPos(3, 0, 2), game.all(CoalGolemEntity.class).get(0).func_233580_cy_());
        assertEquals(1, game.all(IronGolemEntity.class).size());
        assertEquals(new BlockPos(-4, 0, 2), game.all(IronGolemEntity.class).get(0).func_233580_cy_());
        // Every registered CustomSpawnEggItem is gathered, and exactly nine are expected. Looking
        // up an egg by the entity type that egg reports (queried with null NBT) must give back the
        // same egg.
        List<Item> eggs = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item instanceof CustomSpawnEggItem).collect(Collectors.toList());
        assertEquals(9, eggs.size());
        for (Item egg : eggs) assertSame(egg, SpawnEggItem.func_200889_b(((SpawnEggItem) egg).func_208076_b(null)));
    }

    @Test
    void theConfigFileTurnsOneVillagerSummonOff() throws IOException {
        Path config = FMLPaths.CONFIGDIR.get().resolve("golemania-common.toml");
        String old = new String(Files.readAllBytes(config), UTF_8);
        try {
            // Only the diamond line's text is replaced. If the file lacks exactly
            // "villagers_summon_diamond_golems = true", nothing changes and the assertFalse below
            // fails.
            Files.write(config, old.replace("villagers_summon_diamond_golems = true", "villagers_summon_diamond_golems = false").getBytes(UTF_8));
            // Reloading all COMMON configs from the config directory is what carries the edited
            // value into GolemaniaConfig. Writing the file alone does not.
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            assertFalse(GolemaniaConfig.villagers_summon_diamond_golems.get());
            assertTrue(GolemaniaConfig.villagers_summon_furnace_golems.get() && GolemaniaConfig.villagers_summon_amethyst_golems.get());
        } finally {
            // The original text is written back and reloaded even when an assertion fails, so the
            // file and values are left as they were found; the final assertTrue confirms that
            // reload took effect.
            Files.write(config, old.getBytes(UTF_8));
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        }
        assertTrue(GolemaniaConfig.villagers_summon_diamond_golems.get());
    }
}
