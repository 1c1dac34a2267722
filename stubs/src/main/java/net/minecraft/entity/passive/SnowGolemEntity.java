// Stand-in for Minecraft 1.16.5's SnowGolemEntity: a golem that may wear a pumpkin (no snowballs here).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class SnowGolemEntity extends GolemEntity {
    /**
     * Unlike the game, which keeps the pumpkin as a bit in a byte, this stub stores a plain
     * boolean.
     */
    private static final DataParameter<Boolean> DATA_PUMPKIN = EntityDataManager.func_187226_a(SnowGolemEntity.class, DataSerializers.field_187198_h);

    public SnowGolemEntity(EntityType<? extends SnowGolemEntity> type, World world) {
        super(type, world);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_PUMPKIN, true);
    }

    public static AttributeModifierMap.MutableAttribute func_234226_m_() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 4.0D).func_233815_a_(Attributes.field_233821_d_, 0.2D);
    }

    public boolean func_184748_o() { return this.field_70180_af.func_187225_a(DATA_PUMPKIN); }
    public void func_184747_a(boolean pumpkin) { this.field_70180_af.func_187227_b(DATA_PUMPKIN, pumpkin); }
}
