/*
 * Defines a golem mob whose synced data (attack, strong-attack and dance countdowns, a kill count,
 * a targeting flag and a player-made flag) drives both its server-side AI and the animation chosen
 * by the client. func_184651_r registers the shared goals and builds four faction goals;
 * setExclusiveGoals later adds two of them, chosen by PLAYER_MADE, when the entity is read from
 * NBT or first spawned on a ServerWorld. SyncedAttackGoal starts a countdown, func_70030_z lowers
 * every countdown once per tick, and damage lands when a countdown reaches a fixed value. The
 * predicate picks the animation from those same counters, and damage thresholds and gold-ingot
 * repair play their own sounds.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.goals.BodyguardNearestMobGoal;
import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.piglin.AbstractPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinTasks;
import net.minecraft.entity.passive.GolemEntity;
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
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GoldenGolemEntity extends GolemEntity implements IAnimatable {
	/**
	 * All six keys are registered against this class and get their defaults in func_70088_a;
	 * because they are synced, the client animation predicate sees the values the server writes.
	 */
	public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> STRONG_ATTACK_TICKS = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> KILLS = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> DANCE_TICKS = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Boolean> TARGETING = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187198_h);
	public static final DataParameter<Boolean> PLAYER_MADE = EntityDataManager.func_187226_a(GoldenGolemEntity.class, DataSerializers.field_187198_h);

	/**
	 * Filter for the splash-damage searches in SyncedAttackGoal.func_75246_d.
	 */
	private static final Predicate<Entity> ALIVE = (entity) -> {
		return entity.func_70089_S();
	};
	/**
	 * Used only by bodyguardPlayersGoal, so it guards players for whom func_184812_l_ is false.
	 */
	private static final Predicate<LivingEntity> NON_CREATIVE_PLAYER = (entity) -> {
		return entity instanceof PlayerEntity && !((PlayerEntity) entity).func_184812_l_();
	};

	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * These four goals are built in func_184651_r but not registered there; setExclusiveGoals
	 * registers exactly two of them, depending on PLAYER_MADE.
	 */
	private Goal attackMonstersGoal;
	private Goal attackPlayersGoal;
	private Goal bodyguardPiglinsGoal;
	private Goal bodyguardPlayersGoal;

	public GoldenGolemEntity(EntityType<? extends GoldenGolemEntity> type, World worldIn) {
		super(type, worldIn);
		this.field_70138_W = 1.0F;
	}

	protected void func_184651_r() {
		super.func_184651_r();
		// Picks any IMob except creepers, with 5 passed as the interval argument.
		this.attackMonstersGoal = new NearestAttackableTargetGoal<>(this, MobEntity.class, 5, false, false, (entity) -> {
			return entity instanceof IMob && !(entity instanceof CreeperEntity);
		});
		// Uses the nested gold goal below through its three-argument constructor, so its own
		// random interval is 10.
		this.attackPlayersGoal = new NearestAttackableTargetWearingGoldGoal<>(this, PlayerEntity.class, true).func_190882_b(600);
		this.bodyguardPiglinsGoal = new BodyguardNearestMobGoal<>(this, AbstractPiglinEntity.class, 1.0D, 15.0F, 3.0F, 20.0F, true, null, null);
		this.bodyguardPlayersGoal = new BodyguardNearestMobGoal<>(this, PlayerEntity.class, 1.0D, 15.0F, 3.0F, 20.0F, true, null, NON_CREATIVE_PLAYER);
		// SyncedAttackGoal sits at priority 2, ahead of the chasing AttackGoal at 3;
		// setExclusiveGoals also adds at priorities 2 and 7.
		this.field_70714_bg.func_75776_a(2, new GoldenGolemEntity.SyncedAttackGoal());
		this.field_70714_bg.func_75776_a(3, new GoldenGolemEntity.AttackGoal(this));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, AbstractPiglinEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, MobEntity.class, 8.0F));
		// Both target goals share priority 1 and apply to both factions: retaliation and wither
		// skeletons.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, WitherSkeletonEntity.class, true).func_190882_b(600));

	}

	// Player-made golems hunt monsters and guard players; the others attack players and guard piglins.
	public void setExclusiveGoals() {
		// Reads PLAYER_MADE, so it has to run after the flag is set; func_70037_a calls
		// setPlayerMade first for that reason.
		if (isPlayerMade()) {
			this.field_70714_bg.func_75776_a(2, this.attackMonstersGoal);
			this.field_70714_bg.func_75776_a(7, this.bodyguardPlayersGoal);
		} else {
			this.field_70714_bg.func_75776_a(2, this.attackPlayersGoal);
			this.field_70714_bg.func_75776_a(7, this.bodyguardPiglinsGoal);
		}
	}

	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(STRONG_ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(KILLS, 0);
		this.field_70180_af.func_187214_a(DANCE_TICKS, 0);
		this.field_70180_af.func_187214_a(TARGETING, false);
		this.field_70180_af.func_187214_a(PLAYER_MADE, false);
	}

	protected SoundEvent func_184639_G() {
		return SoundEvents.field_242132_lc;
	}

	protected float func_70647_i() {
		// Example: if the parent returns 1.2, this golem uses 0.8.
		return super.func_70647_i() / 1.5F;
	}

	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// Saved under the same "PlayerMade" key that func_70037_a reads back.
		compound.func_74757_a("PlayerMade", this.isPlayerMade());
	}

	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.setPlayerMade(compound.func_74767_n("PlayerMade"));
		// Goals are added only on a ServerWorld, so client copies never receive the faction goals.
		if (this.field_70170_p instanceof ServerWorld) {
			this.setExclusiveGoals();
		}
	}

	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
		// On first spawn PLAYER_MADE still holds whatever was set before this call, false by
		// default, so an unchanged golem gets the player-hostile, piglin-guarding pair.
		if (worldIn instanceof ServerWorld) {
			this.setExclusiveGoals();
		}
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	public boolean isPlayerMade() {
		return this.field_70180_af.func_187225_a(PLAYER_MADE);
	}

	public void setPlayerMade(boolean playerMade) {
		this.field_70180_af.func_187227_b(PLAYER_MADE, playerMade);
	}

	public boolean func_213336_c(LivingEntity entity) {
		return super.func_213336_c(entity);
	}

	/**
	 * Decides who counts as an ally; the splash loops use it to spare allies. Past the parent
	 * check, each branch also needs both sides to have a null func_96124_cp. A wild golem allies
	 * with piglins, bastion netherite golems and wild golems; a player-made one allies with
	 * player-made golems and players.
	 */
	public boolean func_184191_r(Entity entity) {
		if (super.func_184191_r(entity)) {
			return true;
		}
		if (!this.isPlayerMade() && entity instanceof PiglinEntity) {
			return this.func_96124_cp() == null && entity.func_96124_cp() == null;
		} else if (entity instanceof GoldenGolemEntity && ((GoldenGolemEntity) entity).isPlayerMade() == this.isPlayerMade()) {
			return this.func_96124_cp() == null && entity.func_96124_cp() == null;
		} else if (!this.isPlayerMade() && entity instanceof NetheriteGolemBastionEntity) {
			return this.func_96124_cp() == null && entity.func_96124_cp() == null;
		} else {
			return this.isPlayerMade() && entity instanceof PlayerEntity && this.func_96124_cp() == null && entity.func_96124_cp() == null;
		}
	}

	// Never loses air.
	protected int func_70682_h(int air) {
		return air;
	}

	/**
	 * Keeps TARGETING in step with every target assignment, including the one from the gold goal,
	 * so the client can choose the run animation.
	 */
	public void func_70624_b(LivingEntity entity) {
		this.setTargeting(entity != null);
		super.func_70624_b(entity);
	}

	public void func_70030_z() {
		super.func_70030_z();

		// Only the server clears the flag, once the target is null or no longer passes
		// func_70089_S.
		if (!this.field_70170_p.field_72995_K && (this.func_70638_az() == null || !this.func_70638_az().func_70089_S())) {
			this.setTargeting(false);
		}

		// Each countdown drops by one per tick and stops at zero.
		if (this.getAttackTicks() > 0) {
			this.setAttackTicks(this.getAttackTicks() - 1);
		}

		if (this.getStrongAttackTicks() > 0) {
			this.setStrongAttackTicks(this.getStrongAttackTicks() - 1);
		}

		if (this.getDanceTicks() > 0) {
			this.setDanceTicks(this.getDanceTicks() - 1);
		}

		// Kills are counted in func_241847_a. Example: the 20th kill happens while a target is
		// still set, so nothing changes until TARGETING turns false; then kills reset to 0 and the
		// dance runs for 200 ticks.
		if (this.getKills() >= 20 && !this.isTargeting()) {
			this.setKills(0);
			this.setDanceTicks(200);
		}
	}

	/**
	 * Returns the same height for every pose.
	 */
	public float func_213307_e(Pose pose) {
		return 1.85F;
	}

	public void func_241847_a(ServerWorld world, LivingEntity entity) {
		// Counts the kill before the parent handling runs.
		this.setKills(this.getKills() + 1);
		super.func_241847_a(world, entity);
	}

	public int getAttackTicks() {
		return this.field_70180_af.func_187225_a(ATTACK_TICKS);
	}

	public void setAttackTicks(int value) {
		this.field_70180_af.func_187227_b(ATTACK_TICKS, value);
	}

	public int getStrongAttackTicks() {
		return this.field_70180_af.func_187225_a(STRONG_ATTACK_TICKS);
	}

	public void setStrongAttackTicks(int value) {
		this.field_70180_af.func_187227_b(STRONG_ATTACK_TICKS, value);
	}

	public int getDanceTicks() {
		return this.field_70180_af.func_187225_a(DANCE_TICKS);
	}

	public void setDanceTicks(int value) {
		this.field_70180_af.func_187227_b(DANCE_TICKS, value);
	}

	public int getKills() {
		return this.field_70180_af.func_187225_a(KILLS);
	}

	public void setKills(int value) {
		this.field_70180_af.func_187227_b(KILLS, value);
	}

	public boolean isTargeting() {
		return this.field_70180_af.func_187225_a(TARGETING);
	}

	public void setTargeting(boolean value) {
		this.field_70180_af.func_187227_b(TARGETING, value);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.25D).func_233815_a_(Attributes.field_233820_c_, 0.9D).func_233815_a_(Attributes.field_233821_d_, 0.175F).func_233815_a_(Attributes.field_233819_b_, 17.5F).func_233815_a_(Attributes.field_233818_a_, 100D).func_233815_a_(Attributes.field_233823_f_, 15D);
	}

	// Takes no fall damage.
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_187602_cF;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}

	protected void func_180429_a(BlockPos pos, BlockState state) {
		this.func_184185_a(SoundEvents.field_219648_fh, 1.0F, 1.0F);
	}

	public void registerControllers(AnimationData animationData) {
		// One controller with a transition length of 5 ticks; each animation step asks predicate
		// which clip to play.
		animationData.addAnimationController(new AnimationController<>(this, "controller", 5F, this::predicate));
	}

	/**
	 * Picks the first match in this order: strong attack, attack, standing still (limb swing
	 * strictly between -0.15 and 0.15) with dance or idle, then run if targeting, else walk.
	 * Example: limb swing 0.3 with a target gives run; dance ticks only show while nearly still.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		if (this.getStrongAttackTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_strong_attack", true));
		} else if (this.getAttackTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_attack", true));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			if (this.getDanceTicks() > 0) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_dance", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_idle", true));
			}
		} else if (this.isTargeting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_run", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("golden_golem_walk", true));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Chases the target at speed 2.0 and never deals damage itself.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public AttackGoal(GoldenGolemEntity golemEntity) {
			super(golemEntity, 2.0D, false);
		}

		public boolean func_75250_a() {
			return super.func_75250_a();
		}

		public boolean func_75253_b() {
			return super.func_75253_b();
		}

		/**
		 * Reach is the squared value of three times this golem's width, plus the target's width.
		 * Example: widths 1.4 and 0.6 give 4.2 × 4.2 + 0.6 = 18.24.
		 */
		protected double func_179512_a(LivingEntity attackTarget) {
			return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf();
		}

		// Damage is dealt by SyncedAttackGoal; this goal only resets its attack cooldown.
		protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
			this.func_234039_g_();
		}
	}

	/**
	 * Runs the timed attack. It starts only within 3 blocks of a live target while both countdowns
	 * are zero, and keeps running within 5 blocks while either countdown is above zero. It claims
	 * only the LOOK flag.
	 */
	class SyncedAttackGoal extends Goal {

		public SyncedAttackGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
		}

		@Override
		public boolean func_75250_a() {
			return GoldenGolemEntity.this.func_70638_az() != null && GoldenGolemEntity.this.func_70638_az().func_70089_S() && GoldenGolemEntity.this.func_70032_d(GoldenGolemEntity.this.func_70638_az()) < 3F && GoldenGolemEntity.this.getAttackTicks() == 0 && GoldenGolemEntity.this.getStrongAttackTicks() == 0;
		}

		@Override
		public boolean func_75253_b() {
			return GoldenGolemEntity.this.func_70638_az() != null && GoldenGolemEntity.this.func_70638_az().func_70089_S() && GoldenGolemEntity.this.func_70032_d(GoldenGolemEntity.this.func_70638_az()) < 5F && (GoldenGolemEntity.this.getAttackTicks() > 0 || GoldenGolemEntity.this.getStrongAttackTicks() > 0);
		}

		@Override
		public void func_75249_e() {
			// One start in three, on average, is a strong attack of 40 ticks; the rest are normal
			// attacks of 35 ticks.
			if (GoldenGolemEntity.this.field_70146_Z.nextInt(3) == 0) {
				GoldenGolemEntity.this.setStrongAttackTicks(40);
			} else {
				GoldenGolemEntity.this.setAttackTicks(35);
			}
		}

		/**
		 * The countdowns fall in func_70030_z. The normal hit fires at 10 (35 − 25) and the strong
		 * hit at 15 (40 − 25), so both land 25 ticks after the start.
		 */
		public void func_75246_d() {
			GoldenGolemEntity mob = GoldenGolemEntity.this;
			mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());

			// Hits land partway through the animation, then splash onto nearby non-allies.
			if (mob.getAttackTicks() == 10) {
				mob.func_70652_k(mob.func_70638_az());
				// The box is the target's own box grown by 0.5, so the target itself is in the
				// list and takes the 7.5 splash as well, unless func_184191_r counts it as an
				// ally.
				for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(0.5D), ALIVE)) {
					if (!mob.func_184191_r(entity)) {
						entity.func_70097_a(DamageSource.func_76358_a(mob), 7.5F);
					}
				}
			}

			// A strong attack deals 25 straight to the target, then 12.5 to every non-ally in a
			// box grown by 1.25.
			if (mob.getStrongAttackTicks() == 15) {
				mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 25F);
				for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(1.25D), ALIVE)) {
					if (!mob.func_184191_r(entity)) {
						entity.func_70097_a(DamageSource.func_76358_a(mob), 12.5F);
					}
				}
			}
		}

		@Override
		public void func_75251_c() {
			// Clearing both counters lets func_75250_a start a new swing and drops the client back
			// out of the attack animations.
			GoldenGolemEntity.this.setAttackTicks(0);
			GoldenGolemEntity.this.setStrongAttackTicks(0);
		}
	}

	/**
	 * Target goal that accepts a found target only when PiglinTasks.func_234460_a_ returns true
	 * for it. The result goes to the mob in func_75249_e.
	 */
	public class NearestAttackableTargetWearingGoldGoal<T extends LivingEntity> extends TargetGoal {
		protected final Class<T> targetType;
		protected final int randomInterval;
		protected LivingEntity target;
		protected EntityPredicate targetConditions;

		public NearestAttackableTargetWearingGoldGoal(MobEntity entity, Class<T> targetClass, boolean checkSight) {
			this(entity, targetClass, checkSight, false);
		}

		public NearestAttackableTargetWearingGoldGoal(MobEntity entity, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
			this(entity, targetClass, 10, checkSight, nearbyOnly, null);
		}

		public NearestAttackableTargetWearingGoldGoal(MobEntity entity, Class<T> targetClass, int interval, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<LivingEntity> targetPredicate) {
			super(entity, checkSight, nearbyOnly);
			this.targetType = targetClass;
			this.randomInterval = interval;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
			this.targetConditions = (new EntityPredicate()).func_221013_a(this.func_111175_f()).func_221012_a(targetPredicate);
		}

		public boolean func_75250_a() {
			// Example: with interval 10, each check goes on only when nextInt(10) is 0, so roughly
			// one call in ten searches; an interval of 0 skips this gate.
			if (this.randomInterval > 0 && this.field_75299_d.func_70681_au().nextInt(this.randomInterval) != 0) {
				return false;
			} else {
				this.findTarget();
				return this.target != null && PiglinTasks.func_234460_a_(this.target);
			}
		}

		protected AxisAlignedBB getTargetSearchArea(double targetDistance) {
			// Grows the mob's box by the follow distance horizontally but only by 4 vertically.
			return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
		}

		protected void findTarget() {
			// Other classes use the box search; player classes use a lookup that takes no box and
			// uses the mob's position.
			if (this.targetType != PlayerEntity.class && this.targetType != ServerPlayerEntity.class) {
				this.target = this.field_75299_d.field_70170_p.func_225318_b(this.targetType, this.targetConditions, this.field_75299_d, this.field_75299_d.func_226277_ct_(), this.field_75299_d.func_226280_cw_(), this.field_75299_d.func_226281_cx_(), this.getTargetSearchArea(this.func_111175_f()));
			} else {
				this.target = this.field_75299_d.field_70170_p.func_217372_a(this.targetConditions, this.field_75299_d, this.field_75299_d.func_226277_ct_(), this.field_75299_d.func_226280_cw_(), this.field_75299_d.func_226281_cx_());
			}

		}

		public void func_75249_e() {
			// Goes through the overridden func_70624_b, so TARGETING is set as well.
			this.field_75299_d.func_70624_b(this.target);
			super.func_75249_e();
		}

		public void setTarget(@Nullable LivingEntity target) {
			this.target = target;
		}
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		// The state is read before the hit is applied, so the break sound plays only when this hit
		// moves health into a different Cracks band and the parent accepted the damage.
		Cracks previousCracks = this.getCrackiness();
		boolean flag = super.func_70097_a(source, amount);
		if (flag && this.getCrackiness() != previousCracks) {
			this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_BREAK.get(), 1.0F, 1.0F);
		}
		return flag;
	}

	public Cracks getCrackiness() {
		// Health divided by max health, between 0 and 1 for a living golem.
		return Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
	}

	public enum Cracks {
		NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);

		/**
		 * Sorted by ascending threshold: HIGH 0.25, MEDIUM 0.5, LOW 0.75, NONE 1.0.
		 */
		private static final List<Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((cracks) -> {
			return cracks.fraction;
		})).collect(ImmutableList.toImmutableList());
		private final float fraction;

		private Cracks(float fraction) {
			this.fraction = fraction;
		}

		/**
		 * Returns the first state whose threshold is above the fraction. Example: 0.6 misses 0.25
		 * and 0.5 and gives LOW; 0.2 gives HIGH; 1.0 matches none and gives NONE.
		 */
		public static Cracks byFraction(float fraction) {
			for (Cracks cracks : BY_DAMAGE) {
				if (fraction < cracks.fraction) {
					return cracks;
				}
			}
			return NONE;
		}
	}

	// Gold ingots repair the golem.
	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		// Any other item passes so other handling can run. A gold ingot heals 20, and if health
		// does not change (already full) it also passes without using the ingot.
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();
		if (item != Items.field_151043_k) {
			return ActionResultType.PASS;
		} else {
			float f = this.func_110143_aJ();
			this.func_70691_i(20.0F);
			if (this.func_110143_aJ() == f) {
				return ActionResultType.PASS;
			} else {
				// Pitch varies randomly between 0.9 and 1.1 around 1.0.
				float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
				this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_REPAIR.get(), 1.0F, f1);
				// The ingot is used up unless field_75098_d is set on the player.
				if (!player.field_71075_bZ.field_75098_d) {
					itemstack.func_190918_g(1);
				}
				return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}
		}
	}
}
