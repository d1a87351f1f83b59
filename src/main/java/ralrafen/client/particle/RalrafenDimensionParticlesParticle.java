/*
 * Client-side particle for the dimension particle type. The nested provider receives a sprite set
 * when it is registered and builds one particle for each spawn request. Each particle takes a
 * random sprite from that set, ignores its spawn velocity, glows at full brightness and expires
 * after a few dozen ticks.
 */
package ralrafen.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RalrafenDimensionParticlesParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static RalrafenDimensionParticlesParticleProvider provider(SpriteSet spriteSet) {
		return new RalrafenDimensionParticlesParticleProvider(spriteSet);
	}

	public static class RalrafenDimensionParticlesParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public RalrafenDimensionParticlesParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new RalrafenDimensionParticlesParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected RalrafenDimensionParticlesParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		this.quadSize *= 1.1f;
		// nextInt(10) - 5 spans -5 to 4, so the lifetime falls between 35 and 44 ticks. The floor
		// of 1 only matters if the base value drops below 5.
		this.lifetime = Math.max(1, 40 + (this.random.nextInt(10) - 5));
		this.gravity = 0.1f;
		this.hasPhysics = false;
		// Multiplying by zero discards the spawn speeds, so the only motion comes from the gravity
		// that the base tick applies.
		this.xd = vx * 0;
		this.yd = vy * 0;
		this.zd = vz * 0;
		this.pickSprite(spriteSet);
	}

	@Override
	public int getLightColor(float partialTick) {
		// This is packed full block light and full sky light, so the particle renders fully bright
		// even in darkness.
		return 0xF000F0;
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		super.tick();
	}
}
