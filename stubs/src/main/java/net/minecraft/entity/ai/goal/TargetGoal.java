// Stand-in for Minecraft 1.16.5's TargetGoal (SRG names): keeps a target while it is alive, in range, not an ally
// and (when it must be seen) seen within its unseen memory.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    private final boolean mustReach;
    protected LivingEntity field_188509_g;
    protected int field_188510_h = 60;
    private int unseenTicks;

    public TargetGoal(MobEntity mob, boolean mustSee) { this(mob, mustSee, false); }

    public TargetGoal(MobEntity mob, boolean mustSee, boolean mustReach) {
        this.field_75299_d = mob;
        this.field_75297_f = mustSee;
        this.mustReach = mustReach;
    }

    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        if (target == null) target = field_188509_g;
        if (target == null || !target.func_70089_S()) return false;
        if (field_75299_d.func_96124_cp() != null && field_75299_d.func_96124_cp() == target.func_96124_cp()) return false;
        double d = func_111175_f();
        if (field_75299_d.func_70068_e(target) > d * d) return false;
        if (field_75297_f) {
            if (field_75299_d.func_70685_l(target)) unseenTicks = 0;
            else if (++unseenTicks > field_188510_h) return false;
        }
        if (target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a) return false;
        field_75299_d.func_70624_b(target);
        return true;
    }

    protected double func_111175_f() { return field_75299_d.func_233637_b_(Attributes.field_233819_b_); }

    public void func_75249_e() { unseenTicks = 0; }

    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }

    protected boolean func_220777_a(@Nullable LivingEntity target, EntityPredicate predicate) {
        // Unlike the game, the mustReach setting is never used here: no path to the target is
        // tried, so a target that cannot be reached still passes.
        return target != null && predicate.func_221015_a(field_75299_d, target) && field_75299_d.func_213389_a(target.func_233580_cy_());
    }

    public TargetGoal func_190882_b(int ticks) {
        this.field_188510_h = ticks;
        return this;
    }

    protected void targetFlag() { func_220684_a(EnumSet.of(Goal.Flag.TARGET)); }
}
