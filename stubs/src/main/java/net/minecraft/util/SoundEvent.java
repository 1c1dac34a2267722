// Stand-in for Minecraft 1.16.5's SoundEvent: a sound's name (sounds are not played here).
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public String toString() { return location.toString(); }
}
