// Stand-in for Minecraft 1.16.5's DataParameter: the id of a synced value.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;

    DataParameter(int id) { this.id = id; }

    public boolean equals(Object o) { return o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    public int hashCode() { return id; }
}
