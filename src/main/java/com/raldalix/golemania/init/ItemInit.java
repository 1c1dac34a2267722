/*
 * Declares the mod's items as deferred entries in one Forge item register under the golemania
 * namespace. Each field holds a RegistryObject handle whose supplier builds the item only when the
 * item registry event fires. The entries are golem tablets tied to GolemRecipes constants, a forge
 * and two patrol beacons drawn by item-stack renderers, block items for blocks declared in
 * BlockInit, and spawn eggs for two game entity types and nine mod entity types. Nothing is
 * registered until ITEMS is attached to the mod event bus, and reading any handle's value before
 * then fails.
 */
package com.raldalix.golemania.init;

import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.enums.GolemRecipes;
import com.raldalix.golemania.items.CustomSpawnEggItem;
import com.raldalix.golemania.items.GolemForgeItem;
import com.raldalix.golemania.items.GolemPatrolBeaconItem;
import com.raldalix.golemania.items.GolemTabletItem;
import com.raldalix.golemania.renderers.GolemForgeItemRenderer;
import com.raldalix.golemania.renderers.GolemPatrolBeaconItemRenderer;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit {
    /**
     * Every name passed to ITEMS.register becomes the path of an ID in this namespace, so
     * FURNACE_GOLEM_TABLET is registered as golemania:furnace_golem_tablet. Renaming a string
     * changes that ID, so saved stacks and asset lookups that use the old ID no longer match it.
     * Registering the same name twice makes register throw.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "golemania");

    /**
     * The four tablets share one shape: a GolemRecipes constant, a two-element TextFormatting
     * array that pairs a distinct colour with UNDERLINE, and Properties built with the same two
     * calls. One of those calls is func_200917_a(1), which the beacons, block items and eggs below
     * do not make.
     */
    public static final RegistryObject<Item> FURNACE_GOLEM_TABLET = ITEMS.register("furnace_golem_tablet", () -> new GolemTabletItem(GolemRecipes.FURNACE_GOLEM, new TextFormatting[]{TextFormatting.DARK_GRAY, TextFormatting.UNDERLINE}, new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));
    public static final RegistryObject<Item> OBSIDIAN_GOLEM_TABLET = ITEMS.register("obsidian_golem_tablet", () -> new GolemTabletItem(GolemRecipes.OBSIDIAN_GOLEM, new TextFormatting[]{TextFormatting.LIGHT_PURPLE, TextFormatting.UNDERLINE}, new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));
    public static final RegistryObject<Item> DIAMOND_GOLEM_TABLET = ITEMS.register("diamond_golem_tablet", () -> new GolemTabletItem(GolemRecipes.DIAMOND_GOLEM, new TextFormatting[]{TextFormatting.AQUA, TextFormatting.UNDERLINE}, new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));
    public static final RegistryObject<Item> TNT_GOLEM_TABLET = ITEMS.register("tnt_golem_tablet", () -> new GolemTabletItem(GolemRecipes.TNT_GOLEM, new TextFormatting[]{TextFormatting.DARK_RED, TextFormatting.UNDERLINE}, new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));

    /**
     * setISTER is given a supplier that returns the renderer's constructor reference rather than a
     * renderer. GolemForgeItemRenderer is therefore only instantiated when Forge asks for this
     * item's stack renderer, not when the item itself is built.
     */
    public static final RegistryObject<Item> GOLEM_FORGE = ITEMS.register("golem_forge", () -> new GolemForgeItem((new Item.Properties()).func_200916_a(ItemGroup.field_78028_d).setISTER(() -> GolemForgeItemRenderer::new).func_200917_a(1)));

    /**
     * Both beacons use the same item class and the same renderer and differ only in the
     * GolemPatrolBeaconEntity.Type constant they carry. Unlike the forge and the tablets, neither
     * calls func_200917_a.
     */
    public static final RegistryObject<Item> DIAMOND_PATROL_BEACON = ITEMS.register("diamond_patrol_beacon", () -> new GolemPatrolBeaconItem(GolemPatrolBeaconEntity.Type.DIAMOND, (new Item.Properties()).func_200916_a(ItemGroup.field_78028_d).setISTER(() -> GolemPatrolBeaconItemRenderer::new)));
    public static final RegistryObject<Item> NETHERITE_PATROL_BEACON = ITEMS.register("netherite_patrol_beacon", () -> new GolemPatrolBeaconItem(GolemPatrolBeaconEntity.Type.NETHERITE, (new Item.Properties()).func_200916_a(ItemGroup.field_78028_d).setISTER(() -> GolemPatrolBeaconItemRenderer::new)));

    /**
     * Each block item reads its block through BlockInit's handle inside the supplier, not at class
     * load. This works because Forge fires the block registry event before the item one. Moving
     * the get() call out of the lambda would run it before the block exists and fail.
     */
    public static final RegistryObject<Item> CARVED_MELON = ITEMS.register("carved_melon", () -> new BlockItem(BlockInit.CARVED_MELON.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    public static final RegistryObject<Item> JACK_O_MELON = ITEMS.register("jack_o_melon", () -> new BlockItem(BlockInit.JACK_O_MELON.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    public static final RegistryObject<Item> SOUL_JACK_O_LANTERN = ITEMS.register("soul_jack_o_lantern", () -> new BlockItem(BlockInit.SOUL_JACK_O_LANTERN.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    public static final RegistryObject<Item> SOUL_JACK_O_MELON = ITEMS.register("soul_jack_o_melon", () -> new BlockItem(BlockInit.SOUL_JACK_O_MELON.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    public static final RegistryObject<Item> REDSTONE_JACK_O_LANTERN = ITEMS.register("redstone_jack_o_lantern", () -> new BlockItem(BlockInit.REDSTONE_JACK_O_LANTERN.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    public static final RegistryObject<Item> REDSTONE_JACK_O_MELON = ITEMS.register("redstone_jack_o_melon", () -> new BlockItem(BlockInit.REDSTONE_JACK_O_MELON.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

    /**
     * The two ints after the entity type are SpawnEggItem's primary and secondary egg colours,
     * given as packed RGB values. These two eggs point at game entity types directly, whereas the
     * mod's own eggs below go through CustomSpawnEggItem.
     */
    public static final RegistryObject<Item> IRON_GOLEM_SPAWN_EGG = ITEMS.register("iron_golem_spawn_egg", () -> new SpawnEggItem(EntityType.field_200757_aw, 12435124, 6654258, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> SNOW_GOLEM_SPAWN_EGG = ITEMS.register("snow_golem_spawn_egg", () -> new SpawnEggItem(EntityType.field_200745_ak, 14939123, 14912029, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    /**
     * CustomSpawnEggItem receives the EntityTypeInit field itself, with no get() call, alongside
     * the same colour pair and Properties pattern as SpawnEggItem. The nine mod eggs each
     * reference a different EntityTypeInit entry.
     */
    public static final RegistryObject<Item> AMETHYST_GOLEM_SPAWN_EGG = ITEMS.register("amethyst_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.AMETHYST_GOLEM, 6975087, 10909937, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> COAL_GOLEM_SPAWN_EGG = ITEMS.register("coal_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.COAL_GOLEM, 855309, 14041399, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> COBBLESTONE_GOLEM_SPAWN_EGG = ITEMS.register("cobblestone_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.COBBLESTONE_GOLEM, 9144715, 6453569, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> DIAMOND_GOLEM_SPAWN_EGG = ITEMS.register("diamond_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.DIAMOND_GOLEM, 4276545, 4055269, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> FURNACE_GOLEM_SPAWN_EGG = ITEMS.register("furnace_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.FURNACE_GOLEM, 4868941, 13386753, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> GOLDEN_GOLEM_SPAWN_EGG = ITEMS.register("golden_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.GOLDEN_GOLEM, 2564636, 16767038, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> NETHERITE_GOLEM_SPAWN_EGG = ITEMS.register("netherite_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.NETHERITE_GOLEM, 4736328, 6108204, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> OBSIDIAN_GOLEM_SPAWN_EGG = ITEMS.register("obsidian_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.OBSIDIAN_GOLEM, 7631988, 4915898, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    public static final RegistryObject<Item> TNT_GOLEM_SPAWN_EGG = ITEMS.register("tnt_golem_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.TNT_GOLEM, 8355711, 14364442, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

}
