/*
 * Models a golem mob with three timed melee moves (plain attack, tail swipe, shield bash). Each
 * move is driven by its own synced integer countdown. SyncedAttackGoal picks one move at random
 * and sets its counter. func_70030_z counts the counters down, and the goal deals each move's
 * damage when its counter reaches a fixed value. The animation predicate reads the same counters
 * to choose which clip plays. Separately, damage taken is mapped to a crack stage from the health
 * fraction, and a break sound plays when that stage changes.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.goals.GolemPatrolGoal;
import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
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
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class NetheriteGolemBastionEntity extends GolemEntity implements IAnimatable, IMob {

   public NetheriteGolemBastionEntity(EntityType<? extends NetheriteGolemBastionEntity> type, World worldIn) {
      super(type, worldIn);
      this.field_70138_W = 1.0F;
   }
   
   protected void func_184651_r() {
      super.func_184651_r();
      // SyncedAttackGoal is added at 2 and AttackGoal at 3 in the same field_70714_bg, so the
      // countdown-driven attack sits ahead of the plain melee goal.
      this.field_70714_bg.func_75776_a(2, new NetheriteGolemBastionEntity.SyncedAttackGoal());
      this.field_70714_bg.func_75776_a(3, new NetheriteGolemBastionEntity.AttackGoal(this));
      this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
      // All three target goals here pass the same value, 600, to func_190882_b.
      this.field_70715_bh.func_75776_a(1, (new NearestAttackableTargetGoal<>(this, WitherSkeletonEntity.class, true).func_190882_b(600)));
      this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true).func_190882_b(600));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, ZombifiedPiglinEntity.class, true).func_190882_b(600));
      this.field_70714_bg.func_75776_a(6, new GolemPatrolGoal(this, GolemPatrolBeaconEntity.Type.NETHERITE));
      this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
      this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
      this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
   }
   
   public boolean func_184585_cz() {
      return this.getShieldBashTicks() > 20;
   }

   /**
    * Anything super already allies with stays allied. Piglins, golden golems not made by a player,
    * and other bastion golems also count as allies, but only when both this golem's and the other
    * entity's func_96124_cp are null. The attack loops in SyncedAttackGoal use this to spare
    * allies from splash damage.
    */
   public boolean func_184191_r(Entity entityIn) {
      if(super.func_184191_r(entityIn)) return true;
      if(entityIn instanceof PiglinEntity) {
         return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;        	
      }
      else if(entityIn instanceof GoldenGolemEntity && !((GoldenGolemEntity)entityIn).isPlayerMade()) {
         return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
      }
      else if(entityIn instanceof NetheriteGolemBastionEntity) {
         return this.func_96124_cp() == null && entityIn.func_96124_cp() == null;
      }  	  
      else {
         return false;
      }
   }

   /**
    * Filters the area searches in SyncedAttackGoal so only entities whose func_70089_S is true are
    * hit.
    */
   private static final Predicate<Entity> ALIVE = entity -> entity.func_70089_S();

   /**
    * Gives each synced key its starting value: all countdowns 0 and TARGETING false. The keys are
    * static fields declared further down and are set when the class loads, before any instance
    * reaches this.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
      this.field_70180_af.func_187214_a(TAIL_SWIPE_TICKS, 0);
      this.field_70180_af.func_187214_a(SHIELD_BASH_TICKS, 0);
      this.field_70180_af.func_187214_a(RAISE_VISOR_COUNTDOWN, 0);
      this.field_70180_af.func_187214_a(TARGETING, false);
   }
   
   /**
    * Returns the value unchanged.
    */
   protected int func_70682_h(int air) {
      return air;
   }
   
   /**
    * Keeps the synced TARGETING flag in step with whether a target is being set, so the animation
    * predicate can choose run over walk.
    */
   public void func_70624_b(LivingEntity target) {
      this.setTargeting(target != null);
      super.func_70624_b(target);
   }
   
   /**
    * Each call lowers each of the three move counters by one, stopping at 0, so a counter set to N
    * counts down through N-1, N-2 and so on before hitting 0.
    */
   public void func_70030_z() {
      super.func_70030_z();
      if (this.getAttackTicks() > 0) {
         this.setAttackTicks(this.getAttackTicks() - 1);
      }
      if (this.getTailSwipeTicks() > 0) {
         this.setTailSwipeTicks(this.getTailSwipeTicks() - 1);
      }
      if (this.getShieldBashTicks() > 0) {
         this.setShieldBashTicks(this.getShieldBashTicks() - 1);
      } 
   }
   
   public int getAttackTicks() {
      return this.field_70180_af.func_187225_a(ATTACK_TICKS);
   }
   
   public void setAttackTicks(int ticks) {
      this.field_70180_af.func_187227_b(ATTACK_TICKS, ticks);
   }
   
   public int getTailSwipeTicks() {
      return this.field_70180_af.func_187225_a(TAIL_SWIPE_TICKS);
   }
   
   public void setTailSwipeTicks(int ticks) {
      this.field_70180_af.func_187227_b(TAIL_SWIPE_TICKS, ticks);
   }
   
   public int getShieldBashTicks() {
      return this.field_70180_af.func_187225_a(SHIELD_BASH_TICKS);
   }
   
   public void setShieldBashTicks(int ticks) {
      this.field_70180_af.func_187227_b(SHIELD_BASH_TICKS, ticks);
   }
   
   public int getRaiseVisorCountdown() {
      return this.field_70180_af.func_187225_a(RAISE_VISOR_COUNTDOWN);
   }

   public void setRaiseVisorCountdown(int countdown) {
      this.field_70180_af.func_187227_b(RAISE_VISOR_COUNTDOWN, countdown);
   }
   
   public boolean isTargeting() {
	   return this.field_70180_af.func_187225_a(TARGETING);
   }
   
   public void setTargeting(boolean targeting) {
      this.field_70180_af.func_187227_b(TARGETING, targeting);
   }
   
   /**
    * Starts from the MonsterEntity attribute builder and overrides seven values on it.
    */
   public static AttributeModifierMap.MutableAttribute createAttributes() {
      return MonsterEntity.func_234295_eP_()
    		  .func_233815_a_(Attributes.field_233824_g_, 1.25D)
    		  .func_233815_a_(Attributes.field_233820_c_, 1.0D)
    		  .func_233815_a_(Attributes.field_233821_d_, 0.2F)
    		  .func_233815_a_(Attributes.field_233819_b_, 20.5D)
    		  .func_233815_a_(Attributes.field_233818_a_, 225D)
    		  .func_233815_a_(Attributes.field_233826_i_, 4.5D)
    		  .func_233815_a_(Attributes.field_233823_f_, 17.5D);
   }

   /**
    * Always returns false.
    */
   public boolean func_225503_b_(float distance, float damageMultiplier) {
      return false;
   }

   protected SoundEvent func_184639_G() {
      return SoundEventInit.DIAMOND_GOLEM_IDLE.get();
   }

   protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
      return this.func_184585_cz() ? SoundEventInit.DIAMOND_GOLEM_BLOCK.get() : SoundEventInit.DIAMOND_GOLEM_HURT.get();
   }

   protected SoundEvent func_184615_bR() {
      return SoundEventInit.DIAMOND_GOLEM_DEATH.get();
   }

   protected void func_180429_a(BlockPos pos, BlockState state) {
      this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_STEP.get(), 1.0F, 1.0F);
   }

   /**
    * Synced keys read and written by the getters and setters above. They are shared by the
    * server-side goals and the client-side animation predicate.
    */
   public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(NetheriteGolemBastionEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> SHIELD_BASH_TICKS = EntityDataManager.func_187226_a(NetheriteGolemBastionEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> TAIL_SWIPE_TICKS = EntityDataManager.func_187226_a(NetheriteGolemBastionEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> RAISE_VISOR_COUNTDOWN = EntityDataManager.func_187226_a(NetheriteGolemBastionEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Boolean> TARGETING = EntityDataManager.func_187226_a(NetheriteGolemBastionEntity.class, DataSerializers.field_187198_h);

   public void registerControllers(AnimationData data) {
      // Registers one controller named "controller" with a transition length of 5. It asks
      // predicate which clip to play.
      data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
   }

   /**
    * Move clips take priority in this order: shield bash, then tail swipe, then attack. Otherwise
    * movement decides the clip. A limb swing strictly between -0.15 and 0.15 plays idle even while
    * targeting (for example, 0.1 gives idle). Larger swings give run when isTargeting is true and
    * walk when it is false.
    */
   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      if (getShieldBashTicks() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_shield_bash", true));
      } else if (getTailSwipeTicks() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_tail_swipe", true));
      } else if (getAttackTicks() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_attack", true));
      } else {
      if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
    	  event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_idle", true));
      } else if (isTargeting()) {
    	  event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_run", true));
      } else {
    	  event.getController().setAnimation(new AnimationBuilder().addAnimation("netherite_golem_walk", true));
      }}
      return PlayState.CONTINUE;
   }

   /**
    * Each golem has its own AnimationFactory, returned by getFactory.
    */
   AnimationFactory factory = new AnimationFactory(this);

   public AnimationFactory getFactory() {
      return this.factory;
   }

   class AttackGoal extends MeleeAttackGoal {
      public AttackGoal(NetheriteGolemBastionEntity golem) {
         // Moves at speed 1.9. The false flag is passed unchanged to MeleeAttackGoal.
         super(golem, 1.9D, false);
      }

      public boolean func_75250_a() {
         return super.func_75250_a();
      }

      public boolean func_75253_b() {
         return super.func_75253_b();
      }

      /**
       * Reach is nine times the square of this golem's func_213311_cf, plus the target's
       * func_213311_cf. For example, a width of 2.0 and a target width of 0.6 gives 2*3*2*3+0.6 =
       * 36.6.
       */
      protected double func_179512_a(LivingEntity attackTarget) {
         return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf();
      }

      /**
       * Only calls func_234039_g_ and deals no damage. The hits come from SyncedAttackGoal's
       * countdowns.
       */
      protected void func_190102_a(LivingEntity target, double distToEnemySqr) {
         this.func_234039_g_();
      }
   }

   class SyncedAttackGoal extends Goal {
      public SyncedAttackGoal() {
         // Claims only the LOOK flag.
         this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
      }

      /**
       * Starts only when a target exists and is closer than 4.0, with no attack or shield bash
       * running. The tail-swipe counter is not checked here.
       */
      public boolean func_75250_a() {
         return NetheriteGolemBastionEntity.this.func_70638_az() != null && NetheriteGolemBastionEntity.this.func_70032_d(NetheriteGolemBastionEntity.this.func_70638_az()) < 4.0F && NetheriteGolemBastionEntity.this.getAttackTicks() == 0 && NetheriteGolemBastionEntity.this.getShieldBashTicks() == 0;
      }

      /**
       * Keeps running as long as any of the three counters is above 0.
       */
      public boolean func_75253_b() {
         return NetheriteGolemBastionEntity.this.getAttackTicks() > 0 || NetheriteGolemBastionEntity.this.getTailSwipeTicks() > 0 || NetheriteGolemBastionEntity.this.getShieldBashTicks() > 0;
      }

      /**
       * The first roll gives a shield bash with probability 1/4 (4/16). If that fails, a second
       * independent roll gives a tail swipe with probability 3/4 × 1/4 = 3/16. Otherwise it falls
       * through to a plain attack, with probability 9/16.
       */
      public void func_75249_e() {
         if (NetheriteGolemBastionEntity.this.field_70146_Z.nextInt(4) == 0) {
            NetheriteGolemBastionEntity.this.setShieldBashTicks(65);
         } else if (NetheriteGolemBastionEntity.this.field_70146_Z.nextInt(4) == 0) {
            NetheriteGolemBastionEntity.this.setTailSwipeTicks(40);
         } else {
            NetheriteGolemBastionEntity.this.setAttackTicks(35);
         }
      }
      
      // Each attack deals its damage once, at a fixed tick of its countdown.
      public void func_75246_d() {
         NetheriteGolemBastionEntity mob = NetheriteGolemBastionEntity.this;
         if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S()) {
            // Turns the head toward a living target every call, so the golem keeps facing it while
            // a move plays out.
            mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());
         }
         
         // The plain attack starts at 35 and lands when its counter reads 12, which is 23
         // decrements later. The target must still be alive and within 5.0. It takes 25 damage and
         // func_70015_d(5). Then every living entity in the target's box grown by 3, except this
         // golem and its allies, takes 17.5 damage and func_70015_d(4). The target lies inside its
         // own grown box, so the loop reaches it too.
         if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S() && mob.func_70032_d(mob.func_70638_az()) < 5.0F && mob.getAttackTicks() == 12) {
              mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 25.0F);
              mob.func_70638_az().func_70015_d(5);
              mob.func_184185_a(SoundEventInit.DIAMOND_GOLEM_SHIELD_BASH.get(), 1.0F, 1.0F);
              for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(3.0D), ALIVE)) {
                 if(entity != mob) {
                    if(!mob.func_184191_r(entity)) {
                 	   entity.func_70097_a(DamageSource.func_76358_a(mob), 17.5F);
                 	   entity.func_70015_d(4);
                    }
                 }	 	 
           }	 
         }
         
         // The tail swipe starts at 40 and lands when its counter reads 20, which is 20 decrements
         // later, with the target within 6.0. The splash box is centred on the golem's own box
         // grown by 5 rather than on the target. The sound plays at pitch 0.75.
         if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S() && mob.func_70032_d(mob.func_70638_az()) < 6.0F && mob.getTailSwipeTicks() == 20) {
            mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 15.0F);
            mob.func_184185_a(SoundEvents.field_187524_aN, 1.0F, 0.75F);
            for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_174813_aQ().func_186662_g(5.0D), ALIVE)) {
               if(entity != mob) {
                  if(!mob.func_184191_r(entity)) {
                 	 entity.func_70097_a(DamageSource.func_76358_a(mob), 15.0F);	 
                  }
               }	 
            }	 
         }
         
         // The shield bash starts at 65 and lands when its counter reads 15, which is 50
         // decrements later, with the target within 5.0. It deals 12.5 to the target, then 12.5 to
         // each non-allied living entity in the target's box grown by 4.
         if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S() && mob.func_70032_d(mob.func_70638_az()) < 5.0F && mob.getShieldBashTicks() == 15) {
            mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), 12.5F);
            mob.func_184185_a(SoundEventInit.DIAMOND_GOLEM_SHIELD_BASH.get(), 1.0F, 1.0F);
            for (Entity entity : mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_70638_az().func_174813_aQ().func_186662_g(4.0D), ALIVE)) {
               if(entity != mob) {
                  if(!mob.func_184191_r(entity)) {
                 	  entity.func_70097_a(DamageSource.func_76358_a(mob), 12.5F);
                  }
               }	 
            }	 
         }
      }
      
      /**
       * The shield-bash counter is not cleared here. It keeps running down in func_70030_z, so
       * func_184585_cz stays true until it drops to 20.
       */
      public void func_75251_c() {
         NetheriteGolemBastionEntity.this.setAttackTicks(0);
         NetheriteGolemBastionEntity.this.setTailSwipeTicks(0);
      }
   }
   
   public boolean func_70097_a(DamageSource source, float amount) {
      // Reads the crack stage before the hit so it can be compared afterwards.
      NetheriteGolemBastionEntity.Cracks cracks = this.getCrackiness();
      boolean flag = super.func_70097_a(source, amount);
      // The break sound plays only when super accepted the hit and the stage changed. For example,
      // going from a health fraction of 0.8 (NONE) to 0.7 (LOW) plays it.
      if (flag && this.getCrackiness() != cracks) {
         this.func_184185_a(SoundEventInit.DIAMOND_GOLEM_BREAK.get(), 1.0F, 1.0F);
      }

      return flag;
   }

   public NetheriteGolemBastionEntity.Cracks getCrackiness() {
      // Passes the ratio of func_110143_aJ to func_110138_aP to byFraction.
      return NetheriteGolemBastionEntity.Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
   }

   public static enum Cracks {
      NONE(1.0F),
      LOW(0.75F),
      MEDIUM(0.5F),
      HIGH(0.25F);

      /**
       * Sorted by ascending fraction (HIGH, MEDIUM, LOW, NONE), so byFraction returns the first
       * stage whose threshold lies above the given fraction.
       */
      private static final List<NetheriteGolemBastionEntity.Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((cracks) -> {
         return cracks.fraction;
      })).collect(ImmutableList.toImmutableList());
      private final float fraction;

      private Cracks(float fraction) {
         this.fraction = fraction;
      }

      /**
       * Returns the first stage whose threshold is strictly greater than the fraction. For
       * example, 0.3 gives MEDIUM, 0.5 gives LOW and 0.8 gives NONE. A fraction of 1.0 or more
       * matches no stage and falls through to NONE.
       */
      public static NetheriteGolemBastionEntity.Cracks byFraction(float fraction) {
         for(NetheriteGolemBastionEntity.Cracks cracks : BY_DAMAGE) {
            if (fraction < cracks.fraction) {
               return cracks;
            }
         }

         return NONE;
      }
   }

}
