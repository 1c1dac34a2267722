// Stand-in for Forge's DeferredRegister: entries created and registered when the registry's event fires on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    /**
     * Entries can still be added after the registry event has fired here, whereas Forge throws
     * IllegalStateException then.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        ResourceLocation key = new ResourceLocation(modid, name);
        if (entries.putIfAbsent(key, sup) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        return new RegistryObject<>(key, registry);
    }

    public void register(IEventBus bus) { bus.register(new EventDispatcher()); }

    public class EventDispatcher {
        @SubscribeEvent
        public void handleEvent(RegistryEvent.Register<?> event) {
            if (event.getRegistry() != registry) return;
            for (Map.Entry<ResourceLocation, Supplier<? extends T>> e : entries.entrySet()) {
                T value = e.getValue().get();
                value.setRegistryName(e.getKey());
                registry.register(value);
            }
        }
    }
}
