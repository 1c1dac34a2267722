// Stand-in for Minecraft 1.16.5's PatrolVillageGoal: with no village here, now and then walks to a villager nearby.
package net.minecraft.entity.ai.goal;

import java.util.List;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;

public class PatrolVillageGoal extends RandomWalkingGoal {
    public PatrolVillageGoal(CreatureEntity mob, double speedModifier) { super(mob, speedModifier, 240); }

    public boolean func_75250_a() {
        return super.func_75250_a() && !field_75457_a.field_70170_p.func_217357_a(AbstractVillagerEntity.class, field_75457_a.func_174813_aQ().func_186662_g(32.0D)).isEmpty();
    }

    public void func_75249_e() {
        List<AbstractVillagerEntity> villagers = field_75457_a.field_70170_p.func_217357_a(AbstractVillagerEntity.class, field_75457_a.func_174813_aQ().func_186662_g(32.0D));
        field_75457_a.func_70661_as().func_75497_a(villagers.get(field_75457_a.func_70681_au().nextInt(villagers.size())), field_75454_e);
    }
}
