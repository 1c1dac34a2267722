// Stand-in for Minecraft 1.16.5's EntityPredicate (targeting conditions): range, allies, invulnerability,
// attackability, line of sight and a custom selector.
package net.minecraft.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicate {
    private double range = -1.0D;
    private boolean allowInvulnerable, allowSameTeam, allowNonAttackable, allowUnseeable, ignoreInvisibility;
    private Predicate<LivingEntity> selector;

    public EntityPredicate func_221013_a(double range) { this.range = range; return this; }
    public EntityPredicate func_221008_a() { this.allowInvulnerable = true; return this; }
    public EntityPredicate func_221011_b() { this.allowSameTeam = true; return this; }
    public EntityPredicate func_221014_c() { this.allowNonAttackable = true; return this; }
    public EntityPredicate func_221009_d() { this.allowUnseeable = true; return this; }
    public EntityPredicate func_221010_e() { this.ignoreInvisibility = true; return this; }
    public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target.func_175149_v() || !target.func_70089_S()) return false;
        if (!allowInvulnerable && (target.func_190530_aW() || target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a)) return false;
        if (selector != null && !selector.test(target)) return false;
        if (attacker != null) {
            if (!allowNonAttackable && (!attacker.func_213336_c(target) || attacker instanceof MobEntity && !((MobEntity) attacker).func_213358_a(target.func_200600_R())))
                return false;
            if (!allowSameTeam && attacker.func_184191_r(target)) return false;
            if (range > 0.0D) {
                // An invisible target always counts as 0.07 here; Minecraft's visibility also
                // drops for sneaking, rises with worn armor and halves for a matching mob head.
                double visibility = ignoreInvisibility || !target.func_82150_aj() ? 1.0D : 0.07D;
                double d = Math.max(range * visibility, 2.0D);
                if (attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) > d * d) return false;
            }
            if (!allowUnseeable && attacker instanceof MobEntity && !attacker.func_70685_l(target)) return false;
        }
        return true;
    }
}
