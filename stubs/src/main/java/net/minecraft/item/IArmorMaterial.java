// Stand-in for Minecraft 1.16.5's IArmorMaterial.
package net.minecraft.item;

public interface IArmorMaterial {
}
