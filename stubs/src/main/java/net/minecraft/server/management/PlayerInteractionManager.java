// Stand-in for Minecraft 1.16.5's PlayerInteractionManager (its game mode lives in the player's abilities here).
package net.minecraft.server.management;

import net.minecraft.world.server.ServerWorld;

public class PlayerInteractionManager {
    /**
     * The world is ignored here, unlike the real manager, which keeps it.
     */
    public PlayerInteractionManager(ServerWorld world) { }
}
