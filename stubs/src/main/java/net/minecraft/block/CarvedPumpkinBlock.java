// Stand-in for Minecraft 1.16.5's CarvedPumpkinBlock: placed facing the player (no golem building here).
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;

public class CarvedPumpkinBlock extends HorizontalBlock {
    public CarvedPumpkinBlock(AbstractBlock.Properties properties) { super(properties); }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_185512_D); }
}
