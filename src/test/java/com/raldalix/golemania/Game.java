/*
 * Builds one server and world after loading mods, and gives tests helpers to summon entities, add
 * players, put items in a player's hand, advance ticks and list entities by class. Every helper
 * works on this instance's world, so entities from different Game objects never meet.
 */
package com.raldalix.golemania;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

// The stand-in game as the start command runs it: the mod loaded as Forge loads it, a server with its world.
public class Game {
    public final MinecraftServer server;
    public final ServerWorld world;

    public Game() {
        ModLoader.loadMods();
        server = new MinecraftServer();
        world = server.func_241755_D_();
    }

    // As /summon does
    public <T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
        // The coordinates go through BlockPos, which floors them, so only the block matters. For
        // example, a summon at x 2.5 uses block 2. No NBT, name or player is passed, and the spawn
        // reason is COMMAND.
        return type.func_220342_a(world, null, null, null, new BlockPos(x, y, z), SpawnReason.COMMAND, true, false);
    }

    public ServerPlayerEntity player(double x, double y, double z) {
        // Each player gets a random UUID, so several players can share one world even though all
        // share one name.
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "Steve"), new PlayerInteractionManager(world));
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_217376_c(player);
        return player;
    }

    public ItemStack hold(ServerPlayerEntity player, IItemProvider item, int count) {
        // Tests keep the returned stack and read its count to see how many items an action used.
        ItemStack stack = new ItemStack(item, count);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return stack;
    }

    public void tick(int ticks) {
        // Each step runs one server tick, with a supplier that always answers true.
        for (int i = 0; i < ticks; i++) server.func_71217_p(() -> true);
    }

    public <T extends Entity> List<T> all(Class<T> type) {
        // Every entity in the world is scanned, and subclasses of type match too.
        return world.func_241136_z_().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
