// Stand-in for Minecraft 1.16.5's DamageSource (SRG names).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    /**
     * The real source can also hurt creative players; that flag doesn't exist here.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public final String field_76373_n;
    private boolean bypassArmor, isFire, isExplosion, isMagic, isProjectile;

    public DamageSource(String msgId) { this.field_76373_n = msgId; }

    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76356_a(Entity projectile, @Nullable Entity thrower) { return new IndirectEntityDamageSource("thrown", projectile, thrower).func_76349_b(); }
    /**
     * The real source is also marked as thorns damage.
     */
    public static DamageSource func_92087_a(Entity entity) { return new EntityDamageSource("thorns", entity).func_82726_p(); }

    public static DamageSource func_94539_a(@Nullable Explosion explosion) {
        LivingEntity mob = explosion != null ? explosion.func_94613_c() : null;
        // The real sources are also difficulty-scaled.
        return (mob != null ? new EntityDamageSource("explosion.player", mob) : new DamageSource("explosion")).func_94540_d();
    }

    protected DamageSource func_76348_h() { bypassArmor = true; return this; }
    protected DamageSource func_76361_j() { isFire = true; return this; }
    public DamageSource func_94540_d() { isExplosion = true; return this; }
    public DamageSource func_82726_p() { isMagic = true; return this; }
    public DamageSource func_76349_b() { isProjectile = true; return this; }

    public boolean func_76347_k() { return isFire; }
    public boolean func_94541_c() { return isExplosion; }
    public boolean func_82725_o() { return isMagic; }

    // The entity that dealt the damage directly, and the one responsible for it
    @Nullable
    public Entity func_76364_f() { return func_76346_g(); }
    @Nullable
    public Entity func_76346_g() { return null; }
}
