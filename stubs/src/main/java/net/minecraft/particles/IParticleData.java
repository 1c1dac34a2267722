// Stand-in for Minecraft 1.16.5's IParticleData (particles are dropped here).
package net.minecraft.particles;

public interface IParticleData {
}
