package com.raldalix.golemania.items;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;

// A spawn egg for a golemania entity: the entity types register after the items, so the type is read lazily
public class CustomSpawnEggItem extends SpawnEggItem {
    private final Lazy<? extends EntityType<?>> entityType;

    public CustomSpawnEggItem(RegistryObject<? extends EntityType<?>> entityType, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(null, primaryColor, secondaryColor, properties);
        this.entityType = Lazy.of(entityType::get);
    }

    @Override
    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
        return this.entityType.get();
    }
}
