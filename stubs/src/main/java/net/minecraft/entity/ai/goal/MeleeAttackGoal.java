// Stand-in for Minecraft 1.16.5's MeleeAttackGoal (SRG names): walks to the target and hits it within reach once
// its cooldown has passed.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;
    private long lastCanUseCheck = -20L;

    public MeleeAttackGoal(CreatureEntity mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.field_75441_b = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        long time = field_75441_b.field_70170_p.func_82737_E();
        if (time - lastCanUseCheck < 20L) return false;
        lastCanUseCheck = time;
        LivingEntity target = field_75441_b.func_70638_az();
        // Unlike the game, no path is built here, so any live target starts the goal, reachable or
        // not.
        return target != null && target.func_70089_S();
    }

    public boolean func_75253_b() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        // Unlike the game, which ends the goal whenever the path is done if unseen targets are not
        // followed, this stub keeps it while the target is within reach.
        if (!followingTargetEvenIfNotSeen && field_75441_b.func_70661_as().func_75500_f()
                && field_75441_b.func_70068_e(target) > func_179512_a(target)) return false;
        return !(target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_());
    }

    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), speedModifier);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    public void func_75251_c() { field_75441_b.func_70661_as().func_75499_g(); }

    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null) return;
        field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        if (--ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + field_75441_b.func_70681_au().nextInt(7);
            field_75441_b.func_70661_as().func_75497_a(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        func_190102_a(target, field_75441_b.func_70068_e(target));
    }

    protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= func_179512_a(enemy) && ticksUntilNextAttack <= 0) {
            func_234039_g_();
            field_75441_b.func_184609_a(Hand.MAIN_HAND);
            field_75441_b.func_70652_k(enemy);
        }
    }

    protected void func_234039_g_() { ticksUntilNextAttack = 20; }

    protected double func_179512_a(LivingEntity target) {
        return field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
    }
}
