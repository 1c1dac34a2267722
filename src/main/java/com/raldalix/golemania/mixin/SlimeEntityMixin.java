/*
 * Injects at the start of the slime's push handling, before the vanilla body, which still runs
 * because the callback is never cancelled. For each of the mod's golem types, and for cobblestone
 * fragments, it calls the shadowed func_175451_e on the pushed entity when the shadowed
 * func_70800_m returns true. Golden golems qualify only when player-made.
 */
package com.raldalix.golemania.mixin;

import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.raldalix.golemania.entities.CobblestoneFragmentEntity;
import com.raldalix.golemania.entities.CobblestoneGolemEntity;
import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.GoldenGolemEntity;
import com.raldalix.golemania.entities.NetheriteGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.TNTGolemEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 Lets slimes that can deal damage hurt the mod's golems (and friendly golden golems)
 when they push against them, the same way slimes hurt iron golems.
 */
@Mixin(SlimeEntity.class)
public abstract class SlimeEntityMixin extends MobEntity
{
	/**
	 * Required to compile because the class extends MobEntity, whose constructor takes these
	 * arguments.
	 */
	protected SlimeEntityMixin(EntityType<? extends MobEntity> type, World worldIn)
	{
		super(type, worldIn);
	}
	
	@Inject(at = @At("HEAD"), method = "push", cancellable = true)
	public void push(Entity entityIn, CallbackInfo callbackInfo)
	{
		// The checks are separate ifs rather than an else-if chain, and func_70800_m is evaluated
		// again in each branch whose instanceof test passes.
		if (entityIn instanceof DiamondGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof NetheriteGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof ObsidianGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof FurnaceGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof CobblestoneGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof CobblestoneFragmentEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof AmethystGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		if (entityIn instanceof TNTGolemEntity && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
		// Short-circuit order matters here: the instanceof test guards the cast, so isPlayerMade
		// is only called on real golden golems, and a golden golem that is not player-made is
		// skipped.
		if (entityIn instanceof GoldenGolemEntity && ((GoldenGolemEntity)entityIn).isPlayerMade() && this.func_70800_m())
		{
			this.func_175451_e((LivingEntity) entityIn);
		}
	}
	
	@Shadow
	protected abstract boolean func_70800_m();
	
	@Shadow
	protected abstract void func_175451_e(LivingEntity entityIn);
}
