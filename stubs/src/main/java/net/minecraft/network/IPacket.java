// Stand-in for Minecraft 1.16.5's IPacket: nothing is sent over a network here.
package net.minecraft.network;

public interface IPacket<T> {
}
