// Stand-in for Forge's RegistryObject: a named entry of a registry, looked up once it is registered.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    public RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    /**
     * Looks the entry up on each call; the real object keeps a reference.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        if (!registry.containsKey(name)) throw new NullPointerException("Registry Object not present: " + name);
        return (T) registry.getValue(name);
    }
}
