// Stand-in for Minecraft 1.16.5's Explosion (SRG names): hurts and pushes the entities in range as vanilla
// explosions do (nothing blocks the blast here); blocks are not broken.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class Explosion {
    private final World world;
    private final Entity source;
    private final double x, y, z;
    private final float radius;

    /**
     * In this stub fire and mode are ignored; in Minecraft they decide whether blocks catch fire
     * and get broken.
     */
    public Explosion(World world, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, Mode mode) {
        this.world = world;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public void func_77278_a() {
        float size = radius * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(x - size - 1, y - size - 1, z - size - 1, x + size + 1, y + size + 1, z + size + 1);
        Vector3d center = new Vector3d(x, y, z);
        for (Entity entity : world.func_175674_a(source, box, null)) {
            double dist = Math.sqrt(entity.func_70092_e(x, y, z)) / size;
            if (dist > 1.0D) continue;
            Vector3d push = new Vector3d(entity.func_226277_ct_() - x, entity.func_226280_cw_() - y, entity.func_226281_cx_() - z);
            if (push.func_72433_c() == 0.0D) push = entity.func_213303_ch().func_178788_d(center).func_72441_c(0, 1, 0);
            double impact = 1.0D - dist;
            entity.func_70097_a(DamageSource.func_94539_a(this), (int) ((impact * impact + impact) / 2.0D * 7.0D * size + 1.0D));
            entity.func_213317_d(entity.func_213322_ci().func_178787_e(push.func_72432_b().func_186678_a(impact)));
        }
    }

    /**
     * Does nothing here; Minecraft's version plays the sound, spawns particles and breaks blocks.
     */
    public void func_77279_a(boolean spawnParticles) { }

    @Nullable
    public LivingEntity func_94613_c() {
        if (source instanceof LivingEntity) return (LivingEntity) source;
        if (source instanceof ProjectileEntity && ((ProjectileEntity) source).func_234616_v_() instanceof LivingEntity)
            return (LivingEntity) ((ProjectileEntity) source).func_234616_v_();
        return null;
    }

    public enum Mode { NONE, BREAK, DESTROY }
}
