/*
 * Makes a mob follow the nearest entity of followedClass that passes a fixed predicate, and can
 * turn the mob against whatever that entity reports through func_70643_av. func_75250_a chooses
 * followTarget and checks followConditions. func_75253_b keeps the goal running while the target
 * stays valid and within giveUpRange. func_75246_d paths, stands by and looks at the target.
 * func_75251_c clears followTarget and the path, and func_75246_d also calls it itself after
 * picking a protect target.
 */
package com.raldalix.golemania.goals;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class BodyguardNearestMobGoal <T extends LivingEntity> extends Goal {
    
    /**
     * The entity this goal steers: its world is searched, and its navigator and look control are
     * driven.
     */
    public MobEntity mob;
    public Class<T> followedClass;
    /**
     * Shared state: set by func_75250_a, read by func_75253_b and func_75246_d, and cleared by
     * func_75251_c.
     */
    public LivingEntity followTarget;
    public double followSpeed;
    public double noticeRange;
    /**
     * At or inside this distance the mob drops its path and only looks at the target.
     */
    public double standbyRange;
    public double giveUpRange;
    public EntityPredicate followPredicate;
    /**
     * Counts func_75246_d calls since func_75249_e and sets the repath rhythm.
     */
    public int tryTicks;
    /**
     * May be null, which every check treats as met.
     */
    public BooleanSupplier followConditions;
    public boolean shouldProtect;

    public BodyguardNearestMobGoal(MobEntity mob, Class<T> followedMobClass, double followSpeed, double noticeRange, double standbyRange, double giveUpRange, boolean shouldProtect, BooleanSupplier followConditions, @Nullable Predicate<LivingEntity> followPredicate) {
        this.mob = mob;
        this.followedClass = followedMobClass;
        this.followSpeed = followSpeed;
        this.noticeRange = noticeRange;
        this.standbyRange = standbyRange;
        this.giveUpRange = giveUpRange;
        this.followConditions = followConditions;
        this.shouldProtect = shouldProtect;
        // The range is copied in here, so changing noticeRange later alters only the search box in
        // func_75250_a, not this predicate.
        this.followPredicate = (new EntityPredicate()).func_221013_a(this.noticeRange).func_221011_b().func_221009_d().func_221012_a(followPredicate);
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP, Goal.Flag.TARGET));
    }

    /**
     * Inflate goes on the first and third axes and a fixed 8.0 on the second, so vertical reach
     * never scales with noticeRange; an inflate of 16 gives 16, 8, 16.
     */
    protected AxisAlignedBB getTargetSearchArea(double inflate) {
        return this.mob.func_174813_aQ().func_72314_b(inflate, 8.0D, inflate);
    }
    public boolean func_75250_a() {
        // Player classes use a lookup with no class or box argument; every other class is searched
        // by type inside getTargetSearchArea(noticeRange).
        if (this.followedClass == PlayerEntity.class || this.followedClass == ServerPlayerEntity.class) {
            this.followTarget = this.mob.field_70170_p.func_217372_a(this.followPredicate, this.mob, this.mob.func_226277_ct_(), this.mob.func_226280_cw_(), this.mob.func_226281_cx_());
        } else {
            this.followTarget = this.mob.field_70170_p.func_225318_b(this.followedClass, this.followPredicate, this.mob, this.mob.func_226277_ct_(), this.mob.func_226280_cw_(), this.mob.func_226281_cx_(), this.getTargetSearchArea(this.noticeRange));
        }
        boolean state = true;
        if (followConditions == null) {
            state = true;
        } else {
            state = followConditions.getAsBoolean();
        }
        // followTarget stays assigned even when this returns false because followConditions
        // failed.
        if (this.followTarget != null && !this.followTarget.func_82150_aj() && state) {
            return true;
        } else {
            return false;
        }
    }

    public boolean func_75253_b() {
        boolean state = true;
        if (followConditions == null) {
            state = true;
        } else {
            state = followConditions.getAsBoolean();
        }
        // A PlayerEntity target for which func_184812_l_ is true ends the goal before any other
        // check.
        if (this.followTarget instanceof PlayerEntity && ((PlayerEntity)this.followTarget).func_184812_l_()) return false;
        // The comparison is strict: with giveUpRange 20, a distance of exactly 20 ends the goal.
        return this.followTarget != null && !this.followTarget.func_82150_aj() && this.followTarget.func_70089_S() && this.mob.func_70032_d(this.followTarget) < this.giveUpRange && state;
    }

    public void func_75249_e() {
        super.func_75249_e();
        // Resetting here makes the first repath fall on the 20th tick after start.
        this.tryTicks = 0;
    }

    public void func_75251_c() {
        this.followTarget = null;
        this.mob.func_70661_as().func_75499_g();
    }

    public void func_75246_d() {
        // tryTicks keeps counting during standby, so a repath can come sooner than 20 ticks after
        // the target moves out of range.
        ++this.tryTicks;
        if (this.mob.func_70032_d(this.followTarget) <= this.standbyRange) {
            if (this.mob.func_70661_as().func_75505_d() != null) {
                this.mob.func_70661_as().func_75499_g();
            }
        }
        else if (tryTicks % 20 == 0) {
            // Repaths only when tryTicks is a multiple of 20, for example on ticks 20, 40 and 60.
            this.mob.func_70661_as().func_75497_a(this.followTarget, followSpeed);
        }
        this.mob.func_70671_ap().func_220679_a(this.followTarget.func_226277_ct_(), this.followTarget.func_226280_cw_(), this.followTarget.func_226281_cx_());
        LivingEntity followTargetHurtByMob = this.followTarget.func_70643_av();
        if (shouldProtect) {
            if (followTargetHurtByMob != null && followTargetHurtByMob.func_70089_S() && !followTargetHurtByMob.func_82150_aj() && this.mob.func_213336_c(followTargetHurtByMob)) {
                // After the target is handed over, func_75251_c nulls followTarget, so the next
                // func_75253_b returns false and the goal stops.
                this.mob.func_70624_b(followTargetHurtByMob);
                this.func_75251_c();
            }
        }
    }
}
