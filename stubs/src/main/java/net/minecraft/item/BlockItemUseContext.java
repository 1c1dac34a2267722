// Stand-in for Minecraft 1.16.5's BlockItemUseContext: placing a block next to the face clicked (or in it when
// it is air).
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195999_j(), context.func_221531_n(), context.func_221532_j());
    }

    public BlockPos func_195995_a() {
        BlockPos clicked = super.func_195995_a();
        // Vanilla also replaces replaceable blocks.
        return func_195991_k().func_180495_p(clicked).func_196958_f() ? clicked : clicked.func_177972_a(func_196000_l());
    }
}
