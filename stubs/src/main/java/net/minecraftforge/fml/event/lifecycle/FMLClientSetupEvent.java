// Stand-in for Forge's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    public Supplier<Minecraft> getMinecraftSupplier() { return Minecraft::func_71410_x; }
}
