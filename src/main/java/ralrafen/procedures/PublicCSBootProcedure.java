/*
 * Sends a server-side player into the public ralrafen space under the same conditions as the
 * private boot. A 5x5x5 block scan looks for a virtual machine bounding box. That scan is bypassed
 * when the player already stands in either ralrafen dimension. Without a match or a ralrafen
 * dimension, the open container is closed and an action-bar warning appears.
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

public class PublicCSBootProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;
		double STX = 0;
		double STY = 0;
		double STZ = 0;
		// Each axis covers five blocks; for y = 64.2 the offsets give 61.7 to 65.7, which floor to
		// blocks 61 through 65.
		STX = -2.5;
		boolean Present = false;
		// Look for a virtual machine bounding box in the 5x5x5 area around the position
		for (int index0 = 0; index0 < 5; index0++) {
			STY = -2.5;
			for (int index1 = 0; index1 < 5; index1++) {
				STZ = -2.5;
				for (int index2 = 0; index2 < 5; index2++) {
					if (world.getBlockState(BlockPos.containing(x + STX, y + STY, z + STZ)).getBlock() == RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX.get()) {
						// Matching keeps scanning; the flag only ever turns true, so later misses
						// cannot clear it.
						Present = true;
					}
					STZ = STZ + 1;
				}
				STY = STY + 1;
			}
			STX = STX + 1;
		}
		// A player inside either ralrafen dimension skips the machine check.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))
				|| entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:public_ralrafen_dimension"))) {
			// Only a ServerPlayer is moved; any other entity in these dimensions gets no teleport
			// and no message.
			if (entity instanceof ServerPlayer serverPlayer) {
				RalrafenTeleport.enterPublic(serverPlayer);
			}
		} else if (Present) {
			if (entity instanceof ServerPlayer serverPlayer) {
				RalrafenTeleport.enterPublic(serverPlayer);
			}
		} else {
			if (entity instanceof Player _player)
				_player.closeContainer();
			// The true flag puts the text on the action bar, not in chat.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00a72{\u00a7f Virtual Machine not detected \u00a72}"), true);
		}
	}
}
