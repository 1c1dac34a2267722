// Stand-in for Minecraft 1.16.5's Items (SRG names): the vanilla items the mod, its recipes and the tests name.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
    public static final Item field_221585_m = block(Blocks.field_150347_e);
    public static final Item field_221655_bP = block(Blocks.field_150343_Z);
    public static final Item field_221727_di = block(Blocks.field_150339_S);
    public static final Item field_221728_dj = block(Blocks.field_150484_ah);
    public static final Item field_221738_ce = block(Blocks.field_150460_al);
    public static final Item field_221689_cG = block(Blocks.field_196625_cS);
    public static final Item field_221596_bI = block(Blocks.field_150335_W);
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_234794_rw_ = register("netherite_ingot", new Item(new Item.Properties()));
    public static final Item field_151016_H = register("gunpowder", new Item(new Item.Properties()));
    /**
     * These are plain Items here, not vanilla's ShearsItem and BucketItem, and none of the items
     * in this file is given a creative tab, unlike vanilla.
     */
    public static final Item field_151097_aZ = register("shears", new Item(new Item.Properties().func_200918_c(238)));
    public static final Item field_151133_ar = register("bucket", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151131_as = register("water_bucket", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151169_ag = register("golden_helmet", new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.HEAD, new Item.Properties()));

    private static Item block(Block block) { return register(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties())); }

    private static Item register(String id, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
