/*
 * Reopens the terminal screen that matches the stored RecOpenedTerminalTab (Home 1, Connect 2,
 * Specs 3, Config 4, Index 5). The open container is closed at once, and after a delay of 10
 * passed to queueServerWork the screen for that tab is opened again at the floored block position.
 * The stored tab is read but never changed, so the joystick and button procedures that write it
 * decide which screen comes back. On the client it also plays the keyboard_button sound.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenModVariables;
import ralrafen.world.inventory.TerminalConfigGuiMenu;
import ralrafen.world.inventory.TerminalConnectGuiMenu;
import ralrafen.world.inventory.TerminalHomeGuiMenu;
import ralrafen.world.inventory.TerminalIndexGuiMenu;
import ralrafen.world.inventory.TerminalSpecsGuiMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class F9ProcedureProcedure {

	/**
	 * The delayed lambdas capture the coordinates, so the reopened menu uses the position passed
	 * in now, not where the player stands later.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The branch is chosen at call time: if the tab is 2 now, Connect opens even if the tab
		// has become 3 by the time the queued work runs.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 1) {
			{
				// closeContainer runs for any Player, while the reopen below needs a ServerPlayer,
				// so a call on the client only closes the screen.
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
			// Each call queues its own reopen, so several calls within the delay each queue a
			// separate open.
			RalrafenMod.queueServerWork(10, () -> {
				// The type check runs when the queued work runs, against the entity captured at
				// call time.
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						public Component getDisplayName() {
							return Component.literal("TerminalHomeGui");
						}

						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new TerminalHomeGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			});
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 2) {
			{
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
			RalrafenMod.queueServerWork(10, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						public Component getDisplayName() {
							return Component.literal("TerminalConnectGui");
						}

						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new TerminalConnectGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			});
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 3) {
			{
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
			RalrafenMod.queueServerWork(10, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						public Component getDisplayName() {
							return Component.literal("TerminalSpecsGui");
						}

						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new TerminalSpecsGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			});
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 4) {
			{
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
			RalrafenMod.queueServerWork(10, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						public Component getDisplayName() {
							return Component.literal("TerminalConfigGui");
						}

						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new TerminalConfigGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			});
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 5) {
			{
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
			RalrafenMod.queueServerWork(10, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						public Component getDisplayName() {
							return Component.literal("TerminalIndexGui");
						}

						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new TerminalIndexGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			});
		}
		// The sound depends only on the world being client side, so it plays even when the stored
		// tab matches none of 1 to 5.
		if (world.isClientSide()) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 0.8f, 1);
				} else {
					// Volume is 0.8 and pitch 1, and false turns off distance delay.
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 0.8f, 1, false);
				}
			}
		}
	}
}
