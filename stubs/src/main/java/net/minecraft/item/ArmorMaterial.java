// Stand-in for Minecraft 1.16.5's ArmorMaterial.
package net.minecraft.item;

public enum ArmorMaterial implements IArmorMaterial { LEATHER, CHAIN, IRON, GOLD, DIAMOND, TURTLE, NETHERITE }
