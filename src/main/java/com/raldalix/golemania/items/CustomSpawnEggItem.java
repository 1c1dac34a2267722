package com.raldalix.golemania.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;

// A spawn egg for a golemania entity: the entity types register after the items, so the type is read lazily
public class CustomSpawnEggItem extends SpawnEggItem {
    private static final List<CustomSpawnEggItem> EGGS = new ArrayList<>();
    private final Lazy<? extends EntityType<?>> entityType;

    public CustomSpawnEggItem(RegistryObject<? extends EntityType<?>> entityType, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(null, primaryColor, secondaryColor, properties);
        this.entityType = Lazy.of(entityType::get);
        EGGS.add(this);
    }

    // Once the entity types are registered: each egg goes into the map of eggs under its own type, as a vanilla egg
    // does in its constructor, so that the game tints it and finds it for its type
    public static void putEggs() {
        for (CustomSpawnEggItem egg : EGGS) {
            SpawnEggItem.field_195987_b.put(egg.func_208076_b(null), egg);
        }
    }

    @Override
    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
        return this.entityType.get();
    }
}
