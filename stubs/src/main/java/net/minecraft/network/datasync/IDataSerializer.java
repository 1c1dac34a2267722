// Stand-in for Minecraft 1.16.5's IDataSerializer: the value type of a synced value.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
