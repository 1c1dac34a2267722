/*
 * A golem mob built on the iron golem that chooses targets through its goal lists, runs two kinds
 * of melee swing on shared countdowns, and drives GeckoLib animations from the same values. When
 * SyncedAttackGoal starts, it randomly sets either ATTACK_TICKS or STRONG_ATTACK_TICKS to 30.
 * func_70030_z lowers each nonzero counter by one per call, and the goal deals its hits when a
 * counter reads 12, then ends once both are zero. The counters and TARGETING live in the entity
 * data manager, so the animation predicate reads the same values to pick the throw, swipe, run,
 * walk, idle or hold-torch clip. AttackGoal only moves the golem into reach and resets its
 * cooldown.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.interfaces.IForgeableMob;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.DefendVillageTargetGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PatrolVillageGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.ReturnToVillageGoal;
import net.minecraft.entity.ai.goal.ShowVillagerFlowerGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.piglin.PiglinTasks;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class FurnaceGolemEntity extends IronGolemEntity implements IAnimatable, IForgeableMob {
    /**
     * Counts down the swipe attack; it is registered here but only gets its default of 0 in
     * func_70088_a, and the getters must not run before that.
     */
    public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(FurnaceGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> STRONG_ATTACK_TICKS = EntityDataManager.func_187226_a(FurnaceGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Boolean> TARGETING = EntityDataManager.func_187226_a(FurnaceGolemEntity.class, DataSerializers.field_187198_h);
    /**
     * Filters the splash-damage entity lists in SyncedAttackGoal to entities passing func_70089_S,
     * the same check the goal applies to the target.
     */
    private static final Predicate<Entity> ALIVE = (entity) -> {
        return entity.func_70089_S();
    };
    /**
     * Returned by getFactory for GeckoLib; one factory per golem instance.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public FurnaceGolemEntity(EntityType<? extends FurnaceGolemEntity> entityType, World world) {
        super(entityType, world);
        this.field_70138_W = 1.0F;
    }

    @Override
    protected void func_184651_r() {
        // SyncedAttackGoal at priority 0 sits ahead of every movement goal, so a swing in progress
        // keeps control of its LOOK flag.
        this.field_70714_bg.func_75776_a(0, new FurnaceGolemEntity.SyncedAttackGoal());
        this.field_70714_bg.func_75776_a(1, new FurnaceGolemEntity.AttackGoal(this));
        this.field_70714_bg.func_75776_a(2, new ReturnToVillageGoal(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(4, new PatrolVillageGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new ShowVillagerFlowerGoal(this));
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        // Target order: village defense first, then retaliation, then players accepted by
        // func_233680_b_ and hostile mobs at the same priority, with anger reset last.
        this.field_70715_bh.func_75776_a(1, new DefendVillageTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 10, true, false, (entity) -> {
            return this.func_233680_b_(entity);
        }));
        // Creepers are left out of the IMob filter, and the interval of 5 against 10 for players
        // means mobs are searched for more often.
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, MobEntity.class, 5, false, false, (entity) -> {
            return entity instanceof IMob && !(entity instanceof CreeperEntity);
        }));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
    }

    @Override
    public void onForged() {
        this.func_70849_f(true);
    }

    @Override
    public void func_70624_b(LivingEntity livingEntity) {
        // TARGETING is updated before delegating, so the animation predicate shows run instead of
        // walk while a target is held; passing null clears it.
        this.setTargeting(livingEntity != null);
        super.func_70624_b(livingEntity);
    }


    public boolean isTargeting() {
        return this.field_70180_af.func_187225_a(TARGETING);
    }

    public void setTargeting(boolean targeting) {
        this.field_70180_af.func_187227_b(TARGETING, targeting);
    }

    @Override
    public boolean func_184191_r(Entity entity) {
        if (super.func_184191_r(entity)) {
            return true;
        }
        if (entity instanceof VillagerEntity) {
            return this.func_96124_cp() == null && entity.func_96124_cp() == null;
        }
        if (entity instanceof IronGolemEntity) {
            return this.func_96124_cp() == null && entity.func_96124_cp() == null;
        }
        return false;
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // The last value, 15, is what getAttackDamage reads back and what scales the swipe damage
        // on the target.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 125.0D).func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233819_b_, 20.0D).func_233815_a_(Attributes.field_233823_f_, 15.0D);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both counters start at 0, which SyncedAttackGoal requires before it can start; TARGETING
        // starts false, so the golem walks rather than runs.
        this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
        this.field_70180_af.func_187214_a(STRONG_ATTACK_TICKS, 0);
        this.field_70180_af.func_187214_a(TARGETING, false);
    }

    public void func_70030_z() {

        super.func_70030_z();

        // Counters stop at zero and never go negative; a counter set to 30 reads 12 after 18
        // decrements and reaches 0 after 30.
        if (this.getAttackTicks() > 0) {
            this.setAttackTicks(this.getAttackTicks() - 1);
        }
        if (this.getStrongAttackTicks() > 0) {
            this.setStrongAttackTicks(this.getStrongAttackTicks() - 1);
        }
    }

    public int getAttackTicks() {
        return this.field_70180_af.func_187225_a(ATTACK_TICKS);
    }

    public void setAttackTicks(int ticks) {
        this.field_70180_af.func_187227_b(ATTACK_TICKS, ticks);
    }

    public int getStrongAttackTicks() {
        return this.field_70180_af.func_187225_a(STRONG_ATTACK_TICKS);
    }

    public void setStrongAttackTicks(int ticks) {
        this.field_70180_af.func_187227_b(STRONG_ATTACK_TICKS, ticks);
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187602_cF;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187599_cE;
    }

    protected void func_180429_a(BlockPos blockPos, BlockState blockState) {
        this.func_184185_a(SoundEvents.field_187605_cG, 1.0F, 1.0F);
    }

    public void registerControllers(AnimationData data) {
        // GeckoLib calls the predicate for this controller; the 5 is its transition length between
        // clips.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Priority: throw for a strong attack, then swipe, then movement. A limb swing strictly
        // between -0.15 and 0.15 counts as standing, which gives hold-torch if func_70853_p is
        // above 0 and idle otherwise. For example, a swing of 0.2 with a target held plays run,
        // and without one plays walk.
        if (this.getStrongAttackTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_throw", true));
        } else if (this.getAttackTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_swipe", true));
        } else {
            if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
                if (this.func_70853_p() > 0) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_hold_torch", true));
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_idle", true));
                }
            } else if (isTargeting()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_run", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("furnace_golem_walk", true));
            }
        }
        // Always CONTINUE, so the controller never stops and the clip is re-chosen on every call.
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        // func_70015_d(10) is applied before the parent's hit logic, so it takes effect even if
        // that logic returns false; the strong attack in SyncedAttackGoal relies on this override.
        entity.func_70015_d(10);
        return super.func_70652_k(entity);
    }

    private float getAttackDamage() {
        return (float) this.func_233637_b_(Attributes.field_233823_f_);
    }

    class AttackGoal extends MeleeAttackGoal {
        public AttackGoal(FurnaceGolemEntity furnaceGolem) {
            super(furnaceGolem, 1.5D, false);
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a();
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b();
        }

        protected double func_179512_a(LivingEntity livingEntity) {
            // With func_70853_p aside, if the golem's func_213311_cf is w and the enemy's is t,
            // this returns 9w² + t, which the parent compares as a squared reach; for example, w =
            // 1.4 and t = 0.6 give 17.64 + 0.6 = 18.24.
            return (this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + livingEntity.func_213311_cf());
        }

        // Only resets the cooldown; the actual hits are dealt by SyncedAttackGoal.
        protected void func_190102_a(LivingEntity enemy, double attackReachSqr) {
            this.func_234039_g_();
        }

    }

    class SyncedAttackGoal extends Goal {
        public SyncedAttackGoal() {
            // Claims only the LOOK flag, so goals that don't need LOOK can keep running beside it.
            this.func_220684_a(EnumSet.of(Flag.LOOK));
        }

        public boolean func_75250_a() {
            // Starts only with a living target closer than 3.0 and both counters at zero, so a new
            // swing never overlaps one still counting down.
            return FurnaceGolemEntity.this.func_70638_az() != null && FurnaceGolemEntity.this.func_70638_az().func_70089_S() && FurnaceGolemEntity.this.func_70032_d(FurnaceGolemEntity.this.func_70638_az()) < 3.0F && FurnaceGolemEntity.this.getAttackTicks() == 0 && FurnaceGolemEntity.this.getStrongAttackTicks() == 0;
        }

        public boolean func_75253_b() {
            // Keeps running while either counter is above zero, even if the target dies or leaves,
            // so a started swing runs its full 30 counts.
            return FurnaceGolemEntity.this.getAttackTicks() > 0 || FurnaceGolemEntity.this.getStrongAttackTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            // A 50/50 choice between the strong throw and the swipe; both last 30 counts.
            if (FurnaceGolemEntity.this.field_70146_Z.nextBoolean()) {
                FurnaceGolemEntity.this.setStrongAttackTicks(30);
            } else {
                FurnaceGolemEntity.this.setAttackTicks(30);
            }

        }

        // Damage lands when the attack timer reaches 12, partway through the animation.
        @Override
        public void func_75246_d() {
            FurnaceGolemEntity mob = FurnaceGolemEntity.this;
            // The golem turns toward the target on every call. Hits land only on the exact count
            // of 12, so a target out of range at that moment escapes that swing entirely.
            if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S()) {
                mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());
                float f3;
                float f4;
                if (mob.getAttackTicks() == 12 && mob.func_70032_d(mob.func_70638_az()) < 3.0F) {
                    // Swipe splash: every living entity inside the target's box grown by 1.25,
                    // other than allies and the target itself, gets func_70015_d(7) and a fixed
                    // 12.5 damage.
                    for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(1.25D), FurnaceGolemEntity.ALIVE)) {
                        if (!mob.func_184191_r(entity) && entity != mob.func_70638_az()) {
                            entity.func_70015_d(7);
                            entity.func_70097_a(DamageSource.func_76358_a(mob), 12.5f);
                        }
                    }
                    f3 = mob.getAttackDamage();
                    // With f3 = 15, the damage is 7.5 plus nextInt(15), giving 7.5 to 21.5. Below
                    // 1, (int) f3 is 0 and nextInt(0) would throw, so f3 is used unchanged
                    // instead.
                    f4 = (int) f3 > 0 ? f3 / 2.0F + mob.field_70146_Z.nextInt((int) f3) : f3;
                    mob.func_70638_az().func_70015_d(7);
                    mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), f4);
                }
                if (mob.getStrongAttackTicks() == 12 && mob.func_70032_d(mob.func_70638_az()) < 3.0F) {
                    // The strong attack's box grows by only 0.1, so it reaches just entities
                    // almost touching the target. Each non-allied one, and then the target, goes
                    // through func_70652_k, which includes its func_70015_d(10).
                    for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(0.1D), FurnaceGolemEntity.ALIVE)) {
                        if (!mob.func_184191_r(entity) && entity != mob.func_70638_az()) {
                            mob.func_70652_k(entity);
                        }
                    }
                    mob.func_70652_k(mob.func_70638_az());
                }
            }
        }

        @Override
        public void func_75251_c() {
            // Both counters are cleared even when the goal is cut short mid-swing; otherwise the
            // both-zero start condition could not pass until they ran out.
            FurnaceGolemEntity.this.setAttackTicks(0);
            FurnaceGolemEntity.this.setStrongAttackTicks(0);
        }
    }

    /**
     * A target goal that finds the nearest entity of targetType and then rejects any found entity
     * for which PiglinTasks.func_234460_a_ returns true.
     */
    public class NearestAttackableTargetNotWearingGoldGoal<T extends LivingEntity> extends TargetGoal {
        protected final Class<T> targetType;
        protected final int randomInterval;
        protected LivingEntity target;
        protected EntityPredicate targetConditions;

        public NearestAttackableTargetNotWearingGoldGoal(MobEntity mob, Class<T> entityClass, boolean shouldCheckSight) {
            this(mob, entityClass, shouldCheckSight, false);
        }

        public NearestAttackableTargetNotWearingGoldGoal(MobEntity mob, Class<T> entityClass, boolean shouldCheckSight, boolean nearbyOnly) {
            // Defaults: an interval of 10 and no extra filter.
            this(mob, entityClass, 10, shouldCheckSight, nearbyOnly, null);
        }

        public NearestAttackableTargetNotWearingGoldGoal(MobEntity mob, Class<T> entityClass, int randomInterval, boolean shouldCheckSight, boolean nearbyOnly, @Nullable Predicate<LivingEntity> targetFilter) {
            super(mob, shouldCheckSight, nearbyOnly);
            this.targetType = entityClass;
            this.randomInterval = randomInterval;
            this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
            // The range comes from func_111175_f, and the optional filter may be null.
            this.targetConditions = (new EntityPredicate()).func_221013_a(this.func_111175_f()).func_221012_a(targetFilter);
        }

        @Override
        public boolean func_75250_a() {
            // With an interval of 10, about one call in 10 searches; an interval of 0 or less
            // searches on every call.
            if (this.randomInterval > 0 && this.field_75299_d.func_70681_au().nextInt(this.randomInterval) != 0) {
                return false;
            } else {
                this.findTarget();
                // findTarget overwrites target on every search, so a stale entity from setTarget
                // does not survive a new search.
                return this.target != null && !PiglinTasks.func_234460_a_(this.target);
            }
        }

        protected AxisAlignedBB getTargetSearchArea(double targetDistance) {
            // Grows the mob's box by the given distance horizontally and by a fixed 4 vertically.
            return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
        }

        protected void findTarget() {
            // Player types use a world lookup by position alone with no box; every other type is
            // searched only inside getTargetSearchArea.
            if (this.targetType != PlayerEntity.class && this.targetType != ServerPlayerEntity.class) {
                this.target = this.field_75299_d.field_70170_p.func_225318_b(this.targetType, this.targetConditions, this.field_75299_d, this.field_75299_d.func_226277_ct_(), this.field_75299_d.func_226280_cw_(), this.field_75299_d.func_226281_cx_(), this.getTargetSearchArea(this.func_111175_f()));
            } else {
                this.target = this.field_75299_d.field_70170_p.func_217372_a(this.targetConditions, this.field_75299_d, this.field_75299_d.func_226277_ct_(), this.field_75299_d.func_226280_cw_(), this.field_75299_d.func_226281_cx_());
            }

        }

        @Override
        public void func_75249_e() {
            // Hands the found target to the mob's func_70624_b; on a FurnaceGolemEntity, this also
            // sets TARGETING.
            this.field_75299_d.func_70624_b(this.target);
            super.func_75249_e();
        }

        public void setTarget(@Nullable LivingEntity livingEntity) {
            // Only stores the entity; it reaches the mob only when func_75249_e runs, and the next
            // findTarget replaces it.
            this.target = livingEntity;
        }
    }
}
