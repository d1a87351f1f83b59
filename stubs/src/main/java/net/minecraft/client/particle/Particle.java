// Stand-in for net.minecraft.client.particle.Particle (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected double x, y, z, xd, yd, zd;
	protected boolean hasPhysics;
	protected int age, lifetime;
	protected float gravity;
	protected final RandomSource random = RandomSource.create();

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.lifetime = 20;
	}

	protected void setSize(float width, float height) {
	}

	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		// No collision or friction here, whereas the game's particle collides when hasPhysics is
		// set and slows each tick.
		yd -= 0.04D * gravity;
		x += xd;
		y += yd;
		z += zd;
	}

	public void remove() {
	}

	public int getLifetime() {
		return lifetime;
	}

	protected int getLightColor(float partialTick) {
		return 0;
	}

	public abstract ParticleRenderType getRenderType();
}
