// Stand-in for Minecraft 1.16.5's VillagerEntity (SRG names): its brain senses the entities around it and whether a
// golem was seen; every 1200 ticks, as when villagers gossip, it may summon an iron golem with four others that want
// one too.
package net.minecraft.entity.merchant.villager;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.sensor.GolemLastSeenSensor;
import net.minecraft.entity.ai.brain.sensor.NearestLivingEntitiesSensor;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class VillagerEntity extends AbstractVillagerEntity {
    private long lastGossipTime;

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) {
        super(type, world);
        this.field_213378_br = new Brain<LivingEntity>().addSensor(new NearestLivingEntitiesSensor()).addSensor(new GolemLastSeenSensor());
    }

    public static AttributeModifierMap.MutableAttribute func_234551_eU_() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 0.5D).func_233815_a_(Attributes.field_233819_b_, 48.0D);
    }

    @SuppressWarnings("unchecked")
    protected void func_70619_bc() {
        ServerWorld world = (ServerWorld) field_70170_p;
        ((Brain<LivingEntity>) func_213375_cj()).func_218210_a(world, this);
        long time = world.func_82737_E();
        // Unlike the game, where this check comes from villager behaviours such as gossip rather
        // than a timer, here each villager runs it on its own every 1200 ticks.
        if (time >= lastGossipTime + 1200L) {
            lastGossipTime = time;
            func_242367_a(world, time, 5);
        }
    }

    public void func_242367_a(ServerWorld world, long gameTime, int minVillagerAmount) {
        if (func_223350_a(gameTime)) {
            AxisAlignedBB box = func_174813_aQ().func_72314_b(10.0D, 10.0D, 10.0D);
            List<VillagerEntity> list = world.func_217357_a(VillagerEntity.class, box);
            List<VillagerEntity> wanting = list.stream().filter(v -> v.func_223350_a(gameTime)).limit(5L).collect(Collectors.toList());
            if (wanting.size() >= minVillagerAmount) {
                IronGolemEntity golem = func_213759_ey(world);
                if (golem != null) list.forEach(GolemLastSeenSensor::func_242313_b);
            }
        }
    }

    /**
     * Unlike the game, which also needs the villager to have slept within the last day, only this
     * one memory is checked.
     */
    public boolean func_223350_a(long gameTime) { return !func_213375_cj().func_218191_a(MemoryModuleType.field_242309_E); }

    @Nullable
    public IronGolemEntity func_213759_ey(ServerWorld world) {
        BlockPos pos = func_233580_cy_();
        for (int i = 0; i < 10; ++i) {
            BlockPos spot = func_241433_a_(pos, world.field_73012_v.nextInt(16) - 8, world.field_73012_v.nextInt(16) - 8);
            if (spot != null) {
                IronGolemEntity golem = EntityType.field_200757_aw.func_220349_b(world, null, null, null, spot, SpawnReason.MOB_SUMMONED, false, false);
                if (golem != null) {
                    if (golem.func_213380_a(world, SpawnReason.MOB_SUMMONED) && golem.func_205019_a(world)) {
                        world.func_242417_l(golem);
                        return golem;
                    }
                    golem.func_70106_y();
                }
            }
        }
        return null;
    }

    // The first air block above solid ground in the column, from six blocks up to six down
    @Nullable
    public BlockPos func_241433_a_(BlockPos pos, double dx, double dz) {
        BlockPos below = pos.func_177963_a(dx, 6.0D, dz);
        BlockState belowState = field_70170_p.func_180495_p(below);
        for (int i = 6; i >= -6; --i) {
            BlockPos above = below;
            BlockState aboveState = belowState;
            below = below.func_177977_b();
            belowState = field_70170_p.func_180495_p(below);
            // Unlike the game, a liquid block above the ground is not taken as open space here.
            if (aboveState.func_196958_f() && belowState.func_200132_m()) return above;
        }
        return null;
    }
}
