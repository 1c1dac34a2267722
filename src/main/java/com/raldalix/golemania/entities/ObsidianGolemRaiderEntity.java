/*
 * Defines a large raider golem whose melee slam, bullet volleys, reloading, backing away and
 * knock-down are each driven by an integer countdown kept in synced entity data. Goals set a
 * countdown when they start, act when it reaches a fixed value, and clear it when they stop. Each
 * call of func_70030_z lowers every countdown by one and refills ammo when loading ends. The
 * animation predicate reads the same countdowns in a fixed order to pick a looping clip, so
 * behaviour and visuals stay in step. Knock-down also changes the hitbox size and holds the golem
 * still through a top-priority blocking goal.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.SoundEventInit;

import java.util.EnumSet;
import java.util.function.Predicate;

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
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.AbstractRaiderEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ObsidianGolemRaiderEntity extends AbstractRaiderEntity implements IAnimatable {
	/**
	 * Each counter below counts down toward zero in func_70030_z; a value above zero means that
	 * action is in progress.
	 */
	public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> LOAD_TICKS = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> RELOAD_TICKS = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> SHOOT_TICKS = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> KNOCK_DOWN_TICKS = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	/**
	 * Shots left; starts at 7 and is set back to 7 by either the load countdown or the reload
	 * countdown.
	 */
	public static final DataParameter<Integer> AMMO = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187192_b);
	/**
	 * Set only by BackUpGoal; the animation predicate reads it to choose the backwards walk.
	 */
	public static final DataParameter<Boolean> BACKING_UP = EntityDataManager.func_187226_a(ObsidianGolemRaiderEntity.class, DataSerializers.field_187198_h);
	/**
	 * Filter for the splash-damage search in SyncedAttackGoal.
	 */
	private static final Predicate<Entity> ALIVE = (Entity entity) -> entity.func_70089_S();
	AnimationFactory factory = new AnimationFactory(this);

	public ObsidianGolemRaiderEntity(EntityType<? extends ObsidianGolemRaiderEntity> type, World world) {
		super(type, world);
		field_70138_W = 1;
	}

	@Override
	protected void func_184651_r() {
		// Goals on field_70714_bg with a lower number are preferred. DoNothingGoal at 0 claims
		// movement, jump and look while loading or knocked down, so the combat goals, which all
		// need MOVE, wait then. The field_70715_bh entries choose the target that every
		// func_70638_az check in those goals depends on.
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
		this.field_70714_bg.func_75776_a(1, new ReloadGoal());
		this.field_70714_bg.func_75776_a(1, new BackUpGoal());
		this.field_70714_bg.func_75776_a(2, new ShootGoal());
		this.field_70714_bg.func_75776_a(3, new SyncedAttackGoal());
		this.field_70714_bg.func_75776_a(4, new AttackGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, AbstractRaiderEntity.class).func_220794_a());
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal<AbstractVillagerEntity>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal<IronGolemEntity>(this, IronGolemEntity.class, true));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}

	// Keeps the entity in place when its size changes
	@Override
	public void func_213323_x_() {
		double x = this.func_226277_ct_();
		double y = this.func_226278_cu_();
		double z = this.func_226281_cx_();
		// Position is read before the super call and written back after it, so any move the super
		// call makes is undone.
		super.func_213323_x_();
		this.func_70107_b(x, y, z);
	}

	@Override
	public EntitySize func_213305_a(Pose pose) {
		// While knocked down the box is 3.5 wide and 1.5 tall for any pose; otherwise the
		// inherited size applies.
		return getKnockDownTicks() > 0 ? EntitySize.func_220314_b(3.5F, 1.5F) : super.func_213305_a(pose);
	}

	@Override
	public void func_184206_a(DataParameter<?> parameter) {
		// Only a change to KNOCK_DOWN_TICKS refreshes the size, and since func_70030_z lowers that
		// value on each call, this runs on every call during a knock-down. Inside it, when
		// func_70090_H is true, a 1 in 20 roll calls func_71061_d_.
		if (KNOCK_DOWN_TICKS.equals(parameter)) {
			this.func_213323_x_();
			if (this.func_70090_H()) {
				if (this.field_70146_Z.nextInt(20) == 0) {
					this.func_71061_d_();
				}
			}
		}
		super.func_184206_a(parameter);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Defaults: every countdown idle at 0, a full load of 7 ammo, not backing up.
		this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(LOAD_TICKS, 0);
		this.field_70180_af.func_187214_a(RELOAD_TICKS, 0);
		this.field_70180_af.func_187214_a(SHOOT_TICKS, 0);
		this.field_70180_af.func_187214_a(KNOCK_DOWN_TICKS, 0);
		this.field_70180_af.func_187214_a(AMMO, 7);
		this.field_70180_af.func_187214_a(BACKING_UP, false);
	}

	@Override
	public boolean func_213336_c(LivingEntity target) {
		return super.func_213336_c(target);
	}

	@Override
	public boolean func_184191_r(Entity entity) {
		// Besides the inherited check, two of these golems count as allied when neither has a
		// func_96124_cp value, and the func_184179_bs entity counts as allied. SyncedAttackGoal
		// uses this to spare allies from splash damage.
		if (super.func_184191_r(entity)) {
			return true;
		}
		if (entity instanceof ObsidianGolemRaiderEntity) {
			return func_96124_cp() == null && entity.func_96124_cp() == null;
		} else if (entity == this.func_184179_bs()) {
			return true;
		}
		return false;
	}

	public void performRangedAttack(LivingEntity entity, float distanceFactor) {
		ObsidianBulletEntity obsidianBulletEntity = new ObsidianBulletEntity(this.field_70170_p, this);
		// The aim point is 1.75 below the target's func_226280_cw_, and its height difference is
		// measured from the bullet's own starting height.
		double d0 = entity.func_226280_cw_() - 1.75D;
		double d1 = entity.func_226277_ct_() - this.func_226277_ct_();
		double d2 = d0 - obsidianBulletEntity.func_226278_cu_();
		double d3 = entity.func_226281_cx_() - this.func_226281_cx_();
		// The vertical aim is raised by a fifth of the horizontal distance, so farther targets get
		// a higher shot: a target 10 blocks away horizontally adds 2.0.
		float compensationY = MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F;
		obsidianBulletEntity.func_70186_c(d1, d2 + compensationY, d3, 1, 2);
		// Pitch is 1 divided by a random value in [0.8, 1.2), so roughly 0.83 to 1.25.
		this.func_184185_a(SoundEventInit.TNT_GOLEM_SHOOT.get(), 2.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_217376_c(obsidianBulletEntity);
	}

	protected int func_70682_h(int air) {
		return air;
	}

	@Override
	public void func_70624_b(LivingEntity entity) {
		// Choosing a non-null target starts the load countdown at field_184245_j; DoNothingGoal
		// holds the golem still until it runs out.
		if (entity != null) {
			this.setLoadTicks(this.field_184245_j);
		}
		super.func_70624_b(entity);
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// While knocked down, func_184226_ay is called whenever func_184179_bs is non-null.
		if (this.func_184179_bs() != null) {
			if (this.getKnockDownTicks() > 0) {
				this.func_184226_ay();
			}
		}
		// Each countdown drops by one per call and stops at zero; goals compare against exact
		// values such as 13, 24 and 1, so each call must lower them by exactly one.
		if (getAttackTicks() > 0) {
			setAttackTicks(getAttackTicks() - 1);
		}
		if (getLoadTicks() > 0) {
			// The refill happens on the call that takes the load count from 1 to 0, so a load of
			// 20 refills on the 20th call.
			if (getLoadTicks() == 1) {
				setAmmo(7);
			}
			setLoadTicks(getLoadTicks() - 1);
		}
		if (getReloadTicks() > 0) {
			setReloadTicks(getReloadTicks() - 1);
		}
		if (getShootTicks() > 0) {
			setShootTicks(getShootTicks() - 1);
		}
		if (getKnockDownTicks() > 0) {
			setKnockDownTicks(getKnockDownTicks() - 1);
		}
	}

	/**
	 * These getters and setters go through field_70180_af, the synced data that the server sends
	 * to clients, where the animation predicate reads the same values.
	 */
	public int getAttackTicks() {
		return this.field_70180_af.func_187225_a(ATTACK_TICKS);
	}

	public void setAttackTicks(int attackTicks) {
		this.field_70180_af.func_187227_b(ATTACK_TICKS, attackTicks);
	}

	public int getLoadTicks() {
		return this.field_70180_af.func_187225_a(LOAD_TICKS);
	}

	public void setLoadTicks(int loadTicks) {
		this.field_70180_af.func_187227_b(LOAD_TICKS, loadTicks);
	}

	public int getReloadTicks() {
		return this.field_70180_af.func_187225_a(RELOAD_TICKS);
	}

	public void setReloadTicks(int reloadTicks) {
		this.field_70180_af.func_187227_b(RELOAD_TICKS, reloadTicks);
	}

	public int getShootTicks() {
		return this.field_70180_af.func_187225_a(SHOOT_TICKS);
	}

	public void setShootTicks(int shootTicks) {
		this.field_70180_af.func_187227_b(SHOOT_TICKS, shootTicks);
	}

	public int getKnockDownTicks() {
		return this.field_70180_af.func_187225_a(KNOCK_DOWN_TICKS);
	}

	public void setKnockDownTicks(int knockDownTicks) {
		this.field_70180_af.func_187227_b(KNOCK_DOWN_TICKS, knockDownTicks);
	}

	public int getAmmo() {
		return this.field_70180_af.func_187225_a(AMMO);
	}

	public void setAmmo(int ammo) {
		this.field_70180_af.func_187227_b(AMMO, ammo);
	}

	public boolean isBackingUp() {
		return this.field_70180_af.func_187225_a(BACKING_UP);
	}

	public void setBackingUp(boolean backingUp) {
		this.field_70180_af.func_187227_b(BACKING_UP, backingUp);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Starts from the MonsterEntity base attributes and overrides six of them with
		// func_233815_a_.
		return MonsterEntity.func_234295_eP_()
				.func_233815_a_(Attributes.field_233824_g_, 1.5D)
				.func_233815_a_(Attributes.field_233820_c_, 0.8)
				.func_233815_a_(Attributes.field_233821_d_, 0.4F)
				.func_233815_a_(Attributes.field_233819_b_, 30.0D)
				.func_233815_a_(Attributes.field_233818_a_, 300.0D)
				.func_233815_a_(Attributes.field_233823_f_, 20.0D);
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		// Always false, whatever the distance and multiplier.
		return false;
	}

	public boolean func_205710_ba() {
		return true;
	}

	protected SoundEvent func_184639_G() {
		return SoundEventInit.DIAMOND_GOLEM_IDLE.get();
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEventInit.DIAMOND_GOLEM_HURT.get();
	}

	protected SoundEvent func_184615_bR() {
		return SoundEventInit.DIAMOND_GOLEM_DEATH.get();
	}

	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Step sound at volume 0.5 and normal pitch, with the block ignored.
		this.func_184185_a(SoundEventInit.COAL_GOLEM_STEP.get(), 0.5F, 1.0F);
	}

	public void registerControllers(AnimationData data) {
		// One controller named controller with a 5-tick blend between clips, choosing its clip
		// through predicate.
		AnimationController<ObsidianGolemRaiderEntity> controller = new AnimationController<ObsidianGolemRaiderEntity>(this, "controller", 5, this::predicate);
		data.addAnimationController(controller);

	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// Checks run in a fixed order: knock-down, load, reload, shoot, attack, then movement. The
		// idle test on limb swing comes before the backing-up test, so a golem backing up with a
		// limb swing inside (-0.15, 0.15) shows idle, not the backwards walk. Every clip loops,
		// and CONTINUE keeps the controller running.
		if (getKnockDownTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_knock_down", true));
		} else if (getLoadTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_load", true));
		} else if (getReloadTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_reload", true));
		} else if (getShootTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_shoot", true));
		} else if (getAttackTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_attack", true));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_idle", true));
		} else if (isBackingUp()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_walk_backwards", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("obsidian_golem_walk", true));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// The crack stage is taken before damage so it can be compared afterwards; the break sound
		// plays only when the hit landed and moved health into a different stage.
		IronGolemEntity.Cracks cracks = this.getCrackiness();
		boolean flag = super.func_70097_a(source, amount);
		if (flag && this.getCrackiness() != cracks) {
			this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_BREAK.get(), 1.0F, 1.0F);
		}

		return flag;
	}

	public IronGolemEntity.Cracks getCrackiness() {
		// The stage comes from current health divided by func_110138_aP, passed to
		// IronGolemEntity.Cracks.
		return IronGolemEntity.Cracks.func_226515_a_(this.func_110143_aJ() / this.func_110138_aP());
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Plain melee chase at speed 1.0, at the lowest combat priority.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public AttackGoal(ObsidianGolemRaiderEntity golem) {
			super(golem, 1.0D, false);
		}

		@Override
		public boolean func_75250_a() {
			return super.func_75250_a();
		}

		@Override
		public boolean func_75253_b() {
			return super.func_75253_b();
		}

		protected double func_179512_a(LivingEntity target) {
			// Returns the square of three times this golem's func_213311_cf plus the target's
			// func_213311_cf unsquared; with widths of 2 and 0.6 that is 36 + 0.6 = 36.6.
			return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + target.func_213311_cf();
		}

		protected void func_190102_a(LivingEntity target, double distance) {
			// Replaces the inherited handling with a single func_234039_g_ call, ignoring target
			// and distance.
			this.func_234039_g_();
		}
	}

	/**
	 * Timed slam: a 30-tick countdown with the hit landing when ATTACK_TICKS reads 13.
	 */
	class SyncedAttackGoal extends Goal {
		public SyncedAttackGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			// Starts only with a target closer than 4 and no slam already counting down.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.func_70032_d(ObsidianGolemRaiderEntity.this.func_70638_az()) < 4.0F && ObsidianGolemRaiderEntity.this.getAttackTicks() == 0;
		}

		public boolean func_75253_b() {
			// Keeps running until func_70030_z brings ATTACK_TICKS to 0 or the target is lost;
			// distance is not checked again.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.getAttackTicks() > 0;
		}

		@Override
		public void func_75249_e() {
			// After 17 decrements the count reads 13 and the strike happens.
			ObsidianGolemRaiderEntity.this.setAttackTicks(30);
		}

		@Override
		public void func_75246_d() {
			ObsidianGolemRaiderEntity mob = ObsidianGolemRaiderEntity.this;
			mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());
			if (mob.getAttackTicks() == 13) {
				// The direct hit needs line of sight and a distance under 6, wider than the 4
				// needed to start, so a target that stepped back a little is still struck.
				if (mob.func_70685_l(mob.func_70638_az()) && mob.func_70032_d(mob.func_70638_az()) < 6.0F && mob.getAttackTicks() > 0) {
					mob.func_70652_k(mob.func_70638_az());
				}
				// Splash damage to others around the target
				for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(2.5D), ALIVE)) {
					// The search covers living, alive entities in the target's box grown by 2.5 on
					// each side. The target is left out here because the direct hit above handles
					// it, and each other one that is visible and not allied takes 10 damage from a
					// source tied to this golem.
					if (entity != mob.func_70638_az()) {
						if (mob.func_70685_l(entity) && mob.getAttackTicks() > 0) {
							if(!mob.func_184191_r(entity)) {
								entity.func_70097_a(DamageSource.func_76358_a(mob), 10F);
							}
						}
					}
				}
			}
		}

		@Override
		public void func_75251_c() {
			// Clearing the count on stop lets func_75250_a pass again, since it needs 0.
			ObsidianGolemRaiderEntity.this.setAttackTicks(0);
		}
	}

	/**
	 * Retreat: pushes the golem away from a close target for up to 80 ticks while BACKING_UP is
	 * set.
	 */
	class BackUpGoal extends Goal {
		/**
		 * Ticks since this retreat started; reset to 0 in func_75249_e.
		 */
		public int backUpTime;

		public BackUpGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			// Starts with a target nearer than 5, a 1 in 5 roll on each check, and no slam
			// counting down.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.func_70032_d(ObsidianGolemRaiderEntity.this.func_70638_az()) < 5.0F && ObsidianGolemRaiderEntity.this.field_70146_Z.nextInt(5) == 0 && ObsidianGolemRaiderEntity.this.getAttackTicks() <= 0;
		}

		public boolean func_75253_b() {
			// Continues while the target stays within 7 and BACKING_UP is still set, so clearing
			// the flag ends the goal.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.func_70032_d(ObsidianGolemRaiderEntity.this.func_70638_az()) < 7.0F && ObsidianGolemRaiderEntity.this.isBackingUp();
		}

		@Override
		public void func_75249_e() {
			this.backUpTime = 0;
			ObsidianGolemRaiderEntity.this.setBackingUp(true);
		}

		@Override
		public void func_75246_d() {
			ObsidianGolemRaiderEntity mob = ObsidianGolemRaiderEntity.this;
			this.backUpTime++;
			mob.field_70177_z = MathHelper.func_219800_b(mob.field_70177_z, mob.field_70759_as, 0.0F);
			// Push away from the target
			double d0 = mob.func_226277_ct_() - mob.func_70638_az().func_226277_ct_();
			double d1 = mob.func_226281_cx_() - mob.func_70638_az().func_226281_cx_();
			// The divisor is ten times the distance, with a floor of 0.001 so no division by zero
			// happens, which keeps the horizontal push at most 0.1. Example: a target 3 blocks
			// west on level ground gives d0 = 3 and d2 = 30, a push of 0.1 along x.
			double d2 = Math.max(mob.func_70032_d(mob.func_70638_az()), 0.001D) * 10;
			mob.func_70024_g(d0 / d2, 0, d1 / d2);
			// After 80 ticks the goal clears BACKING_UP itself, so the next func_75253_b check
			// fails and the goal stops.
			if (this.backUpTime >= 80) {
				this.func_75251_c();
			}
		}

		@Override
		public void func_75251_c() {
			ObsidianGolemRaiderEntity.this.setBackingUp(false);
		}
	}

	/**
	 * Ranged volley: one bullet per start, fired when SHOOT_TICKS reads 24.
	 */
	class ShootGoal extends Goal {
		public ShootGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			// Needs a target strictly between 7 and 15 away, ammo left, line of sight and no shot
			// in progress; the lower bound of 7 leaves closer targets to the melee and back-up
			// goals.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.func_70032_d(ObsidianGolemRaiderEntity.this.func_70638_az()) > 7.0F && ObsidianGolemRaiderEntity.this.func_70032_d(ObsidianGolemRaiderEntity.this.func_70638_az()) < 15.0F && ObsidianGolemRaiderEntity.this.getAmmo() > 0 && ObsidianGolemRaiderEntity.this.func_70685_l(ObsidianGolemRaiderEntity.this.func_70638_az()) && ObsidianGolemRaiderEntity.this.getShootTicks() == 0;
		}

		public boolean func_75253_b() {
			// Stops early if line of sight is lost; range is not checked again.
			return ObsidianGolemRaiderEntity.this.func_70638_az() != null && ObsidianGolemRaiderEntity.this.func_70685_l(ObsidianGolemRaiderEntity.this.func_70638_az()) && ObsidianGolemRaiderEntity.this.getShootTicks() > 0;
		}

		@Override
		public void func_75249_e() {
			// After 6 decrements the count reads 24 and the bullet is fired.
			ObsidianGolemRaiderEntity.this.setShootTicks(30);
		}

		@Override
		public void func_75246_d() {
			ObsidianGolemRaiderEntity mob = ObsidianGolemRaiderEntity.this;
			mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());
			// If sight is lost on the firing tick, no bullet is fired and no ammo is spent.
			if (mob.getShootTicks() == 24 && mob.func_70685_l(mob.func_70638_az())) {
				mob.performRangedAttack(mob.func_70638_az(), 2);
				// Seven shots empty the default load, after which ShootGoal can no longer start
				// and ReloadGoal can.
				mob.setAmmo(mob.getAmmo() - 1);
			}
		}

		@Override
		public void func_75251_c() {
			ObsidianGolemRaiderEntity.this.setShootTicks(0);
		}
	}

	/**
	 * Holds movement, jumping and looking at top priority while loading or knocked down.
	 */
	class DoNothingGoal extends Goal {
		public DoNothingGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public boolean func_75250_a() {
			return ObsidianGolemRaiderEntity.this.getLoadTicks() > 0 || ObsidianGolemRaiderEntity.this.getKnockDownTicks() > 0;
		}

		public boolean func_220685_C_() {
			return false;
		}
	}

	/**
	 * A 100-tick reload that sets ammo back to 7 near its end.
	 */
	class ReloadGoal extends Goal {
		public ReloadGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			// Starts only with no ammo and no reload already running.
			return ObsidianGolemRaiderEntity.this.getAmmo() == 0 && ObsidianGolemRaiderEntity.this.getReloadTicks() == 0;
		}

		public boolean func_75253_b() {
			return ObsidianGolemRaiderEntity.this.getReloadTicks() > 0;
		}

		@Override
		public void func_75249_e() {
			ObsidianGolemRaiderEntity.this.setReloadTicks(100);
		}

		@Override
		public void func_75246_d() {

			// Reload
			if (ObsidianGolemRaiderEntity.this.getReloadTicks() == 1) {
				ObsidianGolemRaiderEntity.this.setAmmo(7);
			}
		}

		public boolean func_220685_C_() {
			return false;
		}

		@Override
		public void func_75251_c() {
			// Clearing the count lets a later empty load start a new reload.
			ObsidianGolemRaiderEntity.this.setReloadTicks(0);
		}
	}

	@Override
	public void func_213660_a(int indexIn, boolean moving) {
		
	}

	@Override
	public boolean func_213637_dY() {
		return false;
	}

	@Override
	public SoundEvent func_213654_dW() {
		// Reuses the idle sound from func_184639_G.
		return this.func_184639_G();
	}
}
