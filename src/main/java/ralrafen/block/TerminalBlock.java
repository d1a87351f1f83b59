/*
 * A metal block that passes two player events to procedures. Placement hands over the block
 * coordinates and the placing entity, and an empty-hand right click hands over the coordinates and
 * the player.
 */
package ralrafen.block;

import ralrafen.procedures.TerminalBlockOnBlockRightClickedProcedure;
import ralrafen.procedures.TerminalBlockBlockIsPlacedByProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class TerminalBlock extends Block {
	public TerminalBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(1.0f, 10).noOcclusion());
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		// This runs after the superclass call. The placer can be any living entity, not only a
		// player.
		TerminalBlockBlockIsPlacedByProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The superclass result is ignored.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		TerminalBlockOnBlockRightClickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		// SUCCESS is returned whatever the procedure did, so every empty-hand click on the block
		// counts as handled.
		return InteractionResult.SUCCESS;
	}
}
