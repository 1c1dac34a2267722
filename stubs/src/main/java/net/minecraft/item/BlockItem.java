// Stand-in for Minecraft 1.16.5's BlockItem (SRG names): places its block where it is used.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() { return block; }

    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockItemUseContext place = new BlockItemUseContext(context);
        BlockState state = block.func_196258_a(place);
        // Only air counts as free here; the real item also replaces replaceable blocks, plays a
        // sound and calls the block's placement hooks.
        if (state == null || !place.func_195991_k().func_180495_p(place.func_195995_a()).func_196958_f()) return ActionResultType.FAIL;
        place.func_195991_k().func_180501_a(place.func_195995_a(), state, 11);
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.func_184812_l_()) context.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(place.func_195991_k().field_72995_K);
    }
}
