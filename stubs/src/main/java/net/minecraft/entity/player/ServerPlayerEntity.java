// Stand-in for Minecraft 1.16.5's ServerPlayerEntity (SRG names): a player on the stand-in server, with its
// advancements and stats.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.ServerStatisticsManager;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private final PlayerAdvancements advancements;
    private final ServerStatisticsManager statsManager = new ServerStatisticsManager(stats);

    /**
     * The server and interactionManager arguments are ignored, and advancements and stats are
     * built here; the real class takes both from the server's player list.
     */
    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        this.advancements = new PlayerAdvancements(this);
    }

    public PlayerAdvancements func_192039_O() { return advancements; }
    public ServerStatisticsManager func_147099_x() { return statsManager; }
}
