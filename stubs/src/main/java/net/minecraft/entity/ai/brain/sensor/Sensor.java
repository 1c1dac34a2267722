// Stand-in for Minecraft 1.16.5's Sensor (SRG names): senses every scan-rate ticks.
package net.minecraft.entity.ai.brain.sensor;

import java.util.Random;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.world.server.ServerWorld;

public abstract class Sensor<E extends LivingEntity> {
    private static final Random RANDOM = new Random();
    private final int scanRate;
    private long timeToTick;

    public Sensor(int scanRate) {
        this.scanRate = scanRate;
        this.timeToTick = RANDOM.nextInt(scanRate);
    }

    public Sensor() { this(20); }

    public final void func_220973_b(ServerWorld world, E entity) {
        if (--timeToTick <= 0L) {
            timeToTick = scanRate;
            func_212872_a(world, entity);
        }
    }

    protected abstract void func_212872_a(ServerWorld world, E entity);

    public abstract Set<MemoryModuleType<?>> func_212857_a();
}
