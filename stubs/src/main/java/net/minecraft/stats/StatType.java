// Stand-in for Minecraft 1.16.5's StatType (SRG names).
package net.minecraft.stats;

public class StatType<T> {
    /**
     * Makes a new Stat on each call, unlike the real type, which keeps one per value.
     */
    public Stat<T> func_199076_b(T value) { return new Stat<>(this, value); }
}
