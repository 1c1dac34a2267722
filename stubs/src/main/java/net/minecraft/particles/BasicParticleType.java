// Stand-in for Minecraft 1.16.5's BasicParticleType.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> {
}
