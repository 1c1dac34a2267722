// Stand-in for Minecraft 1.16.5's PrioritizedGoal: a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public PrioritizedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
        // Copied once; vanilla reads the inner goal's flags each call.
        func_220684_a(goal.func_220683_h());
    }

    // A running goal gives way to one of lower priority number, when it may be interrupted
    public boolean func_220775_a(PrioritizedGoal other) { return goal.func_220685_C_() && other.priority < priority; }

    public boolean func_75250_a() { return goal.func_75250_a(); }
    public boolean func_75253_b() { return goal.func_75253_b(); }
    public boolean func_220685_C_() { return goal.func_220685_C_(); }

    public void func_75249_e() {
        if (!isRunning) {
            isRunning = true;
            goal.func_75249_e();
        }
    }

    public void func_75251_c() {
        if (isRunning) {
            isRunning = false;
            goal.func_75251_c();
        }
    }

    public void func_75246_d() { goal.func_75246_d(); }
    public boolean func_220773_g() { return isRunning; }
    public Goal func_220772_j() { return goal; }
}
