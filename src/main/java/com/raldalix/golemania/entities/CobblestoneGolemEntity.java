/*
 * Defines a golem that primes a fuse while its swell goal runs and then bursts into fifteen
 * fragment entities. Bursting makes a blast that breaks no blocks. The swell goal writes a
 * positive swell direction into synced data; each tick adds that direction to the swell counter
 * and calls explode once it reaches maxSwell. A separate synced reform counter counts down each
 * living update; while it is positive, a top-priority goal holds movement and look, and the reform
 * animation plays. Damage is mapped through the Cracks enum, and a sound plays when the crack
 * level changes.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CobblestoneGolemEntity extends GolemEntity implements IAnimatable {
	/**
	 * Synced step added to swell every tick; its default of -1 is registered in func_70088_a, and
	 * the swell goal sets it to 1.
	 */
	private static final DataParameter<Integer> DATA_SWELL_DIR = EntityDataManager.func_187226_a(CobblestoneGolemEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> DATA_IS_IGNITED = EntityDataManager.func_187226_a(CobblestoneGolemEntity.class, DataSerializers.field_187198_h);
	/**
	 * Previous tick's swell, kept so getSwelling can interpolate between ticks for rendering.
	 */
	private int oldSwell;
	private int swell;
	/**
	 * Fuse length in ticks: with direction 1, swell climbs from 0 to 60 in 60 ticks and then
	 * explodes.
	 */
	private int maxSwell = 60;
	private int explosionRadius = 5;
	/**
	 * Synced counter lowered by one per living update; while above zero, DoNothingGoal blocks
	 * other goals and the reform animation plays.
	 */
	public static final DataParameter<Integer> REFORM_TICKS = EntityDataManager.func_187226_a(CobblestoneGolemEntity.class, DataSerializers.field_187192_b);
	AnimationFactory factory = new AnimationFactory(this);

	public CobblestoneGolemEntity(EntityType<? extends CobblestoneGolemEntity> entityType, World world) {
		super(entityType, world);
		this.field_70138_W = 1.0F;
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// At priority 0 this goal claims MOVE, JUMP and LOOK while reforming, so lower-priority
		// goals needing those flags, including the MOVE-based swell goal, cannot run.
		this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
		this.field_70714_bg.func_75776_a(2, new CobblestoneGolemSwellGoal(this));
		this.field_70714_bg.func_75776_a(3, new AvoidEntityGoal<>(this, OcelotEntity.class, 6.0F, 1.0D, 1.0D));
		this.field_70714_bg.func_75776_a(3, new AvoidEntityGoal<>(this, CatEntity.class, 6.0F, 1.0D, 1.0D));
		this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 1.0D, false));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
		// Only mobs marked IMob are chosen as targets, with creepers left out.
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, MobEntity.class, 5, false, false, (entity) -> {
			return entity instanceof IMob && !(entity instanceof CreeperEntity);
		}));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Defaults must be registered here before any getter or setter reads these keys.
		this.field_70180_af.func_187214_a(DATA_SWELL_DIR, -1);
		this.field_70180_af.func_187214_a(DATA_IS_IGNITED, false);
		this.field_70180_af.func_187214_a(REFORM_TICKS, 0);
	}

	/**
	 * Saves this entity to NBT.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// Written as short and byte, so larger values wrap when saved.
		compound.func_74777_a("Fuse", (short) this.maxSwell);
		compound.func_74774_a("ExplosionRadius", (byte) this.explosionRadius);
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// Tag type 99 accepts any numeric tag; missing keys leave the field defaults in place.
		if (compound.func_150297_b("Fuse", 99)) {
			this.maxSwell = compound.func_74765_d("Fuse");
		}

		if (compound.func_150297_b("ExplosionRadius", 99)) {
			this.explosionRadius = compound.func_74771_c("ExplosionRadius");
		}
	}

	/**
	 * Called frequently so the entity can update its state every tick as required.
	 * For example, zombies and skeletons use this to react to sunlight and start to
	 * burn.
	 */
	@Override
	public void func_70071_h_() {
		// The fuse only advances while the entity is alive.
		if (this.func_70089_S()) {
			this.oldSwell = this.swell;
			int i = this.getSwellDir();
			// The primed sound plays just once, on the first tick that a positive direction meets
			// a swell of 0.
			if (i > 0 && this.swell == 0) {
				this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_PRIMED.get(), 1.0F, 0.5F);
			}

			// Swell is clamped to the range 0 to maxSwell: a direction of -1 drains it to 0, while
			// +1 fills it until it triggers the explosion.
			this.swell += i;
			if (this.swell < 0) {
				this.swell = 0;
			}

			if (this.swell >= this.maxSwell) {
				this.swell = this.maxSwell;
				this.explode();
			}
		}

		super.func_70071_h_();
	}

	private void explode() {
		// Each particle starts at a random point within the bounding box, with horizontal speed in
		// [-1, 1) and a downward speed in (-1, 0].
		for (int i = 0; i < 300; i++) {
			this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.5D), this.func_226279_cv_() - 0.25D, this.func_226287_g_(0.5D), (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(),
					(this.field_70146_Z.nextDouble() - 0.5D) * 2.0D);
		}

		for (int i = 0; i < 500; i++) {
			this.field_70170_p.func_195594_a(ParticleTypes.field_218417_ae, this.func_226282_d_(0.5D), this.func_226279_cv_() - 0.25D, this.func_226287_g_(0.5D), (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(),
					(this.field_70146_Z.nextDouble() - 0.5D) * 2.0D);
		}

		// The blast, the sound, the fragment spawning and the removal happen only on the server
		// side.
		if (!this.field_70170_p.field_72995_K) {
			// Mode NONE makes the explosion damage entities without breaking blocks.
			Explosion.Mode mode = Explosion.Mode.NONE;
			this.field_70729_aU = true;
			this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionRadius, mode);
			// The pitch is (1 + (a - b) * 0.2) * 0.7, so it falls between 0.56 and 0.84.
			this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_EXPLODE.get(), 6.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
			ITextComponent itextcomponent = this.func_200201_e();
			boolean flag = this.func_175446_cd();

			// Variants come out as one fragment of variant 0 (l = 0), four of variant 2 (l = 1..4)
			// and ten of variant 1 (l = 5..14).
			for (int l = 0; l < 15; l++) {
				// Each fragment copies the golem's persistence, name, AI-disabled state and
				// invulnerability.
				CobblestoneFragmentEntity fragment = EntityTypeInit.COBBLESTONE_FRAGMENT.get().func_200721_a(this.field_70170_p);
				if (this.func_104002_bU()) {
					fragment.func_110163_bv();
				}

				if (l <= 0) {
					fragment.setVariant(0);
				} else if (l <= 4) {
					fragment.setVariant(2);
				} else if (l > 4) {
					fragment.setVariant(1);
				}

				fragment.func_200203_b(itextcomponent);
				fragment.func_94061_f(flag);
				// The golem's current health is split evenly, so a golem at 150 health yields
				// fragments of 10 each.
				fragment.func_70606_j(this.func_110143_aJ() / 15f);
				fragment.func_184224_h(this.func_190530_aW());
				// Fragments spawn half a block above the golem's position, each with a random yaw.
				fragment.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
				// Fragments join the golem's team when it has one.
				if (this.func_96124_cp() != null) {
					Scoreboard scoreboard = this.field_70170_p.func_96441_U();
					scoreboard.func_197901_a(fragment.func_195047_I_(), scoreboard.func_96508_e(this.func_96124_cp().func_96661_b()));
				}

				// The added velocity is within [-1.6, 1.6) on each horizontal axis and between 0.1
				// and 0.35 upward.
				fragment.func_213317_d(fragment.func_213322_ci().func_72441_c(this.field_70146_Z.nextFloat() * 1.6F * 2.0F - 1.6F, this.field_70146_Z.nextFloat() * 0.25F + 0.1F, this.field_70146_Z.nextFloat() * 1.6F * 2.0F - 1.6F));
				this.field_70170_p.func_217376_c(fragment);
			}

			// The golem is removed, so only its fragments remain.
			this.func_70106_y();
		}
	}

	/**
	 * Params: (Float)Render tick. Returns the intensity of the golem's flash when
	 * it is ignited.
	 */
	@OnlyIn(Dist.CLIENT)
	public float getSwelling(float partialTicks) {
		// The interpolated swell is divided by maxSwell - 2; with 60, a swell of 58 gives 1.0, and
		// 60 gives about 1.03.
		return MathHelper.func_219799_g(partialTicks, this.oldSwell, this.swell) / (this.maxSwell - 2);
	}

	/**
	 * Returns the swell direction: -1 when idle, 1 when 'in fuse'.
	 */
	public int getSwellDir() {
		return this.field_70180_af.func_187225_a(DATA_SWELL_DIR);
	}

	/**
	 * Sets the state of the golem, -1 to idle and 1 to be 'in fuse'.
	 */
	public void setSwellDir(int swellDir) {
		this.field_70180_af.func_187227_b(DATA_SWELL_DIR, swellDir);
	}

	/**
	 * Returns the amount it is given unchanged, so the value passed in is never lowered.
	 */
	protected int func_70682_h(int air) {
		return air;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// The counter stops at zero and does not go negative.
		if (this.getReformTicks() > 0) {
			this.setReformTicks(this.getReformTicks() - 1);
		}
	}

	public int getReformTicks() {
		return this.field_70180_af.func_187225_a(REFORM_TICKS);
	}

	public void setReformTicks(int reformTicks) {
		this.field_70180_af.func_187227_b(REFORM_TICKS, reformTicks);
	}

	/**
	 * Starts from the shared monster attribute set and overrides six attributes; the maximum
	 * health set here is the divisor used by getCrackiness.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.275F).func_233815_a_(Attributes.field_233819_b_, 17.5D)
				.func_233815_a_(Attributes.field_233818_a_, 200.0D).func_233815_a_(Attributes.field_233826_i_, 5.0D)
				.func_233815_a_(Attributes.field_233823_f_, 15.0D);
	}

	/**
	 * Ignores both the distance and the multiplier and returns false.
	 */
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEventInit.COBBLESTONE_GOLEM_HURT.get();
	}

	protected SoundEvent func_184615_bR() {
		return SoundEventInit.COBBLESTONE_GOLEM_DEATH.get();
	}

	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_STEP.get(), 1.0F, 1.0F);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// One controller with a transition length of 2, whose animation is chosen each frame by
		// predicate.
		data.addAnimationController(new AnimationController<>(this, "controller", 2, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// Reforming takes precedence; otherwise a limb swing strictly between -0.15 and 0.15
		// counts as standing still, and anything beyond that plays the walk loop.
		if (this.getReformTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("cobblestone_golem_reform", true));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("cobblestone_golem_idle", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("cobblestone_golem_walk", true));
		}

		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public class CobblestoneGolemSwellGoal extends Goal {
		private final CobblestoneGolemEntity golem;
		private LivingEntity target;

		public CobblestoneGolemSwellGoal(CobblestoneGolemEntity golem) {
			this.golem = golem;
			// Claims only MOVE, so looking and targeting goals keep running during the fuse.
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			LivingEntity livingentity = this.golem.func_70638_az();
			// Runs while the fuse is already primed, or while the target's squared distance is
			// under 12, which is about 3.46 blocks.
			return this.golem.getSwellDir() > 0 || livingentity != null && this.golem.func_70068_e(livingentity) < 12.0D;
		}

		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		@Override
		public void func_75249_e() {
			// Stops the current path so the golem stands still once the fuse starts.
			this.golem.func_70661_as().func_75499_g();
			this.target = this.golem.func_70638_az();
		}

		/**
		 * Reset the task's internal state. Called when this task is interrupted by
		 * another one
		 */
		@Override
		public void func_75251_c() {
			this.target = null;
		}

		/**
		 * Keep ticking a continuous task that has already been started
		 */
		@Override
		public void func_75246_d() {
			// Sets the direction to 1 on every tick the goal is active.
			this.golem.setSwellDir(1);
		}
	}

	class DoNothingGoal extends Goal {
		public DoNothingGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public boolean func_75250_a() {
			// Runs only while the reform counter is positive; with no tick of its own, it simply
			// holds its flags.
			return CobblestoneGolemEntity.this.getReformTicks() > 0;
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Reads the crack level before damage is applied, so it can be compared with the level
		// afterwards.
		CobblestoneGolemEntity.Cracks cracks = this.getCrackiness();
		boolean flag = super.func_70097_a(source, amount);
		if (flag && this.getCrackiness() != cracks) {
			this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_BREAK.get(), 1.0F, 1.0F);
		}

		return flag;
	}

	public CobblestoneGolemEntity.Cracks getCrackiness() {
		// Passes health divided by maximum health, for example 120 / 200 = 0.6, which maps to LOW.
		return CobblestoneGolemEntity.Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
	}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();
		// Any other item passes the interaction on unchanged.
		if (item != Items.field_221585_m) {
			return ActionResultType.PASS;
		} else {
			float f = this.func_110143_aJ();
			// Heals 15; if health did not change, for instance because it was already full, the
			// item is not used up.
			this.func_70691_i(15.0F);
			if (this.func_110143_aJ() == f) {
				return ActionResultType.PASS;
			} else {
				// The pitch is randomised between 0.8 and 1.2.
				float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
				this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_REPAIRED.get(), 1.0F, f1);
				// Players in creative mode keep the item; all others lose one.
				if (!player.field_71075_bZ.field_75098_d) {
					itemstack.func_190918_g(1);
				}

				// Reports success on the client and consumption on the server.
				return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}
		}
	}

	/**
	 * Represents the cracks of the golem entity
	 */
	public static enum Cracks {
		NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);

		/**
		 * Sorted ascending by fraction: HIGH (0.25), MEDIUM (0.5), LOW (0.75), NONE (1.0).
		 */
		private static final List<CobblestoneGolemEntity.Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((cracks) -> {
			return cracks.fraction;
		})).collect(ImmutableList.toImmutableList());
		private final float fraction;

		private Cracks(float fractionIn) {
			this.fraction = fractionIn;
		}

		/**
		 * Returns the first level whose threshold exceeds the fraction: 0.2 gives HIGH, 0.3 gives
		 * MEDIUM, 0.9 gives NONE, and 1.0 matches nothing, so it falls back to NONE.
		 */
		public static CobblestoneGolemEntity.Cracks byFraction(float fraction) {
			for (CobblestoneGolemEntity.Cracks cracks : BY_DAMAGE) {
				if (fraction < cracks.fraction) {
					return cracks;
				}
			}

			return NONE;
		}
	}
}
