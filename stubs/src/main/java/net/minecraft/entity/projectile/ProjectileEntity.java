// Stand-in for Minecraft 1.16.5's ProjectileEntity (SRG names): an owner and shooting along a direction.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private Entity owner;
    protected boolean leftOwner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    public void func_212361_a(@Nullable Entity owner) { this.owner = owner; }

    @Nullable
    public Entity func_234616_v_() { return owner; }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vector3d v = new Vector3d(x, y, z).func_72432_b().func_72441_c(field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy).func_186678_a(velocity);
        func_213317_d(v);
        float horizontal = MathHelper.func_76133_a(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c);
        this.field_70177_z = (float) (MathHelper.func_181159_b(v.field_72450_a, v.field_72449_c) * (180D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(v.field_72448_b, horizontal) * (180D / Math.PI));
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
    }

    /**
     * The shooter is ignored here; the real method also adds the shooter's motion to the
     * projectile, the vertical part only when the shooter is airborne.
     */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        float x = -MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        float y = -MathHelper.func_76126_a((pitch + roll) * ((float) Math.PI / 180F));
        float z = MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        func_70186_c(x, y, z, velocity, inaccuracy);
    }

    protected boolean func_230298_a_(Entity target) {
        // The real method also refuses any entity riding in the same vehicle stack as the owner
        // until the projectile has left the owner, not just the owner itself.
        return !target.func_175149_v() && target.func_70089_S() && target.func_70067_L() && (owner == null || leftOwner || target != owner);
    }

    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) func_213868_a((EntityRayTraceResult) result);
        else if (result.func_216346_c() == RayTraceResult.Type.BLOCK) func_230299_a_((BlockRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result) { }
    protected void func_230299_a_(BlockRayTraceResult result) { }
}
