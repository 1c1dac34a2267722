/*
 * Walks a mob through patrol beacons of one beaconType in number order, starting at 0. findBeacon
 * picks a beacon within 50 of the mob whose number equals patrolStage. func_75246_d paths to it,
 * marks it active, and calls completeBeaconSearch once the mob is within 5 or after 600 ticks.
 * completeBeaconSearch advances the stage. When no beacon has the current number, patrolStage
 * wraps back to 0. func_75251_c marks the current beacon inactive.
 */
package com.raldalix.golemania.goals;

import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class GolemPatrolGoal extends Goal {
    /**
     * The range of 50 matches the box grown by 50 in findBeacon.
     */
    private final EntityPredicate beaconTargeting = (new EntityPredicate())
            .func_221013_a(50D)
            .func_221014_c()
            .func_221010_e()
            .func_221008_a()
            .func_221011_b();

    public MobEntity mob;
    /**
     * Number of the beacon to seek next. It goes up on completion and resets to 0 when no beacon
     * matches.
     */
    public int patrolStage = 0;
    public GolemPatrolBeaconEntity currentBeacon = null;
    public GolemPatrolBeaconEntity.Type beaconType = null;

    /**
     * Counts only the ticks spent more than 5 away, and is cleared only when a beacon completes.
     */
    protected int tryTicks = 0;

    public GolemPatrolGoal(MobEntity mob, GolemPatrolBeaconEntity.Type beacontype) {
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        this.mob = mob;
        this.beaconType = beacontype;
    }

    public boolean func_75250_a() {
        // A missing or dead beacon is dropped before a new search, so a stale entity is never
        // kept.
        if (this.currentBeacon == null || !this.currentBeacon.func_70089_S()) {
            this.currentBeacon = null;
            this.findBeacon();
        }
        return this.currentBeacon != null && this.currentBeacon.func_70089_S();
    }

    public void func_75249_e() {
        super.func_75249_e();
        this.moveToBeacon();
    }

    public void func_75251_c() {
        super.func_75251_c();
        if (currentBeacon != null) {
            currentBeacon.setActive(false);
        }
    }

    public void func_75246_d() {
        super.func_75246_d();
        if (currentBeacon != null) {
            currentBeacon.setActive(true);
            // findBeacon does not clear currentBeacon first, so when nothing matches, the old
            // beacon stays and patrolStage becomes 0.
            if(currentBeacon.getNumber() != patrolStage) {
                findBeacon();
            }
            if (this.mob.func_70032_d(currentBeacon) > 5.0F) {
                ++this.tryTicks;
                // The path is re-issued on every tick while the mob is far away.
                this.moveToBeacon();
                // At 600 ticks, 30 seconds at 20 ticks per second, the beacon is skipped as if it
                // had been reached.
                if (shouldSkipBeacon()) {
                    completeBeaconSearch();
                }
            } else {
                completeBeaconSearch();
            }
        }
    }

    /**
     * Example: completing stage 2 searches for beacon 3; if none exists, patrolStage returns to 0
     * and the next func_75250_a looks for beacon 0.
     */
    public void completeBeaconSearch() {
        if (currentBeacon != null) {
            currentBeacon.setActive(false);
            this.tryTicks = 0;
            this.currentBeacon = null;
            ++this.patrolStage;
        }
        findBeacon();
    }

    public void findBeacon () {
        List<GolemPatrolBeaconEntity> nearbyBeacons = this.mob.field_70170_p.func_217374_a(GolemPatrolBeaconEntity.class, this.beaconTargeting, this.mob, this.mob.func_174813_aQ().func_186662_g(50D));
        // The loop keeps the last match, so shuffling first picks a random beacon among several
        // with the same number.
        Collections.shuffle(nearbyBeacons);
        for (GolemPatrolBeaconEntity entity : nearbyBeacons) {
            if (entity.getBeaconType() == this.beaconType && entity.getNumber() == this.patrolStage) {
                this.currentBeacon = entity;
            }
        }
        // No beacon for this stage: restart the patrol route
        if (currentBeacon == null) {
            this.patrolStage = 0;
        }
    }

    public void moveToBeacon() {
        this.mob.func_70661_as().func_75497_a(this.currentBeacon, 1.0F);
    }

    public boolean shouldSkipBeacon() {
        return this.tryTicks >= 600;
    }
}
