// Stand-in for Minecraft 1.16.5's PiglinEntity (no bartering or brain here).
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

public class PiglinEntity extends AbstractPiglinEntity {
    public PiglinEntity(EntityType<? extends PiglinEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234420_eI_() {
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 16.0D).func_233815_a_(Attributes.field_233821_d_, 0.35D).func_233815_a_(Attributes.field_233823_f_, 5.0D);
    }
}
