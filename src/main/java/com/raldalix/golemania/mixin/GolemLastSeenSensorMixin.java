/*
 * Hooks the start of the vanilla golem-last-seen sensor tick so that the mod's golems count as
 * seen golems for the sensing entity. It scans the entity's brain memory that holds a list of
 * living entities. If any entry qualifies, it writes a boolean memory that expires after 600
 * ticks. The callback is never cancelled, so the vanilla body still runs afterwards with its own
 * check.
 */
package com.raldalix.golemania.mixin;

import com.raldalix.golemania.entities.GoldenGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.TNTGolemEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.sensor.GolemLastSeenSensor;
import net.minecraft.entity.ai.brain.sensor.Sensor;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

//Lets villagers remember seeing these golems recently, just like iron golems
@Mixin(GolemLastSeenSensor.class)
public abstract class GolemLastSeenSensorMixin extends Sensor<LivingEntity> {

    @Inject(at = @At(value = "HEAD"), method = "doTick", cancellable = true)
    protected void doTick(ServerWorld serverWorld, LivingEntity livingEntity, CallbackInfo callbackInfo)
    {
    	checkForNearbyGolemaniaGolem(livingEntity);
    }

    private static void checkForNearbyGolemaniaGolem(LivingEntity livingEntity) {
        // An absent memory yields an empty Optional, and then nothing is recorded this tick.
        Optional<List<LivingEntity>> optional = livingEntity.func_213375_cj().func_218207_c(MemoryModuleType.field_220945_f);
        if (optional.isPresent()) {
        	
            // Because && binds tighter than ||, each cast runs only after the type check on the
            // same line has matched. So a golden golem counts only when player-made, obsidian and
            // TNT golems count only when friendly, and anyMatch stops at the first entity that
            // qualifies.
            boolean flag = optional.get().stream().anyMatch(livingEntity1 -> livingEntity1.func_200600_R().equals(EntityTypeInit.FURNACE_GOLEM.get())
            	
            		||livingEntity1.func_200600_R().equals(EntityTypeInit.AMETHYST_GOLEM.get())
            		
            		||livingEntity1.func_200600_R().equals(EntityTypeInit.DIAMOND_GOLEM.get())

            		||livingEntity1.func_200600_R().equals(EntityTypeInit.COBBLESTONE_GOLEM.get())
            		
            		||livingEntity1.func_200600_R().equals(EntityTypeInit.GOLDEN_GOLEM.get()) && ((GoldenGolemEntity) livingEntity1).isPlayerMade()
            		
            		||livingEntity1.func_200600_R().equals(EntityTypeInit.NETHERITE_GOLEM.get())

            		||livingEntity1.func_200600_R().equals(EntityTypeInit.OBSIDIAN_GOLEM.get()) && ((ObsidianGolemEntity) livingEntity1).isFriendly()

            		||livingEntity1.func_200600_R().equals(EntityTypeInit.TNT_GOLEM.get()) && ((TNTGolemEntity) livingEntity1).isFriendly()
            		
            		);
            
            if (flag) {
            	golemaniaGolemDetected(livingEntity);
            }
        }
    }

    private static void golemaniaGolemDetected(LivingEntity livingEntity) {
        // Each call writes true with a fresh 600-tick expiry, so a golem that stays in the list
        // keeps the flag from lapsing.
        livingEntity.func_213375_cj().func_233696_a_(MemoryModuleType.field_242309_E, true, 600L);
    }
}
