/*
 * Drives a large rideable golem that starts hostile when forged and becomes friendly once its
 * pacify counter reaches zero. Eight synced data parameters hold the attack, load, reload, shoot
 * and knock-down countdowns, the ammo count, the pacify counter and a backing-up flag. The inner
 * goals start these timers, func_70030_z counts them down once per call, and the GeckoLib
 * predicate picks an animation from them. Whether the golem is friendly decides which targeting
 * goal may run, lets the golem be ridden, and makes the combat goals drop any ServerPlayerEntity
 * target. Interaction with held items lowers the pacify counter, repairs health, or mounts the
 * player.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.goals.BodyguardNearestMobGoal;
import com.raldalix.golemania.init.SoundEventInit;
import com.raldalix.golemania.interfaces.IForgeableMob;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ObsidianGolemEntity extends GolemEntity implements IAnimatable, IForgeableMob
{
	/**
	 * Synced countdowns and state shared by the goals, the tick method and the animation
	 * predicate; every countdown idles at 0 and counts as active while above 0.
	 */
	public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> LOAD_TICKS = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> RELOAD_TICKS = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SHOOT_TICKS = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> KNOCK_DOWN_TICKS = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    /**
     * Shots left before ReloadGoal runs; starts at 7 and is set back to 7 after loading or
     * reloading.
     */
    public static final DataParameter<Integer> AMMO = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    /**
     * Pacify counter: isFriendly is true at 0 or below, and onForged sets it to 3.
     */
    public static final DataParameter<Integer> PACIFY_STAGES = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Boolean> BACKING_UP = EntityDataManager.func_187226_a(ObsidianGolemEntity.class, DataSerializers.field_187198_h);
    /**
     * Filter for the area hit in SyncedAttackGoal, keeping only entities whose func_70089_S
     * returns true.
     */
    private static final Predicate<Entity> ALIVE = (entity) -> {return entity.func_70089_S();};
    /**
     * Follow filter for BodyguardNearestMobGoal: true only for a PlayerEntity whose func_184812_l_
     * is false.
     */
    private static final Predicate<LivingEntity> NON_CREATIVE_PLAYER = (player) -> {return player instanceof PlayerEntity && !((PlayerEntity) player).func_184812_l_();};
    /**
     * GeckoLib animation state for this instance, returned by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

	public ObsidianGolemEntity(EntityType<? extends ObsidianGolemEntity> type, World world)
	{
		super(type, world);
		this.field_70138_W = 1.0F;
	}

	@Override
	protected void func_184651_r()
	{
	    // Goals on field_70714_bg go from DoNothingGoal at 0 through combat goals at 1 to 4 to
	    // wandering and looking at 8 to 10. ReloadGoal and BackUpGoal share priority 1.
	    super.func_184651_r();
		this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
		this.field_70714_bg.func_75776_a(1, new ReloadGoal());
		this.field_70714_bg.func_75776_a(1, new BackUpGoal());
		this.field_70714_bg.func_75776_a(2, new ShootGoal());
		this.field_70714_bg.func_75776_a(3, new SyncedAttackGoal());
		this.field_70714_bg.func_75776_a(4, new AttackGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// The two TargetIfFriendlyGoal entries never run together. The first, with false, runs
		// only while the golem is hostile and picks any LivingEntity except a GolemForgeEntity.
		// The second, with true, runs only while it is friendly and picks only IMob mobs.
		this.field_70715_bh.func_75776_a(2, new TargetIfFriendlyGoal<LivingEntity>(this, false, LivingEntity.class, 5, false, false, (entity) ->
		{
			return !(entity instanceof GolemForgeEntity);
		}));
        this.field_70715_bh.func_75776_a(3, new TargetIfFriendlyGoal<MobEntity>(this, true, MobEntity.class, 5, false, false, (entity) ->
        {
            return entity instanceof IMob;
        }));
		// The golem follows a nearby player that passes NON_CREATIVE_PLAYER, but only while
		// isFriendly returns true.
		this.field_70714_bg.func_75776_a(7, new BodyguardNearestMobGoal<PlayerEntity>(this, PlayerEntity.class, 1.0D, 10.0F, 5.0F, 15.0F, true, this::isFriendly, NON_CREATIVE_PLAYER));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}

    /**
     * Called when the golem is forged. It becomes hostile and needs three pacifying interactions
     * in func_230254_b_ (3 to 2 to 1 to 0) before it turns friendly.
     */
    public void onForged()
    {
        this.setPacifyStages(3);
    }

	@Override
	public void func_213323_x_()
	{
		// Saves the three coordinates before the super call and restores them with func_70107_b
		// afterwards, so the golem stays in place whatever the super call does to its position.
		double d0 = this.func_226277_ct_();
		double d1 = this.func_226278_cu_();
		double d2 = this.func_226281_cx_();
        super.func_213323_x_();
        this.func_70107_b(d0, d1, d2);
	}

	@Override
	public EntitySize func_213305_a(Pose p_213305_1_)
	{
		// While knocked down the golem uses a fixed 3.5 by 1.5 size instead of the size from the
		// super call.
		return this.getKnockDownTicks() > 0 ? EntitySize.func_220314_b(3.5F, 1.5F) : super.func_213305_a(p_213305_1_);
	}

	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// A change to KNOCK_DOWN_TICKS runs func_213323_x_ again, so the size from func_213305_a
		// follows knock-down starting and ending.
		if (KNOCK_DOWN_TICKS.equals(key))
		{
			this.func_213323_x_();
			if (this.func_70090_H() && this.field_70146_Z.nextInt(20) == 0)
			{
				this.func_71061_d_();
			}
		}

        super.func_184206_a(key);
	}

	@Override
	public boolean func_213358_a(EntityType<?> type)
	{
	    // A friendly golem returns false for EntityType.field_200729_aH and defers to the super
	    // call for every other type.
	    if(this.isFriendly() && type == EntityType.field_200729_aH) return false;
		return super.func_213358_a(type);
	}

    public void func_70636_d()
    {
        // Maps the pacify counter to 3, 2 or 1 (counter at most 1, equal to 2, at least 3). The
        // chance of the hostile effect below is 1 in (mapped value × 5).
        int pacifyStagesReversed = 0;
        if(this.getPacifyStages() <= 1) pacifyStagesReversed = 3;
        else if(this.getPacifyStages() == 2) pacifyStagesReversed = 2;
        else if(this.getPacifyStages() >= 3) pacifyStagesReversed = 1;
        
        // The check is true only when nextInt returns mapped×5−1. For example, a counter of 3 maps
        // to 1, giving 1 in 5 ticks, while a counter of 1 maps to 3, giving 1 in 15. A friendly
        // golem skips this block.
        if(!this.isFriendly() && (pacifyStagesReversed * 5) - 1 - this.field_70146_Z.nextInt(pacifyStagesReversed * 5) == 0)
        {
            if(field_70170_p.field_72995_K)
            {
                // Inside that, a 1 in 24 chance plays SoundEvents.field_187597_B unless
                // func_174814_R is true, with volume 1 to 2 and pitch 0.3 to 1.0. Two particles
                // are spawned every time.
                if(this.field_70146_Z.nextInt(24) == 0 && !this.func_174814_R()) this.field_70170_p.func_184134_a(this.func_226277_ct_() + 0.5D, this.func_226278_cu_() + 0.5D, this.func_226281_cx_() + 0.5D, SoundEvents.field_187597_B, this.func_184176_by(), 1.0F + this.field_70146_Z.nextFloat(), this.field_70146_Z.nextFloat() * 0.7F + 0.3F, false);
                for(int i = 0; i < 2; ++i)
                {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.25D), this.func_226279_cv_(), this.func_226287_g_(0.25D), 0.0D, 0.0D, 0.0D);
                }
            }
        }
        super.func_70636_d();
    }

	@Nullable
	public Entity func_184179_bs()
	{
		// Returns the first entry of func_184188_bt, or null when the list is empty.
		return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
	}

	@Override
	public boolean func_82171_bF()
	{
		Entity entity = this.func_184179_bs();
		// Returns true only when the first passenger is a PlayerEntity; a non-player passenger or
		// no passenger gives false.
		if (!(entity instanceof PlayerEntity)) return false;
		else return true;
	}

	@Override
	public double func_70042_X()
	{
		return 3.5D;
	}

	@Override
	public void func_213352_e(Vector3d travelVector)
	{
		if (this.func_70089_S())
		{
			// Rider steering applies only when there are passengers, the first is a player, and
			// every countdown except load is idle. Otherwise control falls to the else branch with
			// field_70747_aH at 0.02.
			if (this.func_184207_aI() && this.func_82171_bF() && this.getReloadTicks() <= 0 && this.getAttackTicks() <= 0 && this.getShootTicks() <= 0 && this.getKnockDownTicks() <= 0)
			{
			    final LivingEntity rider = (LivingEntity)this.func_184179_bs();
				// Copies the rider's field_70177_z into all yaw fields and halves the rider's
				// field_70125_A, so the golem faces where the rider looks.
				this.field_70177_z = rider.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				this.field_70125_A = rider.field_70125_A * 0.5F;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				this.field_70761_aq = this.field_70177_z;
				this.field_70759_as = this.field_70761_aq;
				// Strafe input is halved. Zero or backward input is cut to a quarter, so -1.0 from
				// the rider becomes -0.25.
				float strafe = rider.field_70702_br * 0.5F;
				float forward = rider.field_191988_bg;
				if (forward <= 0.0F)
				{
					forward *= 0.25F;
				}
				this.field_70747_aH = this.func_70689_ay() * 0.1F;
				// When func_184186_bw is true the golem moves by the rider's input at the speed
				// from the Attributes.field_233821_d_ attribute. Otherwise, with a player rider,
				// func_213317_d gets Vector3d.field_186680_a.
				if (this.func_184186_bw())
				{
					this.func_70659_e((float)this.func_233637_b_(Attributes.field_233821_d_));
					super.func_213352_e(new Vector3d(strafe, travelVector.field_72448_b, forward));
				}
				else if (rider instanceof PlayerEntity)
				{
					this.func_213317_d(Vector3d.field_186680_a);
				}
				this.func_233629_a_(this, false);
			}
			else
			{
				this.field_70747_aH = 0.02F;
				super.func_213352_e(travelVector);
			}
		}
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity playerEntity, Hand hand)
	{
	    final ItemStack stack = playerEntity.func_184586_b(hand);
	    // First branch: a hostile, knocked-down golem given an Items.field_151131_as stack loses
	    // one pacify stage and its knock-down ends at once.
	    if (this.getKnockDownTicks() > 0 && !this.isFriendly() && stack.func_77973_b() == Items.field_151131_as)
		{
			this.setKnockDownTicks(0);
			this.setPacifyStages(this.getPacifyStages() - 1);
			this.func_184185_a(SoundEvents.field_187646_bt, 1.0F, 1.0F);
			if(this.getPacifyStages() <= 0)
			{
                // The stage that brings the counter to 0 or below also clears all three
                // target-related references, so the golem stops fighting at once.
                this.func_70624_b(null);
                this.func_70604_c(null);
                this.func_230246_e_(null);
			}
			// When func_184812_l_ is false for the player, the used stack is swapped for a new
			// Items.field_151133_ar stack.
			if (!playerEntity.func_184812_l_())
			{
				playerEntity.func_184609_a(hand);
				playerEntity.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
			}
			return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
        else if (stack.func_190926_b() && !this.func_184207_aI() && this.isFriendly() && this.getReloadTicks() <= 0 && this.getAttackTicks() <= 0 && this.getShootTicks() <= 0 && this.getKnockDownTicks() <= 0)
        {
            if(!this.field_70170_p.field_72995_K) playerEntity.func_184220_m(this);
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
		else
		{
		    final Item item = stack.func_77973_b();
			// Third branch: every item other than Items.field_221655_bP passes without effect.
			if (item != Items.field_221655_bP)
			{
				return ActionResultType.PASS;
			}
			else
			{
                float f = this.func_110143_aJ();
                // Tries to heal 50. If health did not change, as when already full, the result is
                // PASS and the item is kept.
                this.func_70691_i(50.0F);
                if (this.func_110143_aJ() == f)
                {
                    return ActionResultType.PASS;
                }
                else
                {
                    // Two random floats in [0, 1) give a pitch strictly between 0.8 and 1.2. One
                    // item is used up unless field_75098_d is set for the player.
                    float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
                    this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_REPAIR.get(), 1.0F, f1);
                    if (!playerEntity.field_71075_bZ.field_75098_d)
                    {
                        stack.func_190918_g(1);
                    }
                    return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
                }

			}
		}
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Default values for every synced parameter. Ammo starts full at 7, and pacify starts at
		// 0, so a golem not made through onForged or loaded from NBT is friendly.
		this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(LOAD_TICKS, 0);
		this.field_70180_af.func_187214_a(RELOAD_TICKS, 0);
		this.field_70180_af.func_187214_a(SHOOT_TICKS, 0);
		this.field_70180_af.func_187214_a(KNOCK_DOWN_TICKS, 0);
		this.field_70180_af.func_187214_a(AMMO, 7);
        this.field_70180_af.func_187214_a(PACIFY_STAGES, 0);
		this.field_70180_af.func_187214_a(BACKING_UP, false);
	}

	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		super.func_213281_b(nbt);
		// Only the pacify counter is saved. Timers, ammo and the backing-up flag go back to their
		// defaults from func_70088_a when loaded.
		nbt.func_74768_a("PacifyStages", this.getPacifyStages());
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		this.setPacifyStages(nbt.func_74762_e("PacifyStages"));
	}

    @Override
    public boolean func_213336_c(LivingEntity entity)
    {
        // Returns false for itself before the super call.
        return entity == this ? false : super.func_213336_c(entity);
    }

	@Override
	public boolean func_184191_r(Entity entity)
	{
	    // Besides the super result, two ObsidianGolemEntity golems count as allied only when
	    // neither has a func_96124_cp value. The first passenger also counts, so the area hit in
	    // SyncedAttackGoal never harms the rider.
	    if(super.func_184191_r(entity)) return true;
	    if(entity instanceof ObsidianGolemEntity)
        {
            return this.func_96124_cp() == null && entity.func_96124_cp() == null;
        }
        else if(entity == this.func_184179_bs()) return true;
        return false;
	}

	public void performRangedAttack(LivingEntity target, float distanceFactor)
	{
		// Aims from the golem toward a point 1.75 below the target's func_226280_cw_ height. The
		// horizontal gap d1 and d3 also lifts the aim by f, a value that grows with horizontal
		// distance (scaled by 0.2), so longer shots are aimed higher.
		ObsidianBulletEntity bullet = new ObsidianBulletEntity(this.field_70170_p, this);
		double d0 = target.func_226280_cw_() - 1.75D;
		double d1 = target.func_226277_ct_() - this.func_226277_ct_();
		double d2 = d0 - bullet.func_226278_cu_();
		double d3 = target.func_226281_cx_() - this.func_226281_cx_();
		final float f = MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F;
		bullet.func_70186_c(d1, d2 + f, d3, 1.0F, 2.0F);
		// Plays the shot sound at volume 2 with pitch 1/(0.8 to 1.2), which is between about 0.83
		// and 1.25.
		this.func_184185_a(SoundEventInit.TNT_GOLEM_SHOOT.get(), 2.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_217376_c(bullet);
	}

	public boolean func_205710_ba()
	{
		return true;
	}

	@Override
	protected int func_70682_h(int p_70682_1_)
	{
		// Returns the value it is given unchanged.
		return p_70682_1_;
	}
	
	@Override
	public void func_70624_b(LivingEntity livingEntity)
	{
	    // Any non-null value starts LOAD_TICKS at field_184245_j. While it counts down,
	    // DoNothingGoal runs and the load animation plays, and ammo is refilled on its last tick.
	    // A null value leaves the timer alone.
	    if(livingEntity != null) this.setLoadTicks(this.field_184245_j);
	    super.func_70624_b(livingEntity);
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		
        // Each call drops a ServerPlayerEntity target while the golem is friendly. The same check
        // is repeated at the start of most inner goals.
        if (!this.field_70170_p.field_72995_K && this.isFriendly() && this.func_70638_az() instanceof PlayerEntity && this.func_70638_az() instanceof ServerPlayerEntity)
        {
            this.func_70624_b(null);
            this.func_70604_c(null);
            this.func_230246_e_(null);
        }
		// A knocked-down golem throws off its passengers through func_184226_ay.
		if (this.func_184179_bs() != null && this.getKnockDownTicks() > 0)
		{
            this.func_184226_ay();
		}
		
        // Each countdown goes down by one per call and stops at 0. The goals compare against exact
        // values such as 13, 24 or 1, so the step size must stay at 1.
        if (this.getAttackTicks() > 0) this.setAttackTicks(this.getAttackTicks() - 1);
        if (this.getLoadTicks() > 0)
        {
            // The refill happens while the value is 1, just before it reaches 0, so a load ends
            // with 7 shots.
            if(this.getLoadTicks() == 1) this.setAmmo(7);
            this.setLoadTicks(this.getLoadTicks() - 1);
        }
        if (this.getReloadTicks() > 0) this.setReloadTicks(this.getReloadTicks() - 1);
        if (this.getShootTicks() > 0) this.setShootTicks(this.getShootTicks() - 1);
        if (this.getKnockDownTicks() > 0) this.setKnockDownTicks(this.getKnockDownTicks() - 1);
	}
	
	public int getAttackTicks()
	{
		return this.field_70180_af.func_187225_a(ATTACK_TICKS);
	}

	public void setAttackTicks(int attackTicks)
	{
		this.field_70180_af.func_187227_b(ATTACK_TICKS, attackTicks);
	}

	public int getLoadTicks()
	{
		return this.field_70180_af.func_187225_a(LOAD_TICKS);
	}

	public void setLoadTicks(int loadTicks)
	{
		this.field_70180_af.func_187227_b(LOAD_TICKS, loadTicks);
	}

    public int getReloadTicks()
    {
        return this.field_70180_af.func_187225_a(RELOAD_TICKS);
    }

    public void setReloadTicks(int reloadTicks)
    {
        this.field_70180_af.func_187227_b(RELOAD_TICKS, reloadTicks);
    }
    
    public int getShootTicks()
    {
        return this.field_70180_af.func_187225_a(SHOOT_TICKS);
    }

    public void setShootTicks(int shootTicks)
    {
        this.field_70180_af.func_187227_b(SHOOT_TICKS, shootTicks);
    }
	
	public int getKnockDownTicks()
	{
		return this.field_70180_af.func_187225_a(KNOCK_DOWN_TICKS);
	}

	public void setKnockDownTicks(int knockDownTicks)
	{
		this.field_70180_af.func_187227_b(KNOCK_DOWN_TICKS, knockDownTicks);
	}
	
    public boolean isBackingUp()
    {
        return this.field_70180_af.func_187225_a(BACKING_UP);
    }

    public void setBackingUp(boolean backingUp)
    {
        this.field_70180_af.func_187227_b(BACKING_UP, backingUp);
    }
	
    public int getAmmo()
    {
        return this.field_70180_af.func_187225_a(AMMO);
    }

    public void setAmmo(int ammo)
    {
        this.field_70180_af.func_187227_b(AMMO, ammo);
    }
    
    public int getPacifyStages()
    {
        return this.field_70180_af.func_187225_a(PACIFY_STAGES);
    }

    public void setPacifyStages(int stages)
    {
        this.field_70180_af.func_187227_b(PACIFY_STAGES, stages);
    }

    public boolean isFriendly()
    {
        // Zero or any negative counter counts as friendly. The interaction branch can push the
        // counter below 0.
        return this.getPacifyStages() <= 0;
    }
    
    public int getCreateAnimTickLength()
    {
        // A fixed length of 160 ticks.
        return 160;
    }

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
        // Builds on MonsterEntity.func_234295_eP_ and sets six attribute values: 1.5, 0.8, 0.4,
        // 30, 300 and 20.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.5D)
        		.func_233815_a_(Attributes.field_233820_c_, 0.8D).func_233815_a_(Attributes.field_233821_d_, 0.4F)
        		.func_233815_a_(Attributes.field_233819_b_, 30.0D).func_233815_a_(Attributes.field_233818_a_, 300.0D).func_233815_a_(Attributes.field_233823_f_, 20.0D);
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		// Always returns false.
		return false;
	}

	@Override
	protected SoundEvent func_184639_G()
	{
		return SoundEventInit.DIAMOND_GOLEM_IDLE.get();
	}

    @Override
	protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
	{
		return SoundEventInit.DIAMOND_GOLEM_HURT.get();
	}

    @Override
	protected SoundEvent func_184615_bR()
	{
		return SoundEventInit.DIAMOND_GOLEM_DEATH.get();
	}

    @Override
	protected void func_180429_a(BlockPos p_180429_1_, BlockState p_180429_2_)
	{
		// Every step plays the same sound at volume 1 and pitch 1.
		this.func_184185_a(SoundEventInit.COAL_GOLEM_STEP.get(), 1.0F, 1.0F);
	}

	@Override
	public void registerControllers(AnimationData data)
	{
		// One controller named controller with a 5 tick transition, driven by predicate.
		data.addAnimationController(new AnimationController<ObsidianGolemEntity>(this, "controller", 5F, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
	{
		// Picks one looping animation in order of priority: knock-down, load, reload, shoot,
		// attack, then idle or walk. When several timers run at once, the earliest in this chain
		// wins.
		if(this.getKnockDownTicks() > 0)
		{
            event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_knock_down", true));
		}
		else if(this.getLoadTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_load", true));
		}
		else if(this.getReloadTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_reload", true));
		}
		else if(this.getShootTicks() > 0)
		{
            event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_shoot", true));
		}
		else if(this.getAttackTicks() > 0)
		{
            event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_attack", true));
        }
		else if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_idle", true));
		}
		else
		{
		    if(this.isBackingUp()) event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_walk_backwards", true));
		    else event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_walk", true));
		}
		return PlayState.CONTINUE;
	}

	@Override
    public boolean func_70097_a(DamageSource p_70097_1_, float p_70097_2_)
    {
    	// The crack level must be read before the super call so a change caused by this hit can be
    	// seen. The break sound plays only when the hit landed and the crack level moved.
    	IronGolemEntity.Cracks cracks = this.getCrackiness();
    	boolean flag = super.func_70097_a(p_70097_1_, p_70097_2_);
    	if (flag && this.getCrackiness() != cracks)
    	{
            this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_BREAK.get(), 1.0F, 1.0F);
    	}
    	return flag;
    }

    public IronGolemEntity.Cracks getCrackiness()
    {
        // Crack level from the ratio of current to maximum health, worked out through
        // IronGolemEntity.Cracks.func_226515_a_.
        return IronGolemEntity.Cracks.func_226515_a_(this.func_110143_aJ() / this.func_110138_aP());
    }

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
    /**
     * Melee chase goal at speed 1.0 with false passed to MeleeAttackGoal. It refuses to start or
     * continue against a ServerPlayerEntity while the golem is friendly and clears that target
     * first.
     */
    class AttackGoal extends MeleeAttackGoal
    {
    	public AttackGoal(ObsidianGolemEntity golemEntity)
    	{
	    	super(golemEntity, 1.0D, false);
    	}

    	@Override
    	public boolean func_75250_a()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return super.func_75250_a();
    	}

    	@Override
    	public boolean func_75253_b()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return super.func_75253_b();
    	}

    	@Override
    	protected double func_179512_a(LivingEntity target)
    	{
    		// Reach grows with the golem's width squared: width w gives (w·3)² plus the target's
    		// width. For example, w = 2 and a target width of 0.6 give 36.6.
    		return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + target.func_213311_cf();
    	}

    	@Override
    	protected void func_190102_a(LivingEntity target, double distance)
    	{
    		// Replaces the parent handling with a single call to func_234039_g_. Hits on the
    		// target and those nearby come from SyncedAttackGoal, which runs at a higher priority.
    		this.func_234039_g_();
    	}
    }

    /**
     * Timed melee swing. It starts within 4 blocks of a target while ATTACK_TICKS is 0, runs 30
     * ticks, and lands its hit when the countdown reaches 13.
     */
    class SyncedAttackGoal extends Goal
    {
    	public SyncedAttackGoal()
    	{
    		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    	}

    	public boolean func_75250_a()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.func_70032_d(ObsidianGolemEntity.this.func_70638_az()) < 4.0F && ObsidianGolemEntity.this.getAttackTicks() == 0;
    	}

    	public boolean func_75253_b()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.getAttackTicks() > 0;
    	}

    	@Override
    	public void func_75249_e()
    	{
    		ObsidianGolemEntity.this.setAttackTicks(30);
    	}

    	@Override
    	public void func_75246_d()
    	{
    		ObsidianGolemEntity mobentity = ObsidianGolemEntity.this;
    		mobentity.func_70671_ap().func_75651_a(mobentity.func_70638_az(), mobentity.func_70646_bf(), mobentity.func_184649_cE());
    		// The hit lands 17 ticks into the 30 tick swing (30 − 17 = 13). The target is hit only
    		// if visible and within 6 blocks.
    		if (mobentity.getAttackTicks() == 13)
    		{
    		    if(mobentity.func_70685_l(mobentity.func_70638_az()) && mobentity.func_70032_d(mobentity.func_70638_az()) < 6.0F && mobentity.getAttackTicks() > 0) mobentity.func_70652_k(mobentity.func_70638_az());
                // Area hit: every living entity with func_70089_S true inside the target's box
                // grown by 2.5 takes 10 damage. The target itself, entities not in sight and
                // allies by func_184191_r are skipped. The area part runs even when the direct hit
                // was skipped.
                for (Entity entity : mobentity.field_70170_p.func_175647_a(LivingEntity.class, mobentity.func_70638_az().func_174813_aQ().func_186662_g(2.5D), ALIVE))
                {
                    if(entity != mobentity.func_70638_az() && mobentity.func_70685_l(entity) && mobentity.getAttackTicks() > 0 && !mobentity.func_184191_r(entity)) entity.func_70097_a(DamageSource.func_76358_a(mobentity), 10.0F);
                }
    		}
    	}

    	@Override
    	public void func_75251_c()
    	{
    		// Zeroes the countdown when the goal stops, so an interrupted swing cannot leave the
    		// attack animation playing.
    		ObsidianGolemEntity.this.setAttackTicks(0);
    	}
    }

    /**
     * Ranged attack that uses one ammo per 30 tick cycle. It starts only when the target is
     * visible, more than 7 and less than 15 blocks away, ammo is above 0 and SHOOT_TICKS is 0.
     */
    class ShootGoal extends Goal
    {
    	public ShootGoal()
    	{
    		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    	}

    	public boolean func_75250_a()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.func_70032_d(ObsidianGolemEntity.this.func_70638_az()) > 7.0F && ObsidianGolemEntity.this.func_70032_d(ObsidianGolemEntity.this.func_70638_az()) < 15.0F && ObsidianGolemEntity.this.getAmmo() > 0 && ObsidianGolemEntity.this.func_70685_l(ObsidianGolemEntity.this.func_70638_az()) && ObsidianGolemEntity.this.getShootTicks() == 0;
    	}

    	public boolean func_75253_b()
    	{
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
    		else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.func_70685_l(ObsidianGolemEntity.this.func_70638_az()) && ObsidianGolemEntity.this.getShootTicks() > 0;
    	}

    	@Override
    	public void func_75249_e()
    	{
            ObsidianGolemEntity.this.setShootTicks(30);
    	}

    	@Override
    	public void func_75246_d()
    	{
    		ObsidianGolemEntity mobentity = ObsidianGolemEntity.this;
    		mobentity.func_70671_ap().func_75651_a(mobentity.func_70638_az(), mobentity.func_70646_bf(), mobentity.func_184649_cE());
    		// The shot goes off 6 ticks into the cycle (30 − 6 = 24) if the target is still in
    		// sight. Seven shots empty the ammo, and ReloadGoal can then start.
    		if (mobentity.getShootTicks() == 24 && mobentity.func_70685_l(mobentity.func_70638_az()))
    		{
                mobentity.performRangedAttack(mobentity.func_70638_az(), 2.0F);
                mobentity.setAmmo(mobentity.getAmmo() - 1);
    		}
    	}

    	@Override
    	public void func_75251_c()
    	{
    		// Zeroes SHOOT_TICKS when the goal stops, so the next start check can pass.
    		ObsidianGolemEntity.this.setShootTicks(0);
    	}
    }

    /**
     * Refills ammo after a 100 tick reload once it reaches exactly 0. It is not gated by
     * friendliness and needs no target.
     */
    class ReloadGoal extends Goal
    {
        public ReloadGoal()
        {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a()
        {
            return ObsidianGolemEntity.this.getAmmo() == 0 && ObsidianGolemEntity.this.getReloadTicks() == 0;
        }

        public boolean func_75253_b()
        {
            return ObsidianGolemEntity.this.getReloadTicks() > 0;
        }

        @Override
        public void func_75249_e()
        {
            ObsidianGolemEntity.this.setReloadTicks(100);
        }

        @Override
        public void func_75246_d()
        {
        	// Ammo returns to 7 on the tick where the countdown reads 1. func_70030_z decrements
        	// the same countdown, so this refill and the one in func_70030_z cover the same
        	// moment.
        	if (ObsidianGolemEntity.this.getReloadTicks() == 1) ObsidianGolemEntity.this.setAmmo(7);
        }
        
        @Override
        public boolean func_220685_C_()
        {
            return false;
        }

        @Override
        public void func_75251_c()
        {
            // Zeroes RELOAD_TICKS on stop, so an interrupted reload leaves ammo at 0 and the start
            // check can pass again.
            ObsidianGolemEntity.this.setReloadTicks(0);
        }
    }

    /**
     * Retreats from a close target. It starts with a 1 in 5 chance per check when the target is
     * under 5 blocks away and no swing is running, and the BACKING_UP flag marks it for the
     * walk-backwards animation.
     */
    class BackUpGoal extends Goal
    {
        /**
         * Ticks since this retreat began; reset to 0 on each start.
         */
        public int backUpTime;

        public BackUpGoal()
        {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a()
        {
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
            else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.func_70032_d(ObsidianGolemEntity.this.func_70638_az()) < 5.0F && ObsidianGolemEntity.this.field_70146_Z.nextInt(5) == 0 && ObsidianGolemEntity.this.getAttackTicks() <= 0;
        }

        public boolean func_75253_b()
        {
            if (ObsidianGolemEntity.this.isFriendly() && ObsidianGolemEntity.this.func_70638_az() instanceof PlayerEntity && ObsidianGolemEntity.this.func_70638_az() instanceof ServerPlayerEntity)
            {
                ObsidianGolemEntity.this.func_70624_b(null);
                ObsidianGolemEntity.this.func_70604_c(null);
                ObsidianGolemEntity.this.func_230246_e_(null);
                return false;
            }
            else return ObsidianGolemEntity.this.func_70638_az() != null && ObsidianGolemEntity.this.func_70032_d(ObsidianGolemEntity.this.func_70638_az()) < 7.0F && ObsidianGolemEntity.this.isBackingUp();
        }

        @Override
        public void func_75249_e()
        {
            this.backUpTime = 0;
            ObsidianGolemEntity.this.setBackingUp(true);
        }

        @Override
        public void func_75246_d()
        {
        	ObsidianGolemEntity mobentity = ObsidianGolemEntity.this;
            ++this.backUpTime;
            
        	// Sets field_70177_z from field_70759_as through MathHelper.func_219800_b with a limit
        	// of 0.
        	mobentity.field_70177_z = MathHelper.func_219800_b(mobentity.field_70177_z, mobentity.field_70759_as, 0);
            // Pushes the golem away along the horizontal vector from the target, divided by ten
            // times the distance, which is floored at 0.001 to avoid dividing by zero. For
            // example, a target 4 blocks away straight along x gives a push of 4/40 = 0.1 per
            // tick.
            double d0 = mobentity.func_226277_ct_() - mobentity.func_70638_az().func_226277_ct_();
            double d1 = mobentity.func_226281_cx_() - mobentity.func_70638_az().func_226281_cx_();
            double d2 = Math.max(mobentity.func_70032_d(mobentity.func_70638_az()), 0.001D) * 10;
            mobentity.func_70024_g(d0 / d2, 0.0D, d1 / d2);
            // After 80 ticks the flag is cleared here, so func_75253_b fails on its next check.
            if (this.backUpTime >= 80) this.func_75251_c();
        }

        @Override
        public void func_75251_c()
        {
            ObsidianGolemEntity.this.setBackingUp(false);
        }
    }
	
    /**
     * Nearest-target picker that runs only when the golem's friendliness matches
     * isFriendlyAttacking. This lets one class serve both the hostile entry and the friendly entry
     * in func_184651_r.
     */
    class TargetIfFriendlyGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
    {
        /**
         * True means the goal works only while the golem is friendly; false means it works only
         * while the golem is hostile.
         */
        public boolean isFriendlyAttacking = false;

        public TargetIfFriendlyGoal(MobEntity entity, boolean isFriendlyAttacking, Class<T> targetClass, boolean checkSight)
        {
            super(entity, targetClass, checkSight, false);
            this.isFriendlyAttacking = isFriendlyAttacking;
        }

        public TargetIfFriendlyGoal(MobEntity entity, boolean isFriendlyAttacking, Class<T> targetClass, boolean checkSight, boolean nearbyOnly)
        {
            // Passes a fixed 10 and a null predicate to the super constructor.
            super(entity, targetClass, 10, checkSight, nearbyOnly, null);
            this.isFriendlyAttacking = isFriendlyAttacking;
        }

        @SuppressWarnings("rawtypes")
        public TargetIfFriendlyGoal(MobEntity entity, boolean isFriendlyAttacking, Class targetClass, int targetChance, boolean preValidate, boolean isNavigable, Predicate targetPredicate)
        {
            super(entity, targetClass, targetChance, preValidate, isNavigable, targetPredicate);
            this.isFriendlyAttacking = isFriendlyAttacking;
        }

        public boolean func_75250_a()
        {
            // When field_75308_c is positive, a check passes only if a random draw below it is 0.
            // For example, a value of 5 lets about one check in five go on.
            if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) return false;
            else if(ObsidianGolemEntity.this.isFriendly() != this.isFriendlyAttacking) return false;
            else
            {
            	// func_220778_g fills field_75309_a, and the goal starts only if it found one.
            	this.func_220778_g();
                return this.field_75309_a != null;
            }
        }
    }
	
    /**
     * Holds the MOVE, JUMP and LOOK flags at priority 0 while the golem carries a passenger, is
     * loading, or is knocked down. This keeps the other movement goals and AI looking from acting
     * during those states.
     */
    class DoNothingGoal extends Goal
    {
    	public DoNothingGoal()
    	{
    		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    	}

    	public boolean func_75250_a()
    	{
    		// Any one of the three conditions is enough. The goal stops on its own once none of
    		// them holds.
    		return ObsidianGolemEntity.this.func_184179_bs() != null || ObsidianGolemEntity.this.getLoadTicks() > 0 || ObsidianGolemEntity.this.getKnockDownTicks() > 0;
    	}

    	@Override
        public boolean func_220685_C_()
    	{
    		return false;
    	}
    }
}
