// Stand-in for Minecraft 1.16.5's Brain (SRG names): memories, some expiring, and the sensors that fill them.
package net.minecraft.entity.ai.brain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.sensor.Sensor;
import net.minecraft.world.server.ServerWorld;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final Map<MemoryModuleType<?>, Long> timeToLive = new HashMap<>();
    private final List<Sensor<? super E>> sensors = new ArrayList<>();

    public Brain() { }

    public Brain<E> addSensor(Sensor<? super E> sensor) {
        sensors.add(sensor);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> func_218207_c(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public boolean func_218191_a(MemoryModuleType<?> type) { return memories.containsKey(type); }

    public <U> void func_218205_a(MemoryModuleType<U> type, U value) {
        memories.put(type, value);
        timeToLive.remove(type);
    }

    public <U> void func_233696_a_(MemoryModuleType<U> type, U value, long ttl) {
        memories.put(type, value);
        timeToLive.put(type, ttl);
    }

    public <U> void func_218189_b(MemoryModuleType<U> type) {
        memories.remove(type);
        timeToLive.remove(type);
    }

    /**
     * Only counts down memories and runs sensors; Minecraft's brain also runs its behaviors here.
     */
    public void func_218210_a(ServerWorld world, E entity) {
        for (Map.Entry<MemoryModuleType<?>, Long> e : new ArrayList<>(timeToLive.entrySet())) {
            if (e.getValue() <= 1) func_218189_b(e.getKey());
            else timeToLive.put(e.getKey(), e.getValue() - 1);
        }
        for (Sensor<? super E> sensor : sensors) sensor.func_220973_b(world, entity);
    }
}
