/*
 * Runs when an explosion destroys a virtual machine bounding box. It breaks every virtual machine
 * or bounding box block within two blocks on each axis, with drops disabled. It then spawns one
 * core item and 21 machine casing items at the given position, so these items are the only drops.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class VirtualMachineBoundingBoxBlockDestroyedByExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level) {
			// Offsets -2 to 2 give a 5x5x5 cube of 125 blocks centred on the floored position.
			BlockPos pos = BlockPos.containing(x, y, z);
			// Break the rest of the virtual machine structure around the destroyed block
			for (int i = -2; i <= 2; i++)
				for (int j = -2; j <= 2; j++)
					for (int k = -2; k <= 2; k++) {
						BlockPos blockPos = pos.offset(i, j, k);
						Block block = _level.getBlockState(blockPos).getBlock();
						if (block == RalrafenModBlocks.VIRTUAL_MACHINE.get() || block == RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX.get())
							_level.destroyBlock(blockPos, false);
					}
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(RalrafenModBlocks.VIRTUAL_MACHINE_CORE.get()));
			// Each item waits 10 before it can be picked up.
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		// The ServerLevel check sits inside the loop, so a non-server level spawns none of the 21
		// casings.
		for (int index0 = 0; index0 < 21; index0++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(RalrafenModBlocks.MACHINE_CASING_BLOCK.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
