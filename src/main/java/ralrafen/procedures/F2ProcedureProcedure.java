/*
 * Moves the terminal one step through a fixed tab cycle on each call. The stored tab chooses which
 * menu opens, and the store advances to match: 5 opens home and stores 1, 1 opens connect and
 * stores 2, 2 opens specs and stores 3, 3 opens config and stores 4, 4 opens index and stores 5.
 * Menus open only for a server player at the given block position, the tab record changes for any
 * entity, and a click sound follows on the client.
 */
package ralrafen.procedures;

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

public class F2ProcedureProcedure {
	/**
	 * The branches form an else-if chain, so a value written by the matching branch is never
	 * tested again in the same call, and one call moves exactly one step.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each branch reads the variables again. Any tab value outside 1 to 5 matches no branch,
		// so only the sound step runs.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 5) {
			// For a non-player, or on the client, only the record below changes, so the stored tab
			// can move ahead without any menu opening.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalHomeGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// The server-side menu is built from a buffer that holds only the
						// position; the client receives the same position from openMenu.
						return new TerminalHomeGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				// The record is written only when the lookup returned an object.
				if (_vars != null) {
					// Storing 1 means the next call goes to the connect branch.
					_vars.RecOpenedTerminalTab = 1;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 1) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalConnectGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Same single-position buffer as the home branch, so the menu constructor
						// reads one block position.
						return new TerminalConnectGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 2;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 2) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalSpecsGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Same single-position buffer as the other branches.
						return new TerminalSpecsGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 3;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 3) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalConfigGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Same single-position buffer as the other branches.
						return new TerminalConfigGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 4;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 4) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalIndexGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Same single-position buffer as the other branches.
						return new TerminalIndexGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					// Storing 5 closes the loop: the next call opens home and resets the record to
					// 1.
					_vars.RecOpenedTerminalTab = 5;
					_vars.markSyncDirty();
				}
			}
		}
		// The sound runs after whichever branch matched, and also when none did. It plays only on
		// a client level, where playLocalSound sounds at once for this client alone.
		if (world.isClientSide() && world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL,
						(float) 0.8, (float) 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, (float) 0.8, (float) 1,
						false);
			}
		}
	}
}
