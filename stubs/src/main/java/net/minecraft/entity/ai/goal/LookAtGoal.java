// Stand-in for Minecraft 1.16.5's LookAtGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity field_75332_b;
    protected Entity field_75334_a;
    protected final float field_75333_c;
    private int lookTime;
    protected final float field_75331_e;
    protected final Class<? extends LivingEntity> field_75329_f;
    protected final EntityPredicate field_220716_e;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { this(mob, lookAtType, lookDistance, 0.02F); }

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.field_75332_b = mob;
        this.field_75329_f = lookAtType;
        this.field_75333_c = lookDistance;
        this.field_75331_e = probability;
        // Unlike the game, which leaves out entities riding this mob when it looks for players,
        // this predicate has no such selector, so a rider may be chosen.
        this.field_220716_e = new EntityPredicate().func_221013_a(lookDistance).func_221011_b().func_221008_a().func_221014_c();
        func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        if (field_75332_b.func_70681_au().nextFloat() >= field_75331_e) return false;
        if (field_75329_f == PlayerEntity.class) {
            field_75334_a = field_75332_b.field_70170_p.func_217372_a(field_220716_e, field_75332_b, field_75332_b.func_226277_ct_(), field_75332_b.func_226280_cw_(), field_75332_b.func_226281_cx_());
        } else {
            field_75334_a = field_75332_b.field_70170_p.func_225318_b(field_75329_f, field_220716_e, field_75332_b, field_75332_b.func_226277_ct_(), field_75332_b.func_226280_cw_(), field_75332_b.func_226281_cx_(), field_75332_b.func_174813_aQ().func_72314_b(field_75333_c, 3.0D, field_75333_c));
        }
        return field_75334_a != null;
    }

    public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && field_75332_b.func_70068_e(field_75334_a) <= field_75333_c * field_75333_c && lookTime > 0;
    }

    public void func_75249_e() { lookTime = 40 + field_75332_b.func_70681_au().nextInt(40); }
    public void func_75251_c() { field_75334_a = null; }

    public void func_75246_d() {
        field_75332_b.func_70671_ap().func_220679_a(field_75334_a.func_226277_ct_(), field_75334_a.func_226280_cw_(), field_75334_a.func_226281_cx_());
        --lookTime;
    }
}
