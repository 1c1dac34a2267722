// Stand-in for Minecraft 1.16.5's RandomWalkingGoal: now and then walks to a random point within 10 blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected final double field_75454_e;
    protected final int field_179481_f;

    public RandomWalkingGoal(CreatureEntity mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomWalkingGoal(CreatureEntity mob, double speedModifier, int interval) {
        this.field_75457_a = mob;
        this.field_75454_e = speedModifier;
        this.field_179481_f = interval;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        return !field_75457_a.func_184207_aI() && field_75457_a.func_70681_au().nextInt(field_179481_f) == 0;
    }

    public boolean func_75253_b() { return !field_75457_a.func_70661_as().func_75500_f() && !field_75457_a.func_184207_aI(); }

    public void func_75249_e() {
        // Unlike the game, which seeks a walkable spot and may find none, any point at the mob's
        // own height is taken.
        double x = field_75457_a.func_226277_ct_() + field_75457_a.func_70681_au().nextInt(21) - 10;
        double z = field_75457_a.func_226281_cx_() + field_75457_a.func_70681_au().nextInt(21) - 10;
        field_75457_a.func_70661_as().func_75492_a(x, field_75457_a.func_226278_cu_(), z, field_75454_e);
    }

    public void func_75251_c() { field_75457_a.func_70661_as().func_75499_g(); }
}
