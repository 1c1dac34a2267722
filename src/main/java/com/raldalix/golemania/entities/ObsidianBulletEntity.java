/*
 * A projectile that damages living entities it hits, with extra damage and a knockdown for the two
 * obsidian golem types. Any impact on the side where field_72995_K is false calls func_217398_a
 * with Explosion.Mode.NONE, sends status byte 3 and calls func_70106_y. Clients answer byte 3 by
 * spawning particles. When func_70097_a gets an EntityDamageSource with an attacker, the bullet is
 * launched again along that attacker's rotation.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.EntityTypeInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class ObsidianBulletEntity extends ProjectileItemEntity {
	
	public ObsidianBulletEntity(EntityType<? extends ObsidianBulletEntity> entityType, World world) {
	      super(entityType, world);
	   }

	   protected ObsidianBulletEntity(World world, LivingEntity thrower) {
	      super(EntityTypeInit.OBSIDIAN_BULLET.get(), thrower, world);
	   }
	   
	   protected Item func_213885_i() {
	      return Items.field_221655_bP;
	   }

	   @OnlyIn(Dist.CLIENT)
	   private IParticleData getParticle() {
	      ItemStack itemstack = this.func_213882_k();
	      // If func_190926_b reports the stack as empty, field_197607_R is used; otherwise an
	      // ItemParticleData is built from the stack.
	      return itemstack.func_190926_b() ? ParticleTypes.field_197607_R : new ItemParticleData(ParticleTypes.field_197591_B, itemstack);
	   }

	   @OnlyIn(Dist.CLIENT)
	   public void func_70103_a(byte id) {
	      // Byte 3 is the value func_70227_a broadcasts; other ids do nothing here.
	      if (id == 3) {
	         IParticleData iparticledata = this.getParticle();

	         // Eight particles appear at the bullet's position, each with zero velocity.
	         for(int i = 0; i < 8; ++i) {
	            this.field_70170_p.func_195594_a(iparticledata, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
	         }
	      }

	   }

	   protected void func_213868_a(EntityRayTraceResult result) {
		  super.func_213868_a(result);
	      Entity entity = result.func_216348_a();
	      if (entity instanceof LivingEntity) {
	            // The two golem types take 20 damage. The 150-tick knockdown is set only when none
	            // is running (ticks <= 0), so a hit during a knockdown does not restart it.
	            if (entity instanceof ObsidianGolemEntity) {
	            	entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 20.0F);
	            	if (((ObsidianGolemEntity) entity).getKnockDownTicks() <= 0 ) {
	        			((ObsidianGolemEntity) entity).setKnockDownTicks(150);
	            	}
	            } else if (entity instanceof ObsidianGolemRaiderEntity) {
	            	entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 20.0F);
	            	if (((ObsidianGolemRaiderEntity) entity).getKnockDownTicks() <= 0 ) {
	        			((ObsidianGolemRaiderEntity) entity).setKnockDownTicks(150);
	            	}
	            } else {
	            	// Other living entities take 10 damage and are not knocked down; entities that
	            	// are not LivingEntity take no damage here.
	            	entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 10.0F);
	            }
	      }
	   }

	   protected void func_70227_a(RayTraceResult result) {
		  super.func_70227_a(result);
	      // The guarded steps run only where field_72995_K is false, so the explosion call, the
	      // broadcast and the removal happen on that side alone.
	      if (!this.field_70170_p.field_72995_K) {
	    	  this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2, false, Explosion.Mode.NONE);
	          this.field_70170_p.func_72960_a(this, (byte)3);
	          this.func_70106_y();
	      }
	      // The sound call is outside the guard, so it runs on both sides.
	      this.func_184185_a(SoundEvents.field_187775_eP, 2.0F, 1.0F);
	   }
	   
	   public boolean func_70067_L() {
	      return true;
	   }

	   public boolean func_70097_a(DamageSource source, float amount) {
	      if (!this.field_70170_p.field_72995_K && source instanceof EntityDamageSource) {
	         Entity attacker = ((EntityDamageSource)source).func_76346_g();
	         // indirect sources (e.g. projectiles without a shooter) have no true source
	         if (attacker != null) {
	            // The arguments 0, 1.5 and 1.0 go to func_234612_a_ together with the attacker's
	            // field_70125_A and field_70177_z.
	            this.func_234612_a_(attacker, attacker.field_70125_A, attacker.field_70177_z, 0.0F, 1.5F, 1.0F);
	         }
	      }

	      return super.func_70097_a(source, amount);
	   }

	   @Override
	   public IPacket<?> func_213297_N() {
	      // The packet comes from NetworkHooks.getEntitySpawningPacket rather than from the
	      // superclass.
	      return NetworkHooks.getEntitySpawningPacket(this);
	   }
}
