/*
 * Thrown projectile that shows its block's item and blows up either on impact or when its 80-tick
 * fuse runs out, whichever comes first. Both paths run only on the server: they make a power-3
 * explosion with Mode.NONE, send status byte 3 so clients burst particles, and remove the bullet.
 * A direct hit first deals bonus damage and knocks down a TNT golem. Hitting the bullet itself
 * sends it back along the attacker's look.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.SoundEventInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class TNTBulletEntity extends ProjectileItemEntity {
	
	// fuse in ticks; the renderer swells and flashes the bullet with it
	public int life = 80;

	public TNTBulletEntity(EntityType<? extends TNTBulletEntity> entityType, World world) {
	      super(entityType, world);
	   }

	   protected TNTBulletEntity(World world, LivingEntity thrower) {
	      super(EntityTypeInit.TNT_BULLET.get(), thrower, world);
	   }
	   
	   /**
	    * The default item, used for the look and the particles when no other stack is set, is the
	    * item form of block field_150335_W.
	    */
	   protected Item func_213885_i() {
	      return Blocks.field_150335_W.func_199767_j();
	   }

	   @OnlyIn(Dist.CLIENT)
	   private IParticleData getParticle() {
	      ItemStack itemstack = this.func_213882_k();
	      // An empty stack falls back to a plain particle type; otherwise the particles show the
	      // bullet's own item.
	      return itemstack.func_190926_b() ? ParticleTypes.field_197607_R : new ItemParticleData(ParticleTypes.field_197591_B, itemstack);
	   }

	   @OnlyIn(Dist.CLIENT)
	   public void func_70103_a(byte id) {
	      // Status 3 is what the server sends right before removing the bullet; it spawns 8
	      // particles at the bullet's position with no motion.
	      if (id == 3) {
	         IParticleData iparticledata = this.getParticle();

	         for(int i = 0; i < 8; ++i) {
	            this.field_70170_p.func_195594_a(iparticledata, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
	         }
	      }

	   }

	   // explodes when the fuse runs out
	   public void func_70071_h_() {
	      super.func_70071_h_();
	      // Counts down after the parent tick, so with life 80 the fuse expires on the 80th tick,
	      // four seconds at 20 ticks per second. Life stays at or below zero afterwards, so the
	      // alive check stops a second explosion.
	      --this.life;
	      if (this.life <= 0 && !this.field_70170_p.field_72995_K && this.func_70089_S()) {
	    	  this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3, false, Explosion.Mode.NONE);
	          this.field_70170_p.func_72960_a(this, (byte)3);
	          this.func_70106_y();
	      }
	   }

	   protected void func_213868_a(EntityRayTraceResult result) {
		  super.func_213868_a(result);
	      Entity entity = result.func_216348_a();
	      if (entity instanceof TNTGolemEntity) {
	          // The source names the bullet and its owner. A TNT golem takes 20, twice the 10
	          // dealt to other living entities.
	          entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 20.0F);
	          // Only starts a knockdown when none is running, so a second hit during one does not
	          // reset the counter to 150.
	          if (((TNTGolemEntity) entity).getKnockDownTicks() <= 0) {
	              ((TNTGolemEntity) entity).setKnockDownTicks(150);
	          }
	      } else if (entity instanceof LivingEntity) {
	          entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 10.0F);
	      }
	   }

	   protected void func_70227_a(RayTraceResult result) {
		  // The parent dispatches entity hits to the method above, so the bonus damage lands
		  // before the explosion; block hits take the same explosion path.
		  super.func_70227_a(result);
	      if (!this.field_70170_p.field_72995_K) {
	    	  this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3, false, Explosion.Mode.NONE);
	          this.field_70170_p.func_72960_a(this, (byte)3);
	          this.func_70106_y();
	      }
	      // Outside the server check, so this runs on both sides.
	      this.func_184185_a(SoundEventInit.TNT_GOLEM_EXPLODE.get(), 2.0F, 1.0F);
	   }
	   
	   /**
	    * Lets the bullet be hit, so the attack handling below can deflect it.
	    */
	   public boolean func_70067_L() {
	      return true;
	   }

	   public boolean func_70097_a(DamageSource source, float amount) {
	      if (!this.field_70170_p.field_72995_K && source instanceof EntityDamageSource) {
	         Entity attacker = ((EntityDamageSource)source).func_76346_g();
	         // indirect sources (e.g. projectiles without a shooter) have no true source
	         if (attacker != null) {
	            // Relaunches the bullet along the attacker's pitch and yaw at speed 1.5 with
	            // spread 1.0, batting it back the way the attacker looks.
	            this.func_234612_a_(attacker, attacker.field_70125_A, attacker.field_70177_z, 0.0F, 1.5F, 1.0F);
	         }
	      }

	      return super.func_70097_a(source, amount);
	   }

	   @Override
	   public IPacket<?> func_213297_N() {
	      return NetworkHooks.getEntitySpawningPacket(this);
	   }
}
