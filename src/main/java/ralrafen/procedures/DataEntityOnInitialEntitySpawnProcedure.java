/*
 * When an entity first spawns, gives a DataEntityEntity a random size and places DATA_BLOCK at the
 * spawn position.
 */
package ralrafen.procedures;

import ralrafen.entity.DataEntityEntity;
import ralrafen.init.RalrafenModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DataEntityOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof DataEntityEntity _datEntSetI)
			_datEntSetI.getEntityData().set(DataEntityEntity.DATA_DataSize, (int) (Mth.nextDouble(RandomSource.create(), 2, 4)));
		// BlockPos.containing floors each coordinate. Flag 3 updates neighbouring blocks and sends
		// the change to clients. This placement happens for any non-null entity, not only a
		// DataEntityEntity.
		world.setBlock(BlockPos.containing(x, y, z), RalrafenModBlocks.DATA_BLOCK.get().defaultBlockState(), 3);
	}
}
