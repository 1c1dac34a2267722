// Stand-in for Forge's EntityAttributeCreationEvent: mods give the attributes of their living entity types.
package net.minecraftforge.event.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap map) {
        if (GlobalEntityTypeAttributes.func_233835_a_(entity) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        GlobalEntityTypeAttributes.put(entity, map);
    }
}
