// Stand-in for Minecraft 1.16.5's IndirectEntityDamageSource: damage dealt through a projectile, on its owner's behalf.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, @Nullable Entity owner) {
        super(msgId, direct);
        this.owner = owner;
    }

    @Nullable
    public Entity func_76364_f() { return field_76386_o; }
    @Nullable
    public Entity func_76346_g() { return owner; }
}
