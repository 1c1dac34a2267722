// Stand-in for Minecraft 1.16.5's ThrowableEntity: flies along its motion each tick, with drag and gravity, and hits
// the first block or pickable entity on the way.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) { super(type, world); }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity shooter, World world) {
        this(type, world);
        func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_());
        func_212361_a(shooter);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        Entity owner = func_234616_v_();
        if (!leftOwner) leftOwner = owner == null || !owner.func_174813_aQ().func_186662_g(1.0D).func_72326_a(func_174813_aQ());
        Vector3d from = func_213303_ch();
        Vector3d motion = func_213322_ci();
        Vector3d to = from.func_178787_e(motion);
        RayTraceResult hit = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) to = hit.func_216347_e();
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        AxisAlignedBB sweep = func_174813_aQ().func_216361_a(motion).func_186662_g(1.0D);
        for (Entity e : field_70170_p.func_175674_a(this, sweep, this::func_230298_a_)) {
            if (e.func_174813_aQ().func_186662_g(0.3D).clips(from, to) && from.func_72436_e(e.func_213303_ch()) < best) {
                best = from.func_72436_e(e.func_213303_ch());
                nearest = e;
            }
        }
        if (nearest != null) hit = new EntityRayTraceResult(nearest, nearest.func_213303_ch());
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) func_70227_a(hit);
        if (field_70128_L) return;
        func_70107_b(func_226277_ct_() + motion.field_72450_a, func_226278_cu_() + motion.field_72448_b, func_226281_cx_() + motion.field_72449_c);
        // The drag is always 0.99 and gravity always applies here; the real class uses 0.8 drag in
        // water and skips gravity for entities set to have none.
        func_213317_d(motion.func_186678_a(0.99D).func_72441_c(0.0D, -func_70185_h(), 0.0D));
    }

    protected float func_70185_h() { return 0.03F; }

    /**
     * Nothing is saved or loaded here, while real projectiles store their owner and whether they
     * have left it.
     */
    protected void func_70037_a(CompoundNBT nbt) { }
    protected void func_213281_b(CompoundNBT nbt) { }
}
