// Stand-in for Minecraft 1.16.5's FurnaceBlock.
package net.minecraft.block;

import net.minecraft.tileentity.FurnaceTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class FurnaceBlock extends AbstractFurnaceBlock {
    public FurnaceBlock(AbstractBlock.Properties properties) { super(properties); }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new FurnaceTileEntity(); }
}
