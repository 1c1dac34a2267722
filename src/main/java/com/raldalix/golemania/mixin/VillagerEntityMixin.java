/*
 * Runs at the start of the villager's golem-summoning check and repeats its gating. This villager
 * must pass the shadowed func_223350_a for the world time, and at least numVillagers of up to five
 * nearby villagers must pass it too. A roll then picks an iron golem or one of three mod golems,
 * subject to config switches. A successful spawn marks every villager in the search box through
 * the golem sensor, and the original method body still runs afterwards because the callback is not
 * cancelled.
 */
package com.raldalix.golemania.mixin;

import com.raldalix.golemania.config.GolemaniaConfig;
import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.brain.sensor.GolemLastSeenSensor;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This mixin adds custom golem summoning behavior to villagers. It intercepts
 * the spawnGolemIfNeeded method of villagers to handle the summoning of golems
 * of various types based on various conditions and randomness. The class also
 * includes several methods for attempting to summon different types of golems,
 * as well as shadowed methods for calculating spawn positions and summoning
 * iron golems.
 */
@Mixin(VillagerEntity.class)
public abstract class VillagerEntityMixin extends AgeableEntity
{
	public VillagerEntityMixin(EntityType<? extends AgeableEntity> type, World worldIn)
	{
		super(type, worldIn);
	}

	@Inject(at = @At("HEAD"), method = "spawnGolemIfNeeded", cancellable = true)
	public void spawnGolemIfNeeded(ServerWorld world, long worldTime, int numVillagers, CallbackInfo callbackInfo)
	{
		if (this.func_223350_a(worldTime))
		{
			// The bounding box is expanded by 10 in each direction, and the unfiltered list is
			// kept for the sensor update at the end.
			AxisAlignedBB axisalignedbb = this.func_174813_aQ().func_72314_b(10.0D, 10.0D, 10.0D);
			List<VillagerEntity> list = world.func_217357_a(VillagerEntity.class, axisalignedbb);
			List<VillagerEntity> list1 = list.stream().filter((villager) -> {
				return villager.func_223350_a(worldTime);
			}).limit(5L).collect(Collectors.toList());
			// At most five villagers survive the limit, so a numVillagers above 5 can never pass.
			if (list1.size() >= numVillagers)
			{
				MobEntity mobentity = null;
				// The roll 0-99 maps to 0-39 iron, 40-64 furnace, 65-84 amethyst and 85-99
				// diamond. A disabled type's range falls through to the next check, so with
				// furnace golems off a roll of 50 yields an amethyst golem. With diamond golems
				// off, any roll of 85 or more yields an iron golem.
				int randomNumber = new Random().nextInt(100);
				if (randomNumber < 40)
				mobentity = func_213759_ey(world);
				else if (randomNumber < 65 && GolemaniaConfig.villagers_summon_furnace_golems.get())
				mobentity = trySpawnFurnaceGolem(world);
				else if (randomNumber < 85 && GolemaniaConfig.villagers_summon_amethyst_golems.get())
				mobentity = trySpawnAmethystGolem(world);
				else if (GolemaniaConfig.villagers_summon_diamond_golems.get())
				mobentity = trySpawnDiamondGolem(world);
				else
				mobentity = func_213759_ey(world);
				
				// Only a non-null result triggers the sensor update, so a failed mod spawn neither
				// falls back to an iron golem nor marks any villagers.
				if (mobentity != null)
				list.forEach(GolemLastSeenSensor::func_242313_b);
			}
		}
	}
	
