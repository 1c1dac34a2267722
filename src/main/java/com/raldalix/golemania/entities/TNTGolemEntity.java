/*
 * Defines a ranged and melee golem whose actions run on synced countdowns that func_70030_z lowers
 * by one per call. ShootGoal fires a TNTBulletEntity from a pool of 7 shots, ReloadGoal refills it
 * over 100 counts, and SyncedAttackGoal lands a timed melee hit with splash damage. PACIFY_STAGES
 * decides the golem's side, and the two TargetIfFriendlyGoal instances pick targets to match. A
 * knockdown freezes the golem through DoNothingGoal and flattens its size. Using
 * Items.field_151131_as on a knocked-down hostile golem removes one stage, and the block
 * Blocks.field_150335_W heals it.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.SoundEventInit;
import com.raldalix.golemania.interfaces.IForgeableMob;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.block.Blocks;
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
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TNTGolemEntity extends GolemEntity implements IAnimatable, IForgeableMob
{
	/**
	 * Synced counters for the melee swing, reload, shot and knockdown, each lowered by one per
	 * func_70030_z call down to zero; zero means idle.
	 */
	public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> RELOAD_TICKS = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> SHOOT_TICKS = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> KNOCK_DOWN_TICKS = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	/**
	 * Shots left, 7 when full; ShootGoal needs at least one, and ReloadGoal starts only at exactly
	 * zero.
	 */
	public static final DataParameter<Integer> AMMO = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	/**
	 * Stages left before the golem turns friendly; 0 or less counts as friendly, so a golem that
	 * onForged never touched starts out friendly.
	 */
	public static final DataParameter<Integer> PACIFY_STAGES = EntityDataManager.func_187226_a(TNTGolemEntity.class, DataSerializers.field_187192_b);
	private static final Predicate<Entity> ALIVE = (entity) -> {return entity.func_70089_S();};
	AnimationFactory factory = new AnimationFactory(this);

	public TNTGolemEntity(EntityType<? extends TNTGolemEntity> type, World world)
	{
		super(type, world);
		this.field_70138_W = 1.0F;
	}

	@Override
	protected void func_184651_r()
	{
		super.func_184651_r();
		// The priority numbers order the goals that share the MOVE flag: knockdown first, then
		// reload, shooting, the timed melee and the chase, so a running reload keeps the golem
		// from starting to shoot or swing.
		this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
		this.field_70714_bg.func_75776_a(1, new ReloadGoal());
		this.field_70714_bg.func_75776_a(2, new ShootGoal());
		this.field_70714_bg.func_75776_a(3, new SyncedAttackGoal());
		this.field_70714_bg.func_75776_a(4, new AttackGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// While hostile (the goal built with false), any LivingEntity except a GolemForgeEntity
		// can become the target; while friendly (the goal built with true), only IMob mobs can.
		this.field_70715_bh.func_75776_a(2, new TargetIfFriendlyGoal<LivingEntity>(this, false, LivingEntity.class, 5, false, false, (entity) ->
		{
			return !(entity instanceof GolemForgeEntity);
		}));
		this.field_70715_bh.func_75776_a(3, new TargetIfFriendlyGoal<MobEntity>(this, true, MobEntity.class, 5, false, false, (entity) ->
		{
			return entity instanceof IMob;
		}));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}

	// A forged golem has to be pacified three times
	@Override
	public void onForged()
	{
		this.setPacifyStages(3);
	}

	// Keeps its place when its size changes
	@Override
	public void func_213323_x_()
	{
		double d0 = this.func_226277_ct_();
		double d1 = this.func_226278_cu_();
		double d2 = this.func_226281_cx_();
		super.func_213323_x_();
		this.func_70107_b(d0, d1, d2);
	}

	// Lies flat while knocked down
	@Override
	public EntitySize func_213305_a(Pose pose)
	{
		// When knocked down, the box is 3.5 wide and 1.5 high from func_220314_b; otherwise the
		// pose decides.
		return this.getKnockDownTicks() > 0 ? EntitySize.func_220314_b(3.5F, 1.5F) : super.func_213305_a(pose);
	}

	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// Each change of KNOCK_DOWN_TICKS re-measures the golem, so the flat box appears when the
		// counter leaves 0 and goes away when it returns to 0.
		if (KNOCK_DOWN_TICKS.equals(key))
		{
			this.func_213323_x_();
		}

		super.func_184206_a(key);
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity playerEntity, Hand hand)
	{
		final ItemStack stack = playerEntity.func_184586_b(hand);
		// Pacifying needs all three: a running knockdown, a golem not yet friendly, and
		// Items.field_151131_as in that hand. The knockdown ends at once and one stage is removed.
		if (this.getKnockDownTicks() > 0 && !this.isFriendly() && stack.func_77973_b() == Items.field_151131_as)
		{
			this.setKnockDownTicks(0);
			this.setPacifyStages(this.getPacifyStages() - 1);
			this.func_184185_a(SoundEvents.field_187646_bt, 1.0F, 1.0F);
			// At zero the golem drops its target and the two other references cleared here; a
			// golem forged at 3 needs three separate knockdowns, each answered with the item,
			// before this happens.
			if (this.getPacifyStages() <= 0)
			{
				this.func_70624_b(null);
				this.func_70604_c(null);
				this.func_230246_e_(null);
			}
			// Unless func_184812_l_ is true for the player, the held item is replaced with
			// Items.field_151133_ar.
			if (!playerEntity.func_184812_l_())
			{
				playerEntity.func_184609_a(hand);
				playerEntity.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
			}
			return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
		else
		{
			final Item item = stack.func_77973_b();
			// Any item other than the block Blocks.field_150335_W passes, leaving the interaction
			// to other handlers.
			if (item != Blocks.field_150335_W.func_199767_j())
			{
				return ActionResultType.PASS;
			}
			else
			{
				float f = this.func_110143_aJ();
				this.func_70691_i(50.0F);
				// Heals up to 50; if health has not changed, the golem was already full, so
				// nothing is used and the interaction passes.
				if (this.func_110143_aJ() == f)
				{
					return ActionResultType.PASS;
				}
				else
				{
					// nextFloat minus nextFloat lies between -1 and 1, so the spread is under 0.2
					// either way and the pitch falls between 0.8 and 1.2.
					float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
					this.func_184185_a(SoundEventInit.TNT_GOLEM_REPAIR.get(), 1.0F, f1);
					// One item is used unless field_75098_d is set on the player's abilities.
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
		this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(RELOAD_TICKS, 0);
		this.field_70180_af.func_187214_a(SHOOT_TICKS, 0);
		this.field_70180_af.func_187214_a(KNOCK_DOWN_TICKS, 0);
		// A new golem starts with a full load of 7 shots and 0 pacify stages.
		this.field_70180_af.func_187214_a(AMMO, 7);
		this.field_70180_af.func_187214_a(PACIFY_STAGES, 0);
	}

	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		super.func_213281_b(nbt);
		// Only the pacify stages are saved; the counters and ammo fall back to their defaults when
		// the entity is reloaded, so it comes back with 7 shots.
		nbt.func_74768_a("PacifyStages", this.getPacifyStages());
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		this.setPacifyStages(nbt.func_74762_e("PacifyStages"));
	}

	// A pacified golem takes no player as its target, even one that hurt it
	@Override
	public void func_70624_b(LivingEntity target)
	{
		super.func_70624_b(this.isFriendly() && target instanceof PlayerEntity ? null : target);
	}

	// Never targets itself
	@Override
	public boolean func_213336_c(LivingEntity entity)
	{
		return entity == this ? false : super.func_213336_c(entity);
	}

	@Override
	public boolean func_184191_r(Entity entity)
	{
		// Besides the super check, two TNT golems are allies only when neither has a team, which
		// spares each from the other's splash damage.
		if (super.func_184191_r(entity)) {
			return true;
		}
		if (entity instanceof TNTGolemEntity)
		{
			return this.func_96124_cp() == null && entity.func_96124_cp() == null;
		}
		return false;
	}

	public void performRangedAttack(LivingEntity target, float distanceFactor)
	{
		TNTBulletEntity bullet = new TNTBulletEntity(this.field_70170_p, this);
		// Aims at the target's func_226280_cw_ value lowered by 1.75, measured from the bullet's
		// own height.
		double d0 = target.func_226280_cw_() - 1.75D;
		double d1 = target.func_226277_ct_() - this.func_226277_ct_();
		double d2 = d0 - bullet.func_226278_cu_();
		double d3 = target.func_226281_cx_() - this.func_226281_cx_();
		// The arc lift is a fifth of the horizontal distance: with dx 6 and dz 8 the distance is
		// 10, so 2 is added to the vertical aim.
		final float f = MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F;
		bullet.func_70186_c(d1, d2 + f, d3, 1.0F, 2.0F);
		// Volume is 2; the pitch is 1 divided by a value from 0.8 to 1.2, so it falls between
		// about 0.83 and 1.25.
		this.func_184185_a(SoundEventInit.TNT_GOLEM_SHOOT.get(), 2.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_217376_c(bullet);
	}

	// Air supply never decreases
	@Override
	protected int func_70682_h(int air)
	{
		return air;
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();

		// All four counters drop by one per call and stop at zero, so the goals' exact-value
		// checks, such as 24 or 13, see each value once.
		if (this.getAttackTicks() > 0) this.setAttackTicks(this.getAttackTicks() - 1);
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

	// Plays the stunned sound when a knockdown starts
	public void setKnockDownTicks(int knockDownTicks)
	{
		// The sound plays only when the counter goes from 0 to a positive count, not when a
		// running knockdown is extended.
		if (knockDownTicks > 0 && this.getKnockDownTicks() == 0)
		{
			this.func_184185_a(SoundEventInit.TNT_GOLEM_STUNNED.get(), 1.0F, 1.0F);
		}
		this.field_70180_af.func_187227_b(KNOCK_DOWN_TICKS, knockDownTicks);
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
		return this.getPacifyStages() <= 0;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.5D)
				.func_233815_a_(Attributes.field_233820_c_, 0.8D).func_233815_a_(Attributes.field_233821_d_, 0.4F)
				.func_233815_a_(Attributes.field_233819_b_, 30.0D).func_233815_a_(Attributes.field_233818_a_, 300.0D).func_233815_a_(Attributes.field_233823_f_, 20.0D);
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		return false;
	}

	@Override
	protected SoundEvent func_184639_G()
	{
		return SoundEventInit.TNT_GOLEM_IDLE.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource source)
	{
		return SoundEventInit.TNT_GOLEM_HURT.get();
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundEventInit.TNT_GOLEM_DEATH.get();
	}

	@Override
	public void registerControllers(AnimationData data)
	{
		data.addAnimationController(new AnimationController<TNTGolemEntity>(this, "controller", 5F, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
	{
		// The order gives priority: knockdown over reload over shot over melee. Only with all four
		// at zero does the limb swing choose, with a swing strictly inside ±0.15 giving idle and
		// anything else giving walk.
		if (this.getKnockDownTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_knock_down", true));
		}
		else if (this.getReloadTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_reload", true));
		}
		else if (this.getShootTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_shoot", true));
		}
		else if (this.getAttackTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_attack", true));
		}
		else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_idle", true));
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("tnt_golem_walk", true));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The crack level is read before super, so a hit that moves the health fraction into
		// another IronGolemEntity.Cracks level plays the break sound; a hit that super rejects
		// plays nothing.
		IronGolemEntity.Cracks cracks = this.getCrackiness();
		boolean flag = super.func_70097_a(source, amount);
		if (flag && this.getCrackiness() != cracks)
		{
			this.func_184185_a(SoundEventInit.TNT_GOLEM_BREAK.get(), 1.0F, 1.0F);
		}
		return flag;
	}

	public IronGolemEntity.Cracks getCrackiness()
	{
		return IronGolemEntity.Cracks.func_226515_a_(this.func_110143_aJ() / this.func_110138_aP());
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}

	class AttackGoal extends MeleeAttackGoal
	{
		public AttackGoal(TNTGolemEntity golemEntity)
		{
			super(golemEntity, 1.0D, false);
		}

		@Override
		protected double func_179512_a(LivingEntity target)
		{
			// Reach is (3 × the golem's func_213311_cf value) squared plus the target's value:
			// with 2.0 and 0.6 that is 36 + 0.6 = 36.6.
			return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + target.func_213311_cf();
		}

		// Damage is dealt by SyncedAttackGoal instead
		@Override
		protected void func_190102_a(LivingEntity target, double distance)
		{
			this.func_234039_g_();
		}
	}

	class SyncedAttackGoal extends Goal
	{
		public SyncedAttackGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a()
		{
			// Starts with a target closer than 4 and no swing counting.
			return TNTGolemEntity.this.func_70638_az() != null && TNTGolemEntity.this.func_70032_d(TNTGolemEntity.this.func_70638_az()) < 4.0F && TNTGolemEntity.this.getAttackTicks() == 0;
		}

		public boolean func_75253_b()
		{
			// Continues while the swing counts and a target exists; func_75251_c resets the
			// counter if the target is lost midway.
			return TNTGolemEntity.this.func_70638_az() != null && TNTGolemEntity.this.getAttackTicks() > 0;
		}

		@Override
		public void func_75249_e()
		{
			TNTGolemEntity.this.setAttackTicks(30);
		}

		@Override
		public void func_75246_d()
		{
			TNTGolemEntity mobentity = TNTGolemEntity.this;
			mobentity.func_70671_ap().func_75651_a(mobentity.func_70638_az(), mobentity.func_70646_bf(), mobentity.func_184649_cE());
			// The hit lands at 13, 17 counts after the start at 30. If the target is seen and
			// closer than 6, func_70652_k is called on it. Then each living, seen, non-allied
			// entity other than the target in the target's box grown by 2.5 takes 10 damage.
			if (mobentity.getAttackTicks() == 13)
			{
				if (mobentity.func_70685_l(mobentity.func_70638_az()) && mobentity.func_70032_d(mobentity.func_70638_az()) < 6.0F) mobentity.func_70652_k(mobentity.func_70638_az());
				for (Entity entity : mobentity.field_70170_p.func_175647_a(LivingEntity.class, mobentity.func_70638_az().func_174813_aQ().func_186662_g(2.5D), ALIVE))
				{
					if (entity != mobentity.func_70638_az() && mobentity.func_70685_l(entity) && !mobentity.func_184191_r(entity)) entity.func_70097_a(DamageSource.func_76358_a(mobentity), 10.0F);
				}
			}
		}

		@Override
		public void func_75251_c()
		{
			TNTGolemEntity.this.setAttackTicks(0);
		}
	}

	class ShootGoal extends Goal
	{
		public ShootGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a()
		{
			// Shoots only at a seen target strictly between 7 and 15, with ammo left and no shot
			// counting; closer targets are left to the melee goals.
			return TNTGolemEntity.this.func_70638_az() != null && TNTGolemEntity.this.func_70032_d(TNTGolemEntity.this.func_70638_az()) > 7.0F && TNTGolemEntity.this.func_70032_d(TNTGolemEntity.this.func_70638_az()) < 15.0F && TNTGolemEntity.this.getAmmo() > 0 && TNTGolemEntity.this.func_70685_l(TNTGolemEntity.this.func_70638_az()) && TNTGolemEntity.this.getShootTicks() == 0;
		}

		public boolean func_75253_b()
		{
			// Losing sight or the target ends the shot, and func_75251_c zeroes the counter, so a
			// shot stopped before 24 fires nothing and costs no ammo.
			return TNTGolemEntity.this.func_70638_az() != null && TNTGolemEntity.this.func_70685_l(TNTGolemEntity.this.func_70638_az()) && TNTGolemEntity.this.getShootTicks() > 0;
		}

		@Override
		public void func_75249_e()
		{
			// The primed sound plays at the start, 6 counts before the bullet leaves at 24.
			TNTGolemEntity.this.setShootTicks(30);
			TNTGolemEntity.this.func_184185_a(SoundEventInit.TNT_GOLEM_PRIMED.get(), 1.0F, 1.0F);
		}

		// Fires at tick 24 of the shot countdown
		@Override
		public void func_75246_d()
		{
			TNTGolemEntity mobentity = TNTGolemEntity.this;
			mobentity.func_70671_ap().func_75651_a(mobentity.func_70638_az(), mobentity.func_70646_bf(), mobentity.func_184649_cE());
			if (mobentity.getShootTicks() == 24 && mobentity.func_70685_l(mobentity.func_70638_az()))
			{
				mobentity.performRangedAttack(mobentity.func_70638_az(), 2.0F);
				// Each bullet costs one shot; after 7 shots ammo is 0 and ReloadGoal can start.
				mobentity.setAmmo(mobentity.getAmmo() - 1);
			}
		}

		@Override
		public void func_75251_c()
		{
			TNTGolemEntity.this.setShootTicks(0);
		}
	}

	class ReloadGoal extends Goal
	{
		public ReloadGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a()
		{
			// Starts only at exactly zero ammo, with or without a target.
			return TNTGolemEntity.this.getAmmo() == 0 && TNTGolemEntity.this.getReloadTicks() == 0;
		}

		public boolean func_75253_b()
		{
			return TNTGolemEntity.this.getReloadTicks() > 0;
		}

		@Override
		public void func_75249_e()
		{
			TNTGolemEntity.this.setReloadTicks(100);
		}

		@Override
		public void func_75246_d()
		{
			// Refills when the counter shows 1, its last nonzero value, 99 counts after the start
			// at 100.
			if (TNTGolemEntity.this.getReloadTicks() == 1) TNTGolemEntity.this.setAmmo(7);
		}

		@Override
		public boolean func_220685_C_()
		{
			return false;
		}

		@Override
		public void func_75251_c()
		{
			// Sets the counter to 0 when the goal ends; if it ends before the counter shows 1,
			// ammo stays 0 and a new 100-count reload starts.
			TNTGolemEntity.this.setReloadTicks(0);
		}
	}

	// Targets only while the golem is (or is not) pacified
	class TargetIfFriendlyGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
	{
		/**
		 * The side this goal serves: true searches only while the golem is friendly, false only
		 * while it is hostile.
		 */
		public boolean isFriendlyAttacking = false;

		public TargetIfFriendlyGoal(MobEntity entity, boolean isFriendlyAttacking, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> targetPredicate)
		{
			super(entity, targetClass, targetChance, checkSight, nearbyOnly, targetPredicate);
			this.isFriendlyAttacking = isFriendlyAttacking;
		}

		public boolean func_75250_a()
		{
			// Keeps the base goal's random gate: with field_75308_c at 5, only 1 call in 5 on
			// average goes on to search.
			if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) return false;
			else if (TNTGolemEntity.this.isFriendly() != this.isFriendlyAttacking) return false;
			else
			{
				// After func_220778_g, a non-null field_75309_a means a target was found and the
				// goal starts.
				this.func_220778_g();
				return this.field_75309_a != null;
			}
		}
	}

	class DoNothingGoal extends Goal
	{
		public DoNothingGoal()
		{
			// Claims move, jump and look at priority 0, so that while the golem is knocked down no
			// goal needing any of these can start.
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public boolean func_75250_a()
		{
			// Runs exactly while the knockdown counter is above zero; with no func_75253_b
			// override, the base Goal keeps it going while func_75250_a stays true.
			return TNTGolemEntity.this.getKnockDownTicks() > 0;
		}

		@Override
		public boolean func_220685_C_()
		{
			return false;
		}
	}
}
