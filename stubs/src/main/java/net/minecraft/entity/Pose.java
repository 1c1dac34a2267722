// Stand-in for Minecraft 1.16.5's Pose.
package net.minecraft.entity;

public enum Pose { STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, DYING }
