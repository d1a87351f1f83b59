/*
 * A metal block that passes its coordinates to a procedure when an explosion destroys it. Other
 * ways of removing it trigger nothing in this class.
 */
package ralrafen.block;

import ralrafen.procedures.VirtualMachineBoundingBoxBlockDestroyedByExplosionProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class VirtualMachineBoundingBoxBlock extends Block {
	public VirtualMachineBoundingBoxBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(1.0f, 10).noOcclusion());
	}

	@Override
	public void wasExploded(Level world, BlockPos pos, Explosion e) {
		super.wasExploded(world, pos, e);
		// Only the position reaches the procedure; the Explosion object and its source are not
		// passed on.
		VirtualMachineBoundingBoxBlockDestroyedByExplosionProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
