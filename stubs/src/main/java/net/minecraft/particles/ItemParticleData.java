// Stand-in for Minecraft 1.16.5's ItemParticleData: an item particle.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) { }
}
