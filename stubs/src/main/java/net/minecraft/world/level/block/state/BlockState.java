// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Wraps only a block, with no property values, unlike Minecraft's block states.
 */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public net.minecraft.world.InteractionResult useWithoutItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public void tick(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
		block.tick(this, level, pos, random);
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public float getDestroySpeed() {
		return block.defaultDestroyTime();
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
