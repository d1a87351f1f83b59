/*
 * Opens the config terminal menu for a server player at the given block position, then records tab
 * 4 as the last opened terminal tab.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;
import ralrafen.world.inventory.TerminalConfigGuiMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

public class ConfigButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a ServerPlayer can open a menu. For any other entity, or on the client, this step
		// is skipped, but the tab record below is still written.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("TerminalConfigGui");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu gets a fresh buffer holding only the block position,
					// the same data openMenu sends to the client with _bpos.
					return new TerminalConfigGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			// With 4 stored, the next run of F2ProcedureProcedure opens the index menu and stores
			// 5.
			_vars.RecOpenedTerminalTab = 4;
			_vars.markSyncDirty();
		}
	}
}
