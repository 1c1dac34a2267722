// Stand-in for Minecraft 1.16.5's GolemLastSeenSensor (SRG names): remembers for 600 ticks that an iron golem was
// among the entities seen.
package net.minecraft.entity.ai.brain.sensor;

import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.world.server.ServerWorld;

public class GolemLastSeenSensor extends Sensor<LivingEntity> {
    public GolemLastSeenSensor() { this(200); }

    public GolemLastSeenSensor(int scanRate) { super(scanRate); }

    protected void func_212872_a(ServerWorld world, LivingEntity entity) { func_242312_a(entity); }

    public Set<MemoryModuleType<?>> func_212857_a() { return ImmutableSet.of(MemoryModuleType.field_220945_f); }

    public static void func_242312_a(LivingEntity entity) {
        Optional<List<LivingEntity>> seen = entity.func_213375_cj().func_218207_c(MemoryModuleType.field_220945_f);
        if (seen.isPresent() && seen.get().stream().anyMatch(e -> e.func_200600_R().equals(EntityType.field_200757_aw))) func_242313_b(entity);
    }

    public static void func_242313_b(LivingEntity entity) {
        entity.func_213375_cj().func_233696_a_(MemoryModuleType.field_242309_E, true, 600L);
    }
}
