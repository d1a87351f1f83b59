// Stand-in for net.minecraft.world.level.block.EnderChestBlock (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class EnderChestBlock extends Block {
	public EnderChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
