// Stand-in for net.minecraft.client.particle.SingleQuadParticle (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	/**
	 * Fixed here; the game picks a random size from 0.1 to 0.2.
	 */
	protected float quadSize = 0.15F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}
}
