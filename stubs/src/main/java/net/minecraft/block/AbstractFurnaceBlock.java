// Stand-in for Minecraft 1.16.5's AbstractFurnaceBlock (SRG names): a facing, lit or unlit block with a furnace
// tile entity.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public abstract class AbstractFurnaceBlock extends Block {
    public static final DirectionProperty field_220090_a = HorizontalBlock.field_185512_D;
    public static final BooleanProperty field_220091_b = BlockStateProperties.field_208190_q;

    protected AbstractFurnaceBlock(AbstractBlock.Properties properties) { super(properties); }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(field_220090_a, context.func_195992_f().func_176734_d());
    }

    public boolean hasTileEntity(BlockState state) { return true; }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_220090_a, field_220091_b); }
}
