// Stand-in for Minecraft 1.16.5's NearestLivingEntitiesSensor: the living entities within 16 blocks that the
// entity sees, nearest first.
package net.minecraft.entity.ai.brain.sensor;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.world.server.ServerWorld;

public class NearestLivingEntitiesSensor extends Sensor<LivingEntity> {
    protected void func_212872_a(ServerWorld world, LivingEntity entity) {
        List<LivingEntity> seen = world.func_175647_a(LivingEntity.class, entity.func_174813_aQ().func_72314_b(16.0D, 16.0D, 16.0D), e -> e != entity && e.func_70089_S() && entity.func_70685_l(e))
                .stream().sorted(Comparator.comparingDouble(entity::func_70068_e)).collect(Collectors.toList());
        entity.func_213375_cj().func_218205_a(MemoryModuleType.field_220945_f, seen);
    }

    /**
     * The public sensor writes two memories, all nearby living entities and those seen; this stub
     * writes one.
     */
    public Set<MemoryModuleType<?>> func_212857_a() { return ImmutableSet.of(MemoryModuleType.field_220945_f); }
}
