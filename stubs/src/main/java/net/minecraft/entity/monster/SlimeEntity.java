// Stand-in for Minecraft 1.16.5's SlimeEntity (SRG names): a slime of a size; one bigger than the smallest hurts
// iron golems that it pushes into.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class SlimeEntity extends MobEntity implements IMob {
    private static final DataParameter<Integer> ID_SIZE = EntityDataManager.func_187226_a(SlimeEntity.class, DataSerializers.field_187192_b);

    public SlimeEntity(EntityType<? extends SlimeEntity> type, World world) {
        super(type, world);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ID_SIZE, 1);
    }

    public void func_70799_a(int size, boolean resetHealth) {
        this.field_70180_af.func_187227_b(ID_SIZE, size);
        func_213323_x_();
        func_110148_a(Attributes.field_233818_a_).func_111128_a(size * size);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.2F + 0.1F * size);
        func_110148_a(Attributes.field_233823_f_).func_111128_a(size);
        // Unlike the game, the experience reward is not set to the size here.
        if (resetHealth) func_70606_j(func_110138_aP());
    }

    public int func_70809_q() { return this.field_70180_af.func_187225_a(ID_SIZE); }

    public EntitySize func_213305_a(Pose pose) { return super.func_213305_a(pose).func_220313_a(0.255F * func_70809_q()); }

    public void func_70108_f(Entity entity) {
        super.func_70108_f(entity);
        if (entity instanceof IronGolemEntity && func_70800_m()) func_175451_e((LivingEntity) entity);
    }

    protected void func_175451_e(LivingEntity target) {
        if (func_70089_S()) {
            int size = func_70809_q();
            // Unlike the game, a landed hit plays no attack sound and applies no enchantment
            // after-effects.
            if (func_70068_e(target) < 0.6D * size * 0.6D * size && func_70685_l(target))
                target.func_70097_a(DamageSource.func_76358_a(this), (float) func_233637_b_(Attributes.field_233823_f_));
        }
    }

    protected boolean func_70800_m() { return func_70809_q() > 1 && func_70613_aW(); }
}
