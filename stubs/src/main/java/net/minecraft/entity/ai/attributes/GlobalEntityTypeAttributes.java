// Stand-in for Minecraft 1.16.5's GlobalEntityTypeAttributes: attributes of each living entity type, the vanilla
// ones here and the mods' put by Forge's EntityAttributeCreationEvent.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> SUPPLIERS = new HashMap<>();

    static {
        // Only these seven vanilla types are registered here, unlike Minecraft, which registers
        // every living type; any other type gets null, and the LivingEntity constructor then
        // throws.
        SUPPLIERS.put(EntityType.field_200729_aH, PlayerEntity.func_234570_el_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_200756_av, VillagerEntity.func_234551_eU_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_200757_aw, IronGolemEntity.func_234200_m_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_200745_ak, SnowGolemEntity.func_234226_m_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_200725_aD, ZombieEntity.func_234342_eQ_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_200743_ai, MonsterEntity.func_234295_eP_().func_233813_a_());
        SUPPLIERS.put(EntityType.field_233591_ai_, PiglinEntity.func_234420_eI_().func_233813_a_());
    }

    @Nullable
    public static AttributeModifierMap func_233835_a_(EntityType<?> type) { return SUPPLIERS.get(type); }

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) { SUPPLIERS.put(type, map); }
}
