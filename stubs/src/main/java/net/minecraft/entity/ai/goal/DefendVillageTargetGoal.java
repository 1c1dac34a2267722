// Stand-in for Minecraft 1.16.5's DefendVillageTargetGoal: an iron golem targets what hurt a villager nearby.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;

public class DefendVillageTargetGoal extends TargetGoal {
    private final IronGolemEntity golem;
    private LivingEntity potentialTarget;
    private final EntityPredicate attackTargeting = new EntityPredicate().func_221013_a(64.0D);

    public DefendVillageTargetGoal(IronGolemEntity golem) {
        super(golem, false, true);
        this.golem = golem;
        targetFlag();
    }

    /**
     * The public goal picks a nearby player whom a villager there holds in low reputation, not
     * what hurt the villager as here.
     */
    public boolean func_75250_a() {
        for (VillagerEntity villager : golem.field_70170_p.func_217357_a(VillagerEntity.class, golem.func_174813_aQ().func_72314_b(10.0D, 8.0D, 10.0D))) {
            LivingEntity attacker = villager.func_70643_av();
            if (attacker != null && !(attacker instanceof VillagerEntity) && func_220777_a(attacker, attackTargeting)) {
                potentialTarget = attacker;
                return true;
            }
        }
        return false;
    }

    public void func_75249_e() {
        golem.func_70624_b(potentialTarget);
        super.func_75249_e();
    }
}
