// Stand-in for Minecraft 1.16.5's MoveToBlockGoal (SRG names): finds the nearest valid block around the mob and
// walks to the block above it; searches again 200-400 ticks after a failed search.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final CreatureEntity field_179495_c;
    public final double field_179492_d;
    protected int field_179496_a;
    protected int field_179493_e;
    private int maxStayTicks;
    protected BlockPos field_179494_b = new BlockPos(0, 0, 0);
    private boolean reachedTarget;
    private final int searchRange, verticalSearchRange;

    public MoveToBlockGoal(CreatureEntity mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.field_179495_c = mob;
        this.field_179492_d = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    public boolean func_75250_a() {
        if (field_179496_a > 0) {
            --field_179496_a;
            return false;
        }
        field_179496_a = 200 + field_179495_c.func_70681_au().nextInt(200);
        return func_179489_g();
    }

    public boolean func_75253_b() {
        return field_179493_e >= -maxStayTicks && field_179493_e <= 1200 && func_179488_a(field_179495_c.field_70170_p, field_179494_b);
    }

    public void func_75249_e() {
        moveMobToBlock();
        field_179493_e = 0;
        maxStayTicks = field_179495_c.func_70681_au().nextInt(field_179495_c.func_70681_au().nextInt(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        field_179495_c.func_70661_as().func_75492_a(field_179494_b.func_177958_n() + 0.5D, field_179494_b.func_177956_o() + 1, field_179494_b.func_177952_p() + 0.5D, field_179492_d);
    }

    public double func_203110_f() { return 1.0D; }
    public boolean func_203108_i() { return field_179493_e % 40 == 0; }
    protected BlockPos func_241846_j() { return field_179494_b.func_177984_a(); }

    public void func_75246_d() {
        BlockPos target = func_241846_j();
        double accepted = func_203110_f();
        if (target.func_218140_a(field_179495_c.func_226277_ct_(), field_179495_c.func_226278_cu_(), field_179495_c.func_226281_cx_()) >= accepted * accepted) {
            reachedTarget = false;
            ++field_179493_e;
            if (func_203108_i()) moveMobToBlock();
        } else {
            reachedTarget = true;
            --field_179493_e;
        }
    }

    protected boolean func_179487_f() { return reachedTarget; }

    protected boolean func_179489_g() {
        BlockPos origin = field_179495_c.func_233580_cy_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        // Unlike the game, which takes the first valid block of a ring-by-ring scan outward from
        // the mob and skips positions outside its home restriction, this stub checks the whole box
        // and keeps the valid block closest to the mob.
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++)
            for (int dx = -searchRange; dx <= searchRange; dx++)
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.func_177982_a(dx, dy, dz);
                    double dist = pos.func_218140_a(field_179495_c.func_226277_ct_(), field_179495_c.func_226278_cu_(), field_179495_c.func_226281_cx_());
                    if (dist < bestDist && func_179488_a(field_179495_c.field_70170_p, pos)) {
                        best = pos;
                        bestDist = dist;
                    }
                }
        if (best != null) field_179494_b = best;
        return best != null;
    }

    protected abstract boolean func_179488_a(IWorldReader world, BlockPos pos);
}
