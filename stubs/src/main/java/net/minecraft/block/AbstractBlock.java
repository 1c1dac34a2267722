// Stand-in for Minecraft 1.16.5's AbstractBlock (SRG names): a block's properties, light and redstone signal.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public abstract class AbstractBlock extends net.minecraftforge.registries.ForgeRegistryEntry<Block> {
    protected final Properties properties;

    public AbstractBlock(Properties properties) { this.properties = properties; }

    public boolean func_149744_f(BlockState state) { return false; }
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) { return 0; }

    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;

        // Only the light level plays a part here
        public static Properties func_200945_a(Material material) { return new Properties(); }
        public static Properties func_200949_a(Material material, MaterialColor color) { return new Properties(); }
        /**
         * Strength is ignored in this stub, while vanilla sets the block's hardness and blast
         * resistance from it.
         */
        public Properties func_200943_b(float strength) { return this; }

        public Properties func_200947_a(SoundType sound) { return this; }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}
