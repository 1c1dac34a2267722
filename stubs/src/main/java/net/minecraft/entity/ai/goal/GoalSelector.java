// Stand-in for Minecraft 1.16.5's GoalSelector (SRG names): each tick stops goals that may not go on, starts the
// goals whose flags are free or held by a goal they may replace, then ticks the running goals.
package net.minecraft.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GoalSelector {
    private static final PrioritizedGoal NO_GOAL = new PrioritizedGoal(Integer.MAX_VALUE, new Goal() {
        public boolean func_75250_a() { return false; }
    });
    private final Map<Goal.Flag, PrioritizedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<PrioritizedGoal> availableGoals = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) { availableGoals.add(new PrioritizedGoal(priority, goal)); }

    public void func_85156_a(Goal goal) {
        availableGoals.stream().filter(g -> g.func_220772_j() == goal).filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c);
        availableGoals.removeIf(g -> g.func_220772_j() == goal);
    }

    public void func_75774_a() {
        // Unlike the game's selector, which also stops a running goal that holds a disabled flag,
        // this stub has no disabled flags and stops one only when it may not go on.
        func_220888_c().filter(g -> !g.func_75253_b()).collect(Collectors.toList()).forEach(Goal::func_75251_c);
        lockedFlags.entrySet().removeIf(e -> !e.getValue().func_220773_g());
        for (PrioritizedGoal goal : availableGoals.toArray(new PrioritizedGoal[0])) {
            if (goal.func_220773_g()) continue;
            if (!goal.func_220683_h().stream().allMatch(flag -> lockedFlags.getOrDefault(flag, NO_GOAL).func_220775_a(goal))) continue;
            if (!goal.func_75250_a()) continue;
            for (Goal.Flag flag : goal.func_220683_h()) {
                lockedFlags.getOrDefault(flag, NO_GOAL).func_75251_c();
                lockedFlags.put(flag, goal);
            }
            goal.func_75249_e();
        }
        func_220888_c().collect(Collectors.toList()).forEach(PrioritizedGoal::func_75246_d);
    }

    public Stream<PrioritizedGoal> func_220888_c() { return availableGoals.stream().filter(PrioritizedGoal::func_220773_g); }
}
