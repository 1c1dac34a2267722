// Stand-in for Minecraft 1.16.5's AvoidEntityGoal: walks away from the nearest entity of a class that comes close.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final CreatureEntity field_75380_a;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier;
    private final EntityPredicate avoidEntityTargeting;
    protected T field_75376_d;

    /**
     * The sprint speed is ignored here; the public goal switches to it when the avoided entity
     * comes within 7 blocks.
     */
    public AvoidEntityGoal(CreatureEntity mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.field_75380_a = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.avoidEntityTargeting = new EntityPredicate().func_221013_a(maxDist).func_221014_c();
        func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        field_75376_d = field_75380_a.field_70170_p.func_225318_b(avoidClass, avoidEntityTargeting, field_75380_a, field_75380_a.func_226277_ct_(), field_75380_a.func_226278_cu_(), field_75380_a.func_226281_cx_(), field_75380_a.func_174813_aQ().func_72314_b(maxDist, 3.0D, maxDist));
        return field_75376_d != null && field_75376_d != field_75380_a.func_70638_az();
    }

    public boolean func_75253_b() { return !field_75380_a.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        Vector3d away = field_75380_a.func_213303_ch().func_178788_d(field_75376_d.func_213303_ch()).func_72432_b().func_186678_a(maxDist + 4.0D);
        Vector3d to = field_75380_a.func_213303_ch().func_178787_e(away);
        field_75380_a.func_70661_as().func_75492_a(to.field_72450_a, to.field_72448_b, to.field_72449_c, walkSpeedModifier);
    }

    public void func_75251_c() { field_75376_d = null; }
}
