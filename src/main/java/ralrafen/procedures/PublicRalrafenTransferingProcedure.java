/*
 * Decides whether a player may enter public ralrafen and, when run on the client, sends an
 * EnterPublicRalrafenPayload to the server. It first scans a 5x5x5 grid of positions around (x, y,
 * z) for a virtual machine bounding box block. A player outside both ralrafen dimensions needs
 * such a block nearby; without one, the player's container is closed and an action-bar message is
 * shown.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.init.RalrafenModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class PublicRalrafenTransferingProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		boolean Nearby = false;
		// Each offset starts at -2.5 and grows by 1, so every axis samples -2.5, -1.5, -0.5, 0.5
		// and 1.5 from the given coordinate.
		sx = -2.5;
		Nearby = false;
		// scan a 5x5x5 area around the position for a virtual machine bounding box
		for (int index0 = 0; index0 < (int) (5); index0++) {
			sy = -2.5;
			for (int index1 = 0; index1 < (int) (5); index1++) {
				sz = -2.5;
				for (int index2 = 0; index2 < (int) (5); index2++) {
					// BlockPos.containing floors each coordinate, so with x = 10.0 the samples
					// land in blocks 7 through 11.
					if (world.getBlockState(BlockPos.containing(x + sx, y + sy, z + sz)).getBlock() == RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX.get()) {
						Nearby = true;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		// A player already in either ralrafen dimension may enter public ralrafen without a
		// nearby virtual machine.
		if (!((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))) || (entity.level().dimension() == (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:public_ralrafen_dimension")))))) {
			if (Nearby) {
				if (EffectiveSide.get().isClient())
					PacketDistributor.sendToServer(new RalrafenNetworking.EnterPublicRalrafenPayload());
			} else {
				if (entity instanceof Player _plr)
					_plr.closeContainer();
				// The message is shown only where the level is not client-side, so a client call
				// just closes the container.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A72{\u00A7f Virtual Machine not detected \u00A72}"), true);
			}
		} else {
			if (EffectiveSide.get().isClient())
				PacketDistributor.sendToServer(new RalrafenNetworking.EnterPublicRalrafenPayload());
		}
	}
}
