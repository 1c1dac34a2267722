// Stand-in for Forge's NetworkHooks: the packet that would spawn an entity on clients (no network here).
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(Entity entity) { return new IPacket<Object>() { }; }
}
