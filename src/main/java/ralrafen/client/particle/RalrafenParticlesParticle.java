/*
 * A client-only textured particle type and the factory that makes it. The provider keeps one
 * SpriteSet, and each createParticle call builds a new particle at the given position, passing the
 * speeds and that shared set along. The constructor sets fixed size and scale values and a
 * slightly randomized count, then applies the sprite set. The other overrides return constants or
 * defer to the superclass.
 */
package ralrafen.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RalrafenParticlesParticle extends TextureSheetParticle {
   private final SpriteSet spriteSet;

   public static RalrafenParticlesParticleProvider provider(SpriteSet spriteSet) {
      return new RalrafenParticlesParticleProvider(spriteSet);
   }

   public static class RalrafenParticlesParticleProvider implements ParticleProvider<SimpleParticleType> {
      private final SpriteSet spriteSet;

      public RalrafenParticlesParticleProvider(SpriteSet spriteSet) {
         this.spriteSet = spriteSet;
      }

      public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
         return new RalrafenParticlesParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
      }
   }

   protected RalrafenParticlesParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
      super(world, x, y, z);
      this.spriteSet = spriteSet;
      this.m_107250_(0.2F, 0.2F);
      this.f_107663_ *= 1.1F;
      // Subtracting 5 centres the random offset on 40. For example, a draw of 7 gives 40 + 2 = 42,
      // and Math.max keeps the result at least 1.
      this.f_107225_ = Math.max(1, 40 + (this.f_107223_.m_188503_(10) - 5));
      this.f_107226_ = 0.1F;
      this.f_107219_ = true;
      // The supplied speeds are multiplied by zero, so any finite vx, vy and vz ends up as 0.
      this.f_107215_ = vx * 0.0D;
      this.f_107216_ = vy * 0.0D;
      this.f_107217_ = vz * 0.0D;
      this.m_108335_(spriteSet);
   }

   public int m_6355_(float partialTick) {
      // Returns the same constant for every partialTick.
      return 15728880;
   }

   public ParticleRenderType m_7556_() {
      return ParticleRenderType.f_107430_;
   }

   public void m_5989_() {
      super.m_5989_();
   }
}
