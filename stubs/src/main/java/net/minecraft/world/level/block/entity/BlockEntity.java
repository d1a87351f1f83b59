// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	protected final BlockPos worldPosition;

	public BlockEntity(BlockPos pos, BlockState state) {
		this.worldPosition = pos;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	/**
	 * Keeps no level, unlike the game.
	 */
	public void setLevel(Level level) {
	}
}
