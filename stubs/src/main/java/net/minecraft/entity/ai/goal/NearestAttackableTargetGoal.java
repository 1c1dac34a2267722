// Stand-in for Minecraft 1.16.5's NearestAttackableTargetGoal (SRG names): now and then targets the nearest
// entity of a class that its conditions allow.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> field_75307_b;
    protected final int field_75308_c;
    protected LivingEntity field_75309_a;
    protected EntityPredicate field_220779_d;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, mustSee, false); }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.field_75307_b = targetType;
        this.field_75308_c = randomInterval;
        targetFlag();
        this.field_220779_d = new EntityPredicate().func_221013_a(func_111175_f()).func_221012_a(selector);
    }

    public boolean func_75250_a() {
        if (field_75308_c > 0 && field_75299_d.func_70681_au().nextInt(field_75308_c) != 0) return false;
        func_220778_g();
        return field_75309_a != null;
    }

    protected AxisAlignedBB func_188511_a(double range) { return field_75299_d.func_174813_aQ().func_72314_b(range, 4.0D, range); }

    protected void func_220778_g() {
        if (field_75307_b != PlayerEntity.class && field_75307_b != ServerPlayerEntity.class) {
            field_75309_a = field_75299_d.field_70170_p.func_225318_b(field_75307_b, field_220779_d, field_75299_d, field_75299_d.func_226277_ct_(), field_75299_d.func_226280_cw_(), field_75299_d.func_226281_cx_(), func_188511_a(func_111175_f()));
        } else {
            field_75309_a = field_75299_d.field_70170_p.func_217372_a(field_220779_d, field_75299_d, field_75299_d.func_226277_ct_(), field_75299_d.func_226280_cw_(), field_75299_d.func_226281_cx_());
        }
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
