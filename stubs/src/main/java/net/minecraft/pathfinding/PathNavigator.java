// Stand-in for Minecraft 1.16.5's PathNavigator (SRG names): walks the mob straight towards its target point at
// its movement speed times the speed modifier, turning it that way; done once within reach of the point.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.vector.Vector3d;

public class PathNavigator {
    private final MobEntity mob;
    private Path path;
    private double speedModifier;

    public PathNavigator(MobEntity mob) { this.mob = mob; }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.path = new Path(new Vector3d(x, y, z));
        this.speedModifier = speed;
        // Always true; the real navigator searches for a path and fails when none is found.
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        return func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
    }

    @Nullable
    public Path func_75505_d() { return path; }
    public boolean func_75500_f() { return path == null; }
    public void func_75499_g() { this.path = null; }

    public void func_75501_e() {
        if (path == null) return;
        double dx = path.target.field_72450_a - mob.func_226277_ct_();
        double dz = path.target.field_72449_c - mob.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        float reach = mob.func_213311_cf() > 0.75F ? mob.func_213311_cf() / 2.0F : 0.75F - mob.func_213311_cf() / 2.0F;
        if (dist <= reach) {
            path = null;
            return;
        }
        double step = Math.min(dist, mob.func_233637_b_(Attributes.field_233821_d_) * speedModifier);
        // Moves by setting the position, so it passes through blocks; real mobs move via their
        // move controller.
        mob.func_70107_b(mob.func_226277_ct_() + dx / dist * step, mob.func_226278_cu_(), mob.func_226281_cx_() + dz / dist * step);
        mob.field_70177_z = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
    }
}
