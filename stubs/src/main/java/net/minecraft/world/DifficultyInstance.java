// Stand-in for Minecraft 1.16.5's DifficultyInstance: the difficulty at a place (always normal here).
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base) { }

}
