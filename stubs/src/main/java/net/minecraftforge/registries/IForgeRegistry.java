// Stand-in for Forge's IForgeRegistry: registered objects by name, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Class<V> superType;
    private final Supplier<V> defaultValue;

    IForgeRegistry(Class<V> superType, Supplier<V> defaultValue) {
        this.superType = superType;
        this.defaultValue = defaultValue;
    }

    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(key)) throw new IllegalArgumentException("The name " + key + " has been registered twice");
        entries.put(key, value);
    }

    // Unknown names give the registry's default (air for items), as Forge's registries do
    @Nullable
    public V getValue(ResourceLocation key) { return entries.containsKey(key) ? entries.get(key) : defaultValue.get(); }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    public Class<V> getRegistrySuperType() { return superType; }

    /**
     * Both are live views of the map here, so they can change it; Forge returns unmodifiable ones.
     */
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public Collection<V> getValues() { return entries.values(); }
}
