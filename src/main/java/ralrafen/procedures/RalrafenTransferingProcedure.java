/*
 * Scans a 5x5x5 cube of offsets around the given point for a VIRTUAL_MACHINE_BOUNDING_BOX block.
 * Outside the two ralrafen dimensions, a found block sends a server player through
 * RalrafenTeleport.enterOwn; a miss closes the open container and shows a notice instead. Inside
 * either dimension the player is sent through enterOwn without needing the scan result.
 */
package ralrafen.procedures;

import ralrafen.RalrafenTeleport;
import ralrafen.init.RalrafenModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RalrafenTransferingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// Offsets run -2.5 to 1.5 in steps of 1, and BlockPos.containing floors them. With x =
		// 10.0 the points 7.5 to 11.5 cover blocks 7 to 11, two on each side of the centre.
		sx = -2.5;
		found = false;
		for (int index0 = 0; index0 < 5; index0++) {
			sy = -2.5;
			for (int index1 = 0; index1 < 5; index1++) {
				sz = -2.5;
				for (int index2 = 0; index2 < 5; index2++) {
					// The scan never breaks early, so all 125 positions are checked even after a
					// match.
					if (world.getBlockState(BlockPos.containing(x + sx, y + sy, z + sz)).getBlock() == RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX.get()) {
						found = true;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		if (!(entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))) && !(entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:public_ralrafen_dimension")))) {
			if (found) {
				if (entity instanceof ServerPlayer _serverPlayer)
					RalrafenTeleport.enterOwn(_serverPlayer);
			} else {
				if (entity instanceof Player _player)
					_player.closeContainer();
				// The notice is sent only from the server side, and the true flag shows it above
				// the hotbar rather than in chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u00a72{\u00a7f Virtual Machine not detected \u00a72}")), true);
			}
		} else {
			if (entity instanceof ServerPlayer _serverPlayer)
				RalrafenTeleport.enterOwn(_serverPlayer);
		}
	}
}
