/*
 * Defines a golem mob whose goal set depends on a synced VillagerMade flag, and whose combat,
 * horse antics and animations are driven by tick counters kept in entity data. The goal objects
 * are built once in func_184651_r, then attached by setExclusiveGoals, which runs from
 * func_213386_a and func_70037_a when the world is a ServerWorld. SyncedAttackGoal and
 * TryToRideHorseGoal set the counters, and func_70030_z lowers each positive counter by one per
 * call. The GeckoLib animation predicate and the hurt sound read those counters to choose what to
 * show or play. Players holding one item heal the golem; when it is not villager made, another
 * item replaces it with a NetheriteGolemEntity.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.goals.BodyguardNearestMobGoal;
import com.raldalix.golemania.goals.GolemPatrolGoal;
import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PatrolVillageGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ReturnToVillageGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DiamondGolemEntity extends GolemEntity implements IAnimatable
{
    /**
     * Countdown values live in entity data rather than plain fields, so the animation predicate
     * reads the same numbers that the goals set. All five counters start at 0 in func_70088_a, and
     * 0 means idle.
     */
    public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SHIELD_BASH_TICKS = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> STAMP_TICKS = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> NOTICE_HORSE_TICKS = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> CONFUSED_TICKS = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187192_b);
    /**
     * Mirrors whether a target is set; the animation predicate uses it to pick the run animation
     * over the walk animation.
     */
    public static final DataParameter<Boolean> TARGETING = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187198_h);

    /**
     * Selects which of the two exclusive goal sets setExclusiveGoals installs; it is written to
     * and read from NBT under the key "VillagerMade".
     */
    public static final DataParameter<Boolean> VILLAGER_MADE = EntityDataManager.func_187226_a(DiamondGolemEntity.class, DataSerializers.field_187198_h);

    /**
     * Filter for the area-damage searches in SyncedAttackGoal, so entities for which func_70089_S
     * is false are skipped.
     */
    private static final Predicate<Entity> ALIVE = entity -> entity.func_70089_S();
    /**
     * Passed as the last argument of bodyguardPlayersGoal, so that goal only considers
     * PlayerEntity instances for which func_184812_l_ is false.
     */
    private static final Predicate<LivingEntity> NON_CREATIVE_PLAYER = entity -> {
        return entity instanceof PlayerEntity && !((PlayerEntity)entity).func_184812_l_();
    };

    /**
     * These five goals stay null until func_184651_r runs, and setExclusiveGoals adds or removes
     * them by reference, so they must be the same instances each time.
     */
    private Goal returnToVillageGoal;
    private Goal patrolVillageGoal;
    private Goal bodyguardVillagersGoal;
    private Goal bodyguardPlayersGoal;
    private Goal golemPatrolGoal;

    AnimationFactory factory = new AnimationFactory(this);

    public DiamondGolemEntity(EntityType<? extends DiamondGolemEntity> type, World world)
    {
        super(type, world);
        this.field_70138_W = 1.0F;
    }

    @Override
    protected void func_184651_r()
    {
        super.func_184651_r();
        // The two bodyguard goals share every numeric setting and differ only in the class they
        // follow and in the player filter.
        this.bodyguardPlayersGoal = new BodyguardNearestMobGoal<>(this, PlayerEntity.class, 1.0D, 15.0D, 5.0D, 20.0D, true, null, NON_CREATIVE_PLAYER);
        this.bodyguardVillagersGoal = new BodyguardNearestMobGoal<>(this, AbstractVillagerEntity.class, 1.0D, 15.0D, 5.0D, 20.0D, true, null, null);
        this.patrolVillageGoal = new PatrolVillageGoal(this, 1.0D);
        this.returnToVillageGoal = new ReturnToVillageGoal(this, 1.0D, false);
        this.golemPatrolGoal = new GolemPatrolGoal(this, GolemPatrolBeaconEntity.Type.DIAMOND);
        // SyncedAttackGoal (priority 3) comes before AttackGoal (priority 4). It claims only the
        // LOOK flag, so AttackGoal can keep moving toward the target while the swing plays.
        this.field_70714_bg.func_75776_a(3, new SyncedAttackGoal());
        this.field_70714_bg.func_75776_a(4, new AttackGoal(this));
        this.field_70714_bg.func_75776_a(5, new TryToRideHorseGoal());
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        // Any MobEntity that implements IMob becomes a target, except CreeperEntity.
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, MobEntity.class, 5, false, false, target -> {
            return target instanceof IMob && !(target instanceof CreeperEntity);
        }));
        this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
    }

    /**
     * Must run after func_184651_r, since it uses the goal fields built there. For villager-made
     * golems it removes the golemPatrol and player-bodyguard goals and adds return-to-village (2),
     * village patrol (4) and villager bodyguard (7). Otherwise it adds golemPatrol (6) and player
     * bodyguard (7). Both branches use priority 7 for their bodyguard goal.
     */
    public void setExclusiveGoals()
    {
        if (this.isVillagerMade())
        {
            this.field_70714_bg.func_85156_a(golemPatrolGoal);
            this.field_70714_bg.func_85156_a(bodyguardPlayersGoal);
            this.field_70714_bg.func_75776_a(2, returnToVillageGoal);
            this.field_70714_bg.func_75776_a(4, patrolVillageGoal);
            this.field_70714_bg.func_75776_a(7, bodyguardVillagersGoal);
        }
        else
        {
            this.field_70714_bg.func_75776_a(6, golemPatrolGoal);
            this.field_70714_bg.func_75776_a(7, bodyguardPlayersGoal);
        }
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)
    {
        if (worldIn instanceof ServerWorld)
            this.setExclusiveGoals();
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74757_a("VillagerMade", this.isVillagerMade());
    }

    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        // The flag must be restored before setExclusiveGoals, because that method branches on it;
        // a missing key reads as false, which selects the non-villager goal set.
        this.setVillagerMade(nbt.func_74767_n("VillagerMade"));
        if (this.field_70170_p instanceof ServerWorld)
            this.setExclusiveGoals();
    }

    // Ignores knockback
    @Override
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {}

    /**
     * True during the first 45 ticks of a shield bash: the counter starts at 65 and this holds
     * while it is 21 to 65. The hurt sound switches to the block sound during that time.
     */
    public boolean func_184585_cz()
    {
        return this.getShieldBashTicks() > 20;
    }

    /**
     * After super, allies are decided by type. A player counts only for golems that are not
     * villager made, a villager only for villager-made ones, and any Diamond or Netherite golem
     * counts either way. In every case both entities must have func_96124_cp() == null.
     * SyncedAttackGoal uses this to spare allies from its area damage.
     */
    @Override
    public boolean func_184191_r(Entity entityIn)
    {
        if (super.func_184191_r(entityIn))
            return true;
        if (!this.isVillagerMade() && entityIn instanceof PlayerEntity)
            return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
        else if (this.isVillagerMade() && entityIn instanceof AbstractVillagerEntity)
            return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
        else if (entityIn instanceof DiamondGolemEntity)
            return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
        else if (entityIn instanceof NetheriteGolemEntity)
            return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
        else
            return false;
    }

    @Override
    protected void func_70088_a()
    {
        // Super must register its own entries first; each DataParameter here must be registered
        // before the getters and setters below can read or write it.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
        this.field_70180_af.func_187214_a(SHIELD_BASH_TICKS, 0);
        this.field_70180_af.func_187214_a(STAMP_TICKS, 0);
        this.field_70180_af.func_187214_a(NOTICE_HORSE_TICKS, 0);
        this.field_70180_af.func_187214_a(CONFUSED_TICKS, 0);
        this.field_70180_af.func_187214_a(TARGETING, false);
        this.field_70180_af.func_187214_a(VILLAGER_MADE, false);
    }

    // Air supply never decreases
    @Override
    protected int func_70682_h(int air)
    {
        return air;
    }

    @Override
    public void func_70624_b(LivingEntity entity)
    {
        // The flag is set before super so it already matches the new target; a null argument
        // clears it.
        this.setTargeting(entity != null);
        super.func_70624_b(entity);
    }

    @Override
    public void func_70030_z()
    {
        super.func_70030_z();
        // The flag is cleared here only when field_72995_K is false, and only if the target is
        // gone or func_70089_S fails. The synced value then reaches the animation predicate.
        if (!this.field_70170_p.field_72995_K && (this.func_70638_az() == null || !this.func_70638_az().func_70089_S()))
            this.setTargeting(false);
        // Each counter falls by one per call and stops at 0, so a value of N set by a goal lasts N
        // calls. For example, an attack set to 30 reaches 10, its damage tick, after 20 calls.
        if (this.getAttackTicks() > 0)
            this.setAttackTicks(this.getAttackTicks() - 1);
        if (this.getShieldBashTicks() > 0)
            this.setShieldBashTicks(this.getShieldBashTicks() - 1);
        if (this.getStampTicks() > 0)
            this.setStampTicks(this.getStampTicks() - 1);
        if (this.getNoticeHorseTicks() > 0)
            this.setNoticeHorseTicks(this.getNoticeHorseTicks() - 1);
        if (this.getConfusedTicks() > 0)
            this.setConfusedTicks(this.getConfusedTicks() - 1);
    }

    public int getAttackTicks()
    {
        return this.field_70180_af.func_187225_a(ATTACK_TICKS);
    }

    public void setAttackTicks(int attackTicks)
    {
        this.field_70180_af.func_187227_b(ATTACK_TICKS, attackTicks);
    }

    public int getShieldBashTicks()
    {
        return this.field_70180_af.func_187225_a(SHIELD_BASH_TICKS);
    }

    public void setShieldBashTicks(int shieldBashTicks)
    {
        this.field_70180_af.func_187227_b(SHIELD_BASH_TICKS, shieldBashTicks);
    }

    public int getStampTicks()
    {
        return this.field_70180_af.func_187225_a(STAMP_TICKS);
    }

    public void setStampTicks(int stampTicks)
    {
        this.field_70180_af.func_187227_b(STAMP_TICKS, stampTicks);
    }

    public int getNoticeHorseTicks()
    {
        return this.field_70180_af.func_187225_a(NOTICE_HORSE_TICKS);
    }

    public void setNoticeHorseTicks(int noticeHorseTicks)
    {
        this.field_70180_af.func_187227_b(NOTICE_HORSE_TICKS, noticeHorseTicks);
    }

    public int getConfusedTicks()
    {
        return this.field_70180_af.func_187225_a(CONFUSED_TICKS);
    }

    public void setConfusedTicks(int confusedTicks)
    {
        this.field_70180_af.func_187227_b(CONFUSED_TICKS, confusedTicks);
    }

    public boolean isTargeting()
    {
        return this.field_70180_af.func_187225_a(TARGETING);
    }

    public void setTargeting(boolean targeted)
    {
        this.field_70180_af.func_187227_b(TARGETING, targeted);
    }

    public boolean isVillagerMade()
    {
        return this.field_70180_af.func_187225_a(VILLAGER_MADE);
    }

    public void setVillagerMade(boolean villagerMade)
    {
        this.field_70180_af.func_187227_b(VILLAGER_MADE, villagerMade);
    }

    /**
     * Starts from MonsterEntity's base attribute map and overrides seven attribute values through
     * chained func_233815_a_ calls; the result is a builder, not yet a finished map.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.5D).func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233819_b_, 20.5D).func_233815_a_(Attributes.field_233818_a_, 225.0D).func_233815_a_(Attributes.field_233826_i_, 3.5D).func_233815_a_(Attributes.field_233823_f_, 17.5D);
    }

    // Takes no fall damage
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier)
    {
        return false;
    }

    @Nullable
    protected SoundEvent func_184639_G()
    {
        return SoundEventInit.DIAMOND_GOLEM_IDLE.get();
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        // Chooses the block sound whenever func_184585_cz is true, that is, during the early part
        // of a shield bash.
        return this.func_184585_cz() ? SoundEventInit.DIAMOND_GOLEM_BLOCK.get() : SoundEventInit.DIAMOND_GOLEM_HURT.get();
    }

    @Nullable
    protected SoundEvent func_184615_bR()
    {
        return SoundEventInit.DIAMOND_GOLEM_DEATH.get();
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState state)
    {
        this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_STEP.get(), 1.0F, 1.0F);
    }

    /**
     * Handles approach and chasing at speed 2.0, but its hit step does no damage.
     */
    class AttackGoal extends MeleeAttackGoal
    {
        public AttackGoal(DiamondGolemEntity golem)
        {
            super(golem, 2.0D, false);
        }

        @Override
        public boolean func_75250_a()
        {
            return super.func_75250_a();
        }

        @Override
        public boolean func_75253_b()
        {
            return super.func_75253_b();
        }

        @Override
        protected double func_179512_a(LivingEntity attackTarget)
        {
            // Reach is the golem's func_213311_cf value times 3, squared, plus the target's
            // func_213311_cf value unsquared. For example, values of 2 and 0.6 give 6 * 6 + 0.6 =
            // 36.6.
            return (this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F) + attackTarget.func_213311_cf();
        }

        // Damage is dealt by SyncedAttackGoal instead
        @Override
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr)
        {
            this.func_234039_g_();
        }
    }

    /**
     * Runs the timed swing or shield bash. It starts a counter, lets func_70030_z count it down,
     * and deals damage when the counter hits a fixed value, so the hit lines up with the animation
     * that reads the same counter.
     */
    class SyncedAttackGoal extends Goal
    {
        public SyncedAttackGoal()
        {
            this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean func_75250_a()
        {
            // Starts only with a living target closer than 3 blocks and with both counters at 0,
            // so a new swing never overlaps one already running.
            return func_70638_az() != null && func_70638_az().func_70089_S() && func_70032_d(func_70638_az()) < 3.0F && getAttackTicks() == 0 && getShieldBashTicks() == 0;
        }

        @Override
        public boolean func_75253_b()
        {
            return getAttackTicks() > 0 || getShieldBashTicks() > 0;
        }

        @Override
        public void func_75249_e()
        {
            // nextInt(4) == 0 gives a 1 in 4 chance of a shield bash lasting 65 ticks; otherwise
            // it is a plain attack lasting 30 ticks.
            if (field_70146_Z.nextInt(4) == 0)
                setShieldBashTicks(65);
            else
                setAttackTicks(30);
        }

        @Override
        public void func_75246_d()
        {
            DiamondGolemEntity mob = DiamondGolemEntity.this;

            if (func_70638_az() != null && func_70638_az().func_70089_S())
                mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());

            // Fires once per attack, when the counter passes 10. The hit range here is 5 blocks,
            // wider than the 3 blocks needed to start. The target takes 25, and every living
            // non-allied entity in the target's box grown by 2, other than the golem, takes 15.
            // The target itself lies inside that box, so it is also passed to the loop.
            if (getAttackTicks() == 10)
            {
                if (mob != null && func_70638_az() != null && func_70638_az().func_70089_S() && func_70032_d(func_70638_az()) < 5.0F)
                {
                    mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 25.0F);
                    for (LivingEntity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(2.0D), DiamondGolemEntity.ALIVE))
                        if (entity != null && entity != mob && !func_184191_r(entity))
                            entity.func_70097_a(DamageSource.func_76358_a(mob), 15.0F);
                }
                // The distance check is repeated after damage is dealt, so if the first hit killed
                // the target, the miss sound plays.
                if (func_70638_az() != null && func_70638_az().func_70089_S() && func_70032_d(func_70638_az()) < 5.0F)
                    mob.func_184185_a(SoundEventInit.DIAMOND_GOLEM_ATTACK.get(), mob.func_70599_aP(), mob.func_70647_i());
                else
                    mob.func_184185_a(SoundEventInit.DIAMOND_GOLEM_ATTACK_MISS.get(), mob.func_70599_aP(), mob.func_70647_i());
            }

            // Fires once per bash, 50 ticks after it starts (65 down to 15). Unlike the attack
            // branch, it does not check func_70089_S on the target. It deals 10 to the target and
            // 10 to each non-allied living entity within the target's box grown by 4. The bash
            // sound plays whether or not anything was hit.
            if (getShieldBashTicks() == 15)
            {
                if (mob != null && func_70638_az() != null && func_70032_d(func_70638_az()) < 5.0F)
                {
                    mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 10.0F);
                    for (LivingEntity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(4.0D), DiamondGolemEntity.ALIVE))
                        if (entity != null && entity != mob && !func_184191_r(entity))
                            entity.func_70097_a(DamageSource.func_76358_a(mob), 10.0F);
                }
                mob.func_184185_a(SoundEventInit.DIAMOND_GOLEM_SHIELD_BASH.get(), mob.func_70599_aP(), mob.func_70647_i());
            }
        }

        @Override
        public void func_75251_c()
        {
            // Zeroing both counters ends any interrupted swing at once. It also lets func_75250_a
            // pass again, since that check needs both counters at 0.
            setAttackTicks(0);
            setShieldBashTicks(0);
        }
    }

    /**
     * A rare idle routine. The golem notices a nearby horse, walks to it, and tries to mount it.
     * After a failed mount, or a short ride that ends in a fall, it plays confused and stamp
     * animations before resetting.
     */
    class TryToRideHorseGoal extends Goal
    {
        public Predicate<LivingEntity> targetConditions = target -> target instanceof AbstractHorseEntity && target.func_70089_S();
        public AbstractHorseEntity targetedHorse = null;
        public boolean triedToRideHorse = false;
        public int stampDelay = 0;

        public TryToRideHorseGoal()
        {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        protected void findTargetHorse()
        {
            // Picks from horses within the golem's box grown by 20 blocks that pass
            // targetConditions; the golem's own coordinates are passed alongside the box.
            this.targetedHorse = DiamondGolemEntity.this.field_70170_p.func_225318_b(AbstractHorseEntity.class, (new EntityPredicate()).func_221012_a(this.targetConditions).func_221011_b(), DiamondGolemEntity.this, DiamondGolemEntity.this.func_226277_ct_(), DiamondGolemEntity.this.func_226280_cw_(), DiamondGolemEntity.this.func_226281_cx_(), DiamondGolemEntity.this.func_174813_aQ().func_186662_g(20.0D));
        }

        @Override
        public boolean func_75250_a()
        {
            // The search runs on every start check, so targetedHorse is overwritten even when the
            // goal does not start.
            this.findTargetHorse();
            // Needs no current target, a living horse, func_72935_r true, and a 1 in 6000 roll per
            // check, so the routine is rare.
            return DiamondGolemEntity.this.func_70638_az() == null && this.targetedHorse != null && this.targetedHorse.func_70089_S() && DiamondGolemEntity.this.field_70170_p.func_72935_r() && DiamondGolemEntity.this.field_70146_Z.nextInt(6000) == 0;
        }

        @Override
        public boolean func_75253_b()
        {
            return this.targetedHorse != null && this.targetedHorse.func_70089_S();
        }

        @Override
        public void func_75249_e()
        {
            super.func_75249_e();
            // Starts the 20-tick notice phase; until it expires, func_75246_d takes the else
            // branch and only stops navigation.
            DiamondGolemEntity.this.setNoticeHorseTicks(20);
        }

        @Override
        public void func_75251_c()
        {
            super.func_75251_c();
            this.targetedHorse = null;
            this.triedToRideHorse = false;
            this.stampDelay = 0;
        }

        @Override
        public void func_75246_d()
        {
            super.func_75246_d();
            DiamondGolemEntity mob = DiamondGolemEntity.this;

            // The approach phase runs only after the notice counter is 0 and before any ride
            // attempt has finished. Beyond 3 blocks the golem paths to the horse. In range and not
            // riding, it calls func_184220_m, and a false result marks the attempt as failed.
            // While riding, a 1 in 60 chance per call ends the ride.
            if (!this.triedToRideHorse && mob.getNoticeHorseTicks() <= 0)
            {
                if (mob.func_70032_d(this.targetedHorse) > 3.0F)
                    mob.func_70661_as().func_75497_a(this.targetedHorse, 1.0D);
                else if (!mob.func_184218_aH())
                    this.triedToRideHorse = !mob.func_184220_m(this.targetedHorse);
                else if (mob.func_184218_aH() && mob.field_70146_Z.nextInt(60) == 0)
                {
                    this.targetedHorse.func_190687_dF();
                    this.triedToRideHorse = true;
                    mob.func_184210_p();
                }
            }
            else
            {
                // Here, navigation is stopped on every call. stampDelay only counts once an
                // attempt has ended. At 1 it sets 25 confused ticks; at 40 it sets 50 stamp ticks.
                mob.func_70661_as().func_75499_g();
                if (this.triedToRideHorse)
                    this.stampDelay++;
                if (this.stampDelay == 1)
                    mob.setConfusedTicks(25);
                if (this.stampDelay == 40)
                    mob.setStampTicks(50);
                // When the stamp counter reaches 1, calling func_75251_c nulls targetedHorse, so
                // func_75253_b returns false and the goal ends.
                if (mob.getStampTicks() == 1)
                    this.func_75251_c();
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // The band is read before super so a change caused by this hit can be seen. For example,
        // with a maximum of 200, going from 160 (0.8, NONE) to 140 (0.7, LOW) plays the break
        // sound. The sound is skipped when super returns false.
        Cracks previousCracks = this.getCrackiness();
        boolean flag = super.func_70097_a(source, amount);
        if (flag && this.getCrackiness() != previousCracks)
            this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_BREAK.get(), 1.0F, 1.0F);
        return flag;
    }

    public DiamondGolemEntity.Cracks getCrackiness()
    {
        return DiamondGolemEntity.Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
    }

    /**
     * Maps the fraction of health left to a damage band; each constant holds the upper bound of
     * its band.
     */
    public enum Cracks
    {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorted by ascending bound: HIGH, MEDIUM, LOW, NONE. byFraction relies on this order to
         * return the smallest bound that exceeds the fraction.
         */
        private static final List<DiamondGolemEntity.Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((cracks) ->
        {
            return cracks.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Cracks(float fraction)
        {
            this.fraction = fraction;
        }

        /**
         * The first bound strictly above the fraction wins. For example, 0.44 is not below 0.25
         * but is below 0.5, giving MEDIUM. A fraction of 1.0 or more matches nothing and falls
         * back to NONE, so full health has no cracks.
         */
        public static DiamondGolemEntity.Cracks byFraction(float fraction)
        {
            for (DiamondGolemEntity.Cracks cracks : BY_DAMAGE)
                if (fraction < cracks.fraction)
                    return cracks;
            return NONE;
        }
    }

    @Override
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();
        // The conversion copies position, rotation, the func_175446_cd state and any custom name
        // to a new NetheriteGolemEntity. It calls func_110163_bv on it and fires Forge's
        // living-convert event before the new entity is added and this one removed. Villager-made
        // golems skip this branch.
        if (item == Items.field_234794_rw_ && !this.isVillagerMade())
        {
            NetheriteGolemEntity netheriteGolem = EntityTypeInit.NETHERITE_GOLEM.get().func_200721_a(this.field_70170_p);
            netheriteGolem.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, this.field_70125_A);
            netheriteGolem.func_94061_f(this.func_175446_cd());
            if (this.func_145818_k_())
            {
                netheriteGolem.func_200203_b(this.func_200201_e());
                netheriteGolem.func_174805_g(this.func_174833_aM());
            }
            netheriteGolem.func_110163_bv();
            ForgeEventFactory.onLivingConvert(this, netheriteGolem);
            this.field_70170_p.func_217376_c(netheriteGolem);
            this.func_70106_y();
            // The difference of two nextFloat values lies between -1 and 1, so the pitch falls
            // between 0.8 and 1.2.
            float pitch = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
            this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_REPAIR.get(), 1.0F, pitch);
            // The item is consumed only when field_75098_d is false for the player.
            if (!player.field_71075_bZ.field_75098_d)
                itemstack.func_190918_g(1);
            if (player instanceof ServerPlayerEntity)
            {
                // Only a ServerPlayerEntity can be granted the advancement, through its "upgraded"
                // criterion.
                Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("golemania:golemania/upgrade_diamond_golem"));
                ((ServerPlayerEntity)player).func_192039_O().func_192750_a(adv, "upgraded");
            }
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        else if (item != Items.field_151045_i)
            return ActionResultType.PASS;
        else
        {
            float healthBefore = this.func_110143_aJ();
            // Heals 50 and compares health before and after. An unchanged value, such as at full
            // health, returns PASS, so no item is used and no sound plays.
            this.func_70691_i(50.0F);
            if (this.func_110143_aJ() == healthBefore)
                return ActionResultType.PASS;
            else
            {
                float pitch = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
                this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_REPAIR.get(), 1.0F, pitch);
                if (!player.field_71075_bZ.field_75098_d)
                    itemstack.func_190918_g(1);
                return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
        }
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // One controller named "controller", driven by predicate on every animation update.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        // Checks run in priority order: notice, confused, stamp, shield bash, attack, then
        // movement. A limb swing between -0.15 and 0.15 counts as standing still and shows idle;
        // otherwise TARGETING chooses run over walk. Because the counters are in entity data, this
        // sees the values the goals set.
        if (this.getNoticeHorseTicks() > 0)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_notice_horse", true));
        else if (this.getConfusedTicks() > 0)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_confused", true));
        else if (this.getStampTicks() > 0)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_stamp", true));
        else if (this.getShieldBashTicks() > 0)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_shield_bash", true));
        else if (this.getAttackTicks() > 0)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_attack", true));
        else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_idle", true));
        else
        {
            if (this.isTargeting())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_run", true));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("diamond_golem_walk", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }
}
