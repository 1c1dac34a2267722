// Stand-in for Minecraft 1.16.5's LookController (SRG names): turns the head to the point it is told to look at.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    private final MobEntity mob;
    private boolean hasWanted;
    private double wantedX, wantedY, wantedZ;

    public LookController(MobEntity mob) { this.mob = mob; }

    /**
     * Both speeds are ignored: the tick snaps the head, where the public class turns it at most
     * this much per tick.
     */
    public void func_75651_a(Entity entity, float yawSpeed, float pitchSpeed) {
        func_220679_a(entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_());
    }

    public void func_220679_a(double x, double y, double z) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.hasWanted = true;
    }

    public void func_75649_a() {
        if (!hasWanted) return;
        hasWanted = false;
        double dx = wantedX - mob.func_226277_ct_(), dy = wantedY - mob.func_226280_cw_(), dz = wantedZ - mob.func_226281_cx_();
        mob.field_70759_as = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        mob.field_70125_A = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI));
    }
}
