// Stand-in for Minecraft 1.16.5's Blocks (SRG names): the vanilla blocks the mod and the stand-in world use.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new AirBlock(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)));
    public static final Block field_150348_b = register("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150347_e = register("cobblestone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150460_al = register("furnace", new FurnaceBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    /**
     * TNT is a plain Block here, unlike vanilla's TNTBlock, so it cannot be primed or lit.
     */
    public static final Block field_150335_W = register("tnt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151590_u)));
    public static final Block field_150343_Z = register("obsidian", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150339_S = register("iron_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)));
    public static final Block field_150484_ah = register("diamond_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)));
    public static final Block field_196625_cS = register("carved_pumpkin", new CarvedPumpkinBlock(AbstractBlock.Properties.func_200945_a(Material.field_151572_C)));

    private static Block register(String id, Block block) {
        block.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
