// Stand-in for Minecraft 1.16.5's MinecraftServer (SRG names): one world, the advancements, and ticking.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerWorld overworld;
    private final AdvancementManager advancements = new AdvancementManager();

    public MinecraftServer() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
        this.overworld = new ServerWorld(this);
    }

    public ServerWorld func_241755_D_() { return overworld; }
    public AdvancementManager func_191949_aK() { return advancements; }

    /**
     * Ticks only this one world, unlike vanilla, which ticks every dimension and autosaves.
     */
    public void func_71217_p(java.util.function.BooleanSupplier hasTimeLeft) { overworld.func_72835_b(hasTimeLeft); }
}
