// Stand-in for Minecraft 1.16.5's Stat: a counted statistic of one value.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object o) { return o instanceof Stat && ((Stat<?>) o).type == type && ((Stat<?>) o).value == value; }
    public int hashCode() { return System.identityHashCode(value) * 31 + System.identityHashCode(type); }
}
