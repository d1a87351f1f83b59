/*
 * A block that, once placed, runs its tick procedure on the server every game tick by scheduling
 * itself again each time.
 */
package ralrafen.block;

import ralrafen.procedures.DataBlockOnTickUpdateProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DataBlockBlock extends Block {
	public DataBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(1.0f, 10));
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Placement schedules the first tick one game tick later. Without it, tick would never be
		// called and the loop would never start.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		DataBlockOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Scheduling again after the procedure has run keeps the one-tick loop going for as long
		// as the block stays in place.
		world.scheduleTick(pos, this, 1);
	}
}
