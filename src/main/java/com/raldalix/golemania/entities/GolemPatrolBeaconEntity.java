/*
 * Implements a GeckoLib-animated creature that acts as a beacon and keeps five synced values: an
 * activate counter, a deactivate counter, an active flag, a beacon type and a number that player
 * clicks cycle through 0 to 14. In func_70030_z it nudges nearby creatures outward and moves the
 * counters. While the beacon is active, the activate counter climbs to 40 and the deactivate
 * counter is held at 60. While it is inactive, the deactivate counter drains to 0 and the activate
 * counter resets. The animation predicate reads those counters to choose a loop, and the Type enum
 * maps stored ids and names to the item that is dropped.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GolemPatrolBeaconEntity extends CreatureEntity implements IAnimatable
{
   /**
    * Changes to these parameters pass through the entity's data manager, so the animation
    * predicate can read them. This counter rises by one per func_70030_z call while active and
    * stops at 40.
    */
   public static final DataParameter<Integer> ACTIVATE_TICKS = EntityDataManager.func_187226_a(GolemPatrolBeaconEntity.class, DataSerializers.field_187192_b);
   /**
    * Pinned at 60 while active, then counted down to 0 once inactive; values 1 to 59 select the
    * deactivate animation.
    */
   public static final DataParameter<Integer> DEACTIVATE_TICKS = EntityDataManager.func_187226_a(GolemPatrolBeaconEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Boolean> ACTIVE = EntityDataManager.func_187226_a(GolemPatrolBeaconEntity.class, DataSerializers.field_187198_h);
   /**
    * Holds the enum ordinal, and getBeaconType maps it back through Type.byId.
    */
   private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(GolemPatrolBeaconEntity.class, DataSerializers.field_187192_b);
   private static final DataParameter<Integer> NUMBER = EntityDataManager.func_187226_a(GolemPatrolBeaconEntity.class, DataSerializers.field_187192_b);
   /**
    * Only creatures that match this predicate are pushed by the loop in func_70030_z; its range is
    * 50.0.
    */
   private final EntityPredicate mobTargeting = new EntityPredicate().func_221013_a(50.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();
   
   AnimationFactory factory = new AnimationFactory(this);
   
   public GolemPatrolBeaconEntity(EntityType<? extends GolemPatrolBeaconEntity> type, World world)
   {
      super(type, world);
   }
   
   /**
    * Each parameter must get a default here before the getters and setters use it; the type starts
    * as DIAMOND, ordinal 0.
    */
   protected void func_70088_a()
   {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(ACTIVATE_TICKS, 0);
      this.field_70180_af.func_187214_a(DEACTIVATE_TICKS, 0);
      this.field_70180_af.func_187214_a(NUMBER, 0);
      this.field_70180_af.func_187214_a(ACTIVE, false);
      this.field_70180_af.func_187214_a(TYPE, Type.DIAMOND.ordinal());

   }
   
   /**
    * Damage only goes through when func_76346_g() is a PlayerEntity; anything else, including a
    * null result, is refused with false.
    */
   public boolean func_70097_a(DamageSource damage, float amount)
   {
      if(damage.func_76346_g() != null && damage.func_76346_g() instanceof PlayerEntity)
      {
         return super.func_70097_a(damage, amount);
      }else
      {
         return false;
      }
   }
   
   /**
    * Only the main hand is checked, whichever hand is passed. Example: number 3 becomes 4 and
    * plays at pitch 0.25 + 4/10 = 0.65, while 14 wraps to 0 at pitch 0.25. A held item defers to
    * super.
    */
   protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
      if(player.func_184586_b(Hand.MAIN_HAND).func_190926_b())
      {
         if (this.getNumber() < 14)
         {
            this.setNumber(this.getNumber() + 1);

         }
         else
         {
            this.setNumber(0);
         }
         this.func_184185_a(SoundEvents.field_219664_hc, 1.0F, 0.25F + (this.getNumber()) / 10.0F);

         return ActionResultType.SUCCESS;
      }else
      {
         return super.func_230254_b_(player, hand);
      }
      
   }
   
  
   
   /**
    * Left empty, so the inherited behaviour of func_70623_bb never runs for this entity.
    */
   public void func_70623_bb() {
      
   }
   
   protected SoundEvent func_184601_bQ(DamageSource source) {
      return SoundEvents.field_187707_l;
   }
   
   protected SoundEvent func_184615_bR() {
      return SoundEvents.field_187701_j;
   }

   /**
    * The type is saved by name rather than ordinal, so reordering the enum does not change the
    * type of saved beacons.
    */
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_74757_a("Active", this.isActive());
      compound.func_74768_a("Number", this.getNumber());
      compound.func_74778_a("Type", this.getBeaconType().getName());
   }
   
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      this.setActive(compound.func_74767_n("Active"));
      this.setNumber(compound.func_74762_e("Number"));
      // The type is only replaced when "Type" is stored as tag id 8, the string tag; otherwise the
      // current type is kept. Unknown names fall back to DIAMOND through byName.
      if (compound.func_150297_b("Type", 8)) {
         this.setType(Type.byName(compound.func_74779_i("Type")));
      }
   }
   
   public void setType(GolemPatrolBeaconEntity.Type type) {
      this.field_70180_af.func_187227_b(TYPE, type.ordinal());
   }

   public GolemPatrolBeaconEntity.Type getBeaconType() {
      return GolemPatrolBeaconEntity.Type.byId(this.field_70180_af.func_187225_a(TYPE));
   }
   
   /**
    * After super, the entity calls func_70106_y and, if game rule field_223604_g is on, drops its
    * type's item, copying func_200201_e() onto the stack when func_145818_k_() is true.
    */
   protected void func_213333_a(DamageSource cause, int looting, boolean recentlyHit) {
      super.func_213333_a(cause, looting, recentlyHit);
      func_70106_y();
      if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g)) {
         ItemStack itemstack = new ItemStack(getBeaconType().getDrop());
         if (this.func_145818_k_()) {
            itemstack.func_200302_a(this.func_200201_e());
         }
         this.func_199701_a_(itemstack);
      }
   }
   
   public int getActivateTicks()
   {
      return this.field_70180_af.func_187225_a(ACTIVATE_TICKS);
   }
   
   public void setActivateTicks(int ticks)
   {
      this.field_70180_af.func_187227_b(ACTIVATE_TICKS, ticks);
   }
   
   public int getDeactivateTicks()
   {
      return this.field_70180_af.func_187225_a(DEACTIVATE_TICKS);
   }
   
   public void setDeactivateTicks(int ticks)
   {
      this.field_70180_af.func_187227_b(DEACTIVATE_TICKS, ticks);
   }
   
   public int getNumber() {
      return this.field_70180_af.func_187225_a(NUMBER);
   }

   public void setNumber(int number) {
      this.field_70180_af.func_187227_b(NUMBER, number);
   }
   
   public boolean isActive()
   {
      return this.field_70180_af.func_187225_a(ACTIVE);
   }
   
   public void setActive(boolean active)
   {
      this.field_70180_af.func_187227_b(ACTIVE, active);
   }
   
   public static AttributeModifierMap.MutableAttribute createAttributes() {
      // Starts from MonsterEntity's base map and overrides two attributes, with 1.0 and 10.0.
      return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233818_a_, 10.0D);
   }
   
   public void func_70030_z() 
   {
      super.func_70030_z();
      // Push nearby creatures gently away from the beacon
      for (CreatureEntity mobentity : this.field_70170_p.func_217374_a(CreatureEntity.class, this.mobTargeting, this, this.func_174813_aQ().func_186662_g(0.25D))) {
         double d0 = mobentity.func_226277_ct_() - this.func_226277_ct_();
         double d1 = mobentity.func_226281_cx_() - this.func_226281_cx_();
         // Distance is floored at 0.001 so overlapping creatures don't cause a division by zero.
         // Example: a creature 1 block away along x gives d0 = 1 and d2 = 10, so it is pushed 0.1
         // along x with no vertical push.
         double d2 = Math.max(this.func_70032_d(mobentity), 0.001D) * 10;
         mobentity.func_70024_g(d0 / d2, 0.0D, d1 / d2);
      }
      
      // The two branches are separate ifs, but nothing between them changes the flag, so exactly
      // one of them runs per call.
      if(this.isActive())
      {
         if(this.getActivateTicks() < 40)
         {
            this.setActivateTicks(this.getActivateTicks() + 1);
         }
         this.setDeactivateTicks(60);
      }
      if(!this.isActive())
      {
         if(this.getDeactivateTicks() > 0)
         {
            this.setDeactivateTicks(this.getDeactivateTicks() - 1);
         }
         // Zeroing here means that reactivating replays the activate animation from its start.
         this.setActivateTicks(0);

      }
   }
   
   /**
    * Returns the amount unchanged, whatever is passed.
    */
   protected int func_70682_h(int amount) {
      return amount;
   }
   
   /**
    * Returns false for any distance and multiplier.
    */
   public boolean func_225503_b_(float dis, float mul) {
      return false;
   }
   
   public boolean func_241845_aY() {
      return true;
   }
   
   public boolean func_70104_M() {
      return false;
   }
   
   /**
    * The ordinal is the id stored in TYPE and the name is the key saved to NBT, so the two must
    * stay stable.
    */
   public static enum Type
   {
      DIAMOND(ItemInit.DIAMOND_PATROL_BEACON, "diamond"), 
      NETHERITE(ItemInit.NETHERITE_PATROL_BEACON, "netherite"); 
      
      private final String name;
      @Nullable
      public final Lazy<? extends Item> drop;
      
      private Type(@Nullable RegistryObject<? extends Item> dropIn, String nameIn) {
         this.name = nameIn;
         if (dropIn != null) {
            // Wrapping the registry object in Lazy delays its lookup until the first getDrop call
            // instead of doing it when the enum is initialised.
            this.drop = Lazy.of(dropIn::get);
         } else {
            this.drop = null;
         } 
         
      }
      
      public String getName() {
         return name;
      }
      
      public Item getDrop() {
         return this.drop.get();
      }
      
      public String toString() {
         return this.name;
      }
      
      /**
       * Out-of-range ids fall back to the first constant; for example, -1 or 2 both give DIAMOND.
       */
      public static GolemPatrolBeaconEntity.Type byId(int id) {
         GolemPatrolBeaconEntity.Type[] patroltypes = values();
         if (id < 0 || id >= patroltypes.length) {
            id = 0;
         }
         
         return patroltypes[id];
      }
      /**
       * The match is exact and case-sensitive; an unmatched name, including null, returns DIAMOND.
       */
      public static GolemPatrolBeaconEntity.Type byName(String nameIn)  {
         GolemPatrolBeaconEntity.Type[] patroltypes = values();
         
         for(int i = 0; i < patroltypes.length; ++i) {
            if (patroltypes[i].getName().equals(nameIn)) {
               return patroltypes[i];
            }
         }
         return patroltypes[0];
      }
   }

   @Override
   public void registerControllers(AnimationData animationData) {
      // The controller uses a transition length of 1 and asks predicate which loop to play.
      animationData.addAnimationController(new AnimationController<IAnimatable>(this, "controller", 1, this::predicate));
   }

   /**
    * The checks are ordered so that counters in transit win over the flag. For example, 20 ticks
    * after deactivation the deactivate counter is 40, which selects the deactivate loop. Once it
    * reaches 0 the inactive loop plays, and an active beacon whose activate counter has reached 40
    * shows the active loop.
    */
   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
   {
      
      if(this.getActivateTicks() > 0 && this.getActivateTicks() < 40)
      {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_patrol_beacon_activate", true));
      }
      else if(this.getDeactivateTicks() > 0 && this.getDeactivateTicks() < 60)
      {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_patrol_beacon_deactivate", true));
      }
      else if(this.isActive())
      {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_patrol_beacon_active", true));
      }else
      {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_patrol_beacon_inactive", true));
      }
      
      return PlayState.CONTINUE;
   }
   
   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
}
