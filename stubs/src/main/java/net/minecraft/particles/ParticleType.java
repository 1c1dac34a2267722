// Stand-in for Minecraft 1.16.5's ParticleType.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> implements IParticleData {
}