	@Nullable
	private FurnaceGolemEntity trySpawnFurnaceGolem(ServerWorld world)
	{
		BlockPos pos = this.func_233580_cy_();
		for (int i = 0; i < 10; ++i)
		{
			// nextInt(16) - 8 gives offsets from -8 to 7, so a roll of 3 places the attempt 5
			// blocks in the negative direction.
			double xPos = world.field_73012_v.nextInt(16) - 8;
			double zPos = world.field_73012_v.nextInt(16) - 8;
			// A null position skips to the next of the ten attempts.
			BlockPos blockPos1 = func_241433_a_(pos, xPos, zPos);
			if (blockPos1 != null)
			{
				FurnaceGolemEntity furnaceGolem = EntityTypeInit.FURNACE_GOLEM.get().func_220349_b(world, null, null, null, blockPos1, SpawnReason.MOB_SUMMONED, false, false);
				if (furnaceGolem != null)
				{
					// Both placement checks must pass before the golem is added to the world.
					// Otherwise it goes to func_70106_y and the next offset is tried.
					if (furnaceGolem.func_213380_a(world, SpawnReason.MOB_SUMMONED) && furnaceGolem.func_205019_a(world))
					{
						world.func_242417_l(furnaceGolem);
						return furnaceGolem;
					}
					furnaceGolem.func_70106_y();
				}
			}
		}
		// Returning null after ten failed attempts tells the caller that nothing spawned.
		return null;
	}
	
	@Nullable
	private DiamondGolemEntity trySpawnDiamondGolem(ServerWorld world)
	{
		BlockPos pos = this.func_233580_cy_();
		for (int i = 0; i < 10; ++i)
		{
			double xPos = world.field_73012_v.nextInt(16) - 8;
			double zPos = world.field_73012_v.nextInt(16) - 8;
			BlockPos blockPos1 = func_241433_a_(pos, xPos, zPos);
			if (blockPos1 != null)
			{
				DiamondGolemEntity diamondGolem = EntityTypeInit.DIAMOND_GOLEM.get().func_220349_b(world, null, null, null, blockPos1, SpawnReason.MOB_SUMMONED, false, false);
				if (diamondGolem != null)
				{
					if (diamondGolem.func_213380_a(world, SpawnReason.MOB_SUMMONED) && diamondGolem.func_205019_a(world))
					{
						world.func_242417_l(diamondGolem);
						// Unlike the furnace golem, diamond and amethyst golems are flagged as
						// villager-made and get setExclusiveGoals after being added to the world.
						diamondGolem.setVillagerMade(true);
						diamondGolem.setExclusiveGoals();
						return diamondGolem;
					}
					diamondGolem.func_70106_y();
				}
			}
		}
		return null;
	}
	
	@Nullable
	private AmethystGolemEntity trySpawnAmethystGolem(ServerWorld world)
	{
		BlockPos pos = this.func_233580_cy_();
		for (int i = 0; i < 10; ++i)
		{
			double xPos = world.field_73012_v.nextInt(16) - 8;
			double zPos = world.field_73012_v.nextInt(16) - 8;
			BlockPos blockPos1 = func_241433_a_(pos, xPos, zPos);
			if (blockPos1 != null)
			{
				AmethystGolemEntity amethystGolem = EntityTypeInit.AMETHYST_GOLEM.get().func_220349_b(world, null, null, null, blockPos1, SpawnReason.MOB_SUMMONED, false, false);
				if (amethystGolem != null)
				{
					if (amethystGolem.func_213380_a(world, SpawnReason.MOB_SUMMONED) && amethystGolem.func_205019_a(world))
					{
						world.func_242417_l(amethystGolem);
						amethystGolem.setVillagerMade(true);
						amethystGolem.setExclusiveGoals();
						return amethystGolem;
					}
					amethystGolem.func_70106_y();
				}
			}
		}
		return null;
	}

	/**
	 * These shadows call VillagerEntity's own methods: the eligibility test, the spawn-position
	 * search that may return null, and the iron golem summon that may return null.
	 */
	@Shadow
	public abstract boolean func_223350_a(long p_223350_1_);

	@Nullable
	@Shadow
	public abstract BlockPos func_241433_a_(BlockPos p_241433_1_, double p_241433_2_, double p_241433_4_);
	
	@Nullable
	@Shadow
	public abstract IronGolemEntity func_213759_ey(ServerWorld world);
}
