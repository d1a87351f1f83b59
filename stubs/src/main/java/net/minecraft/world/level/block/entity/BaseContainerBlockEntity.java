// Stand-in for net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity {
	protected BaseContainerBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
