// Stand-in for Minecraft 1.16.5's ReturnToVillageGoal: villages (points of interest) do not exist here, so the mob
// is never away from one.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class ReturnToVillageGoal extends RandomWalkingGoal {
    public ReturnToVillageGoal(CreatureEntity mob, double speedModifier, boolean checkNoActionTime) { super(mob, speedModifier, 10); }

    public boolean func_75250_a() { return false; }
}
