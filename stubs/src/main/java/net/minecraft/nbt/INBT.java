// Stand-in for Minecraft 1.16.5's INBT: a tag with its type id.
package net.minecraft.nbt;

public interface INBT {
    byte func_74732_a();
    INBT func_74737_b();
}
