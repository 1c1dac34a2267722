// Stand-in for Minecraft 1.16.5's HurtByTargetGoal (SRG names): targets whoever last hurt the mob.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal {
    private static final EntityPredicate HURT_BY_TARGETING = new EntityPredicate().func_221009_d().func_221010_e();
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        targetFlag();
    }

    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        // Unlike the game, a player attacker is not skipped here when the universal-anger game
        // rule is on.
        if (field_75299_d.func_142015_aE() == timestamp || attacker == null) return false;
        for (Class<?> ignored : toIgnoreDamage)
            if (ignored.isAssignableFrom(attacker.getClass())) return false;
        return func_220777_a(attacker, HURT_BY_TARGETING);
    }

    // Asking others to help is not played out here
    public HurtByTargetGoal func_220794_a(Class<?>... toIgnoreAlert) { return this; }

    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        field_188509_g = field_75299_d.func_70638_az();
        timestamp = field_75299_d.func_142015_aE();
        field_188510_h = 300;
        super.func_75249_e();
    }
}
