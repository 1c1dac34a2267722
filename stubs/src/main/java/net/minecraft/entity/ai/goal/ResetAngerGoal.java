// Stand-in for Minecraft 1.16.5's ResetAngerGoal: forgives an angered mob once the one it is angry at is dead.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IAngerable;
import net.minecraft.entity.MobEntity;

public class ResetAngerGoal<T extends MobEntity & IAngerable> extends Goal {
    private final T mob;

    public ResetAngerGoal(T mob, boolean alertOthersOfSameType) { this.mob = mob; }

    public boolean func_75250_a() {
        return mob.func_230274_a_() != null && !mob.field_70170_p.func_217369_A().stream().anyMatch(p -> p.func_70089_S() && p.func_110124_au().equals(mob.func_230274_a_()));
    }

    public void func_75249_e() { mob.func_230259_a_(null); }
}
