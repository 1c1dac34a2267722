// Stand-in for Minecraft 1.16.5's EntityDataManager (SRG names): an entity's synced values; a change calls the
// entity's func_184206_a (onSyncedDataUpdated), as on a server.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) { this.entity = entity; }

    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, IDataSerializer<T> serializer) {
        // Ids here come from one counter for all classes, ignoring owner and serializer; the real
        // method numbers them per entity class.
        return new DataParameter<>(NEXT_ID.getAndIncrement());
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.hashCode());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key.hashCode() + " for " + entity);
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!Objects.equals(value, func_187225_a(key))) {
            values.put(key, value);
            entity.func_184206_a(key);
        }
    }
}
