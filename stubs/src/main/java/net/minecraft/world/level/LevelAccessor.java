// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean isClientSide();

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
}
