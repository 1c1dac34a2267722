/*
 * Defines a small animated golem piece that carries a synced variant number, saves it with the
 * entity, and, when it is a core (variant 0), rebuilds a CobblestoneGolemEntity from itself and
 * nearby pieces. On each call of func_70030_z a living core checks its age against REFORM_DELAY.
 * Once that age is reached, reform collects living non-core fragments, sums their health with its
 * own, and spawns the golem with the core's flags and team. It then removes every fragment it
 * counted, and itself. Pieces that are not cores never act alone; they wait for a core to gather
 * them.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.SoundEventInit;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CobblestoneFragmentEntity extends GolemEntity implements IAnimatable {
	// 0 is the core, 1 a body piece, 2 a leg
	private static final DataParameter<Integer> VARIANT = EntityDataManager.func_187226_a(CobblestoneFragmentEntity.class, DataSerializers.field_187192_b);
	// Age in ticks at which the core fragment reforms the golem
	public static final int REFORM_DELAY = 100;
	AnimationFactory factory = new AnimationFactory(this);

	public CobblestoneFragmentEntity(EntityType<? extends CobblestoneFragmentEntity> entityType, World world) {
		super(entityType, world);
	}

	@Override
	protected void func_184651_r() {
		// Keeps the goals GolemEntity registers, then adds only the two look goals at priorities 9
		// and 10.
		super.func_184651_r();
		// No random walk: the fragments stay where they land, near the core that gathers them
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The default of 0 makes any fragment created without a setVariant call count as a core,
		// so it will try to reform once it is old enough.
		this.field_70180_af.func_187214_a(VARIANT, 0);
	}

	/**
	 * Saves this entity to NBT.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// The value stored under Variant is read back by func_70037_a, so a core is still a core
		// after the entity is reloaded.
		compound.func_74768_a("Variant", this.getVariant());
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.setVariant(compound.func_74762_e("Variant"));
	}

	public int getVariant() {
		return this.field_70180_af.func_187225_a(VARIANT);
	}

	public void setVariant(int variant) {
		this.field_70180_af.func_187227_b(VARIANT, variant);
	}

	protected int func_70682_h(int air) {
		return air;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Only a living core whose field_70173_aa has reached 100 reforms, and only while the
		// world's field_72995_K is false; body pieces and legs skip this and wait to be gathered.
		if (!this.field_70170_p.field_72995_K && this.func_70089_S() && this.getVariant() == 0 && this.field_70173_aa >= REFORM_DELAY) {
			this.reform();
		}
	}

	/**
	 * The core fragment rebuilds the cobblestone golem from itself and the
	 * fragments around it: the nearest 14 that are not cores, as many as its
	 * golem burst into, so that two golems come back as two.
	 */
	private void reform() {
		// Searches the core's box grown by 16 on each side for fragments that are alive and not
		// cores, so the core never counts itself or another core.
		List<CobblestoneFragmentEntity> fragments = this.field_70170_p.func_175647_a(CobblestoneFragmentEntity.class, this.func_174813_aQ().func_186662_g(16.0D), entity -> entity.getVariant() != 0 && entity.func_70089_S());
		// Sorting by func_70068_e against the core puts the nearest first, so the cut below keeps
		// the closest: with 20 found, the 6 farthest are left for another core.
		fragments.sort(Comparator.comparingDouble(this::func_70068_e));
		fragments = fragments.subList(0, Math.min(14, fragments.size()));
		// The total starts from the core's own health: a core at 10 with three fragments at 15
		// each gives the golem 55.
		float health = this.func_110143_aJ();
		for (CobblestoneFragmentEntity fragment : fragments) {
			health += fragment.func_110143_aJ();
		}

		CobblestoneGolemEntity golem = EntityTypeInit.COBBLESTONE_GOLEM.get().func_200721_a(this.field_70170_p);
		// The golem takes the core's coordinates and its two rotation fields, not the position of
		// any fragment.
		golem.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, this.field_70125_A);
		// gets back what the burst handed to each fragment
		if (this.func_104002_bU()) {
			golem.func_110163_bv();
		}
		golem.func_200203_b(this.func_200201_e());
		golem.func_94061_f(this.func_175446_cd());
		golem.func_184224_h(this.func_190530_aW());
		if (this.func_96124_cp() != null) {
			Scoreboard scoreboard = this.field_70170_p.func_96441_U();
			// The golem joins the scoreboard team that has the name of the core's team.
			scoreboard.func_197901_a(golem.func_195047_I_(), scoreboard.func_96508_e(this.func_96124_cp().func_96661_b()));
		}
		golem.func_70606_j(health);
		// the reform animation lasts 2 seconds
		golem.setReformTicks(40);
		this.field_70170_p.func_217376_c(golem);

		// Only the fragments counted into the health are removed; any beyond the first 14 stay and
		// can join a later reform.
		for (CobblestoneFragmentEntity fragment : fragments) {
			fragment.func_70106_y();
		}

		// The core goes last, after the golem has been added, so one call replaces every counted
		// piece.
		this.func_70106_y();
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233818_a_, 15.0D).func_233815_a_(Attributes.field_233826_i_, 5.0D);
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEventInit.COBBLESTONE_FRAGMENT_HURT.get();
	}

	protected SoundEvent func_184615_bR() {
		return SoundEventInit.COBBLESTONE_FRAGMENT_DEATH.get();
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A single controller with a transition length of 2 drives all animations through
		// predicate.
		data.addAnimationController(new AnimationController<>(this, "controller", 2, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// A limb swing strictly between -0.15 and 0.15 counts as standing: at 0.1 the idle loop
		// plays, at 0.2 or -0.2 the walk loop.
		if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("cobblestone_fragment_idle", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("cobblestone_fragment_walk", true));
		}

		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
