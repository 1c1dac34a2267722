// Stand-in for Minecraft 1.16.5's ServerWorld (SRG names): the world of the stand-in server; its tick moves time on
// and ticks every entity that rides nothing, then its passengers, then drops removed entities.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server) { this.server = server; }

    public ServerWorld func_201672_e() { return this; }

    public void func_242417_l(Entity entity) {
        func_217376_c(entity);
        for (Entity passenger : entity.func_184188_bt()) func_242417_l(passenger);
    }

    /**
     * Only time and entities advance here, while Minecraft's tick also runs weather, chunk ticks
     * and block ticks.
     */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        ++gameTime;
        // Day time always advances here, while Minecraft advances it only while the
        // doDaylightCycle rule is true.
        ++dayTime;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.field_70128_L || entity.func_184218_aH()) continue;
            tickEntity(entity, false);
        }
        entities.removeIf(e -> {
            if (e.field_70128_L) {
                e.func_184226_ay();
                e.func_184210_p();
            }
            return e.field_70128_L;
        });
    }

    private void tickEntity(Entity entity, boolean passenger) {
        entity.field_70169_q = entity.func_226277_ct_();
        entity.field_70167_r = entity.func_226278_cu_();
        entity.field_70166_s = entity.func_226281_cx_();
        ++entity.field_70173_aa;
        if (passenger) entity.func_70098_U();
        else entity.func_70071_h_();
        for (Entity rider : new ArrayList<>(entity.func_184188_bt())) {
            if (!rider.field_70128_L && rider.func_184187_bx() == entity) tickEntity(rider, true);
        }
    }
}
