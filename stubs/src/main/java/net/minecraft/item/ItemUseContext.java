// Stand-in for Minecraft 1.16.5's ItemUseContext (SRG names): an item used on a block face.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockRayTraceResult hitResult;
    private final World world;
    private final ItemStack stack;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
        this.world = player.field_70170_p;
        this.stack = player.func_184586_b(hand);
    }

    public World func_195991_k() { return world; }
    @Nullable
    public PlayerEntity func_195999_j() { return player; }
    public Hand func_221531_n() { return hand; }
    public ItemStack func_195996_i() { return stack; }
    public BlockPos func_195995_a() { return hitResult.func_216350_a(); }
    public Direction func_196000_l() { return hitResult.func_216354_b(); }
    /**
     * There is no null check here; the real method gives NORTH when there is no player.
     */
    public Direction func_195992_f() { return player.func_174811_aO(); }
    protected BlockRayTraceResult func_221532_j() { return hitResult; }
}
