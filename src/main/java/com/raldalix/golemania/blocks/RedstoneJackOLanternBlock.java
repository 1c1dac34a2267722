/*
 * Carved pumpkin that is a constant power source: it reports that it can provide power and gives
 * weak power 15, the maximum, to each side whatever its state or position.
 */
package com.raldalix.golemania.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.CarvedPumpkinBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

// A jack o'lantern that powers redstone like a redstone block
public class RedstoneJackOLanternBlock extends CarvedPumpkinBlock {
	public RedstoneJackOLanternBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	public boolean func_149744_f(BlockState state) {
		return true;
	}

	public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
		return 15;
	}
}
