/*
 * Handles a left press on the terminal joystick. Each overload sets the player's JoystickDirection
 * to 1 and queues work that sets it back to 0 after a delay of 10 through queueServerWork. The
 * overload with coordinates also moves the terminal one tab left: it reads RecOpenedTerminalTab,
 * opens the matching screen at the floored block position and writes the new tab. The shared state
 * is the player's attached variables, which the right-press and F-key procedures read and write
 * the same way.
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
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

/**
 * The two execute overloads share a name, and callers choose one by passing coordinates or leaving
 * them out.
 */
public class JoystickPressedLeftProcedure {
	/**
	 * Without coordinates only the arrow state changes, and a press counts only while
	 * JoystickDirection is 0. Pressing again before the reset, or while direction 3 is set, does
	 * nothing and queues no extra reset.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).JoystickDirection == 0) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.JoystickDirection = 1;
				_vars.markSyncDirty();
			}
			// The reset writes 0 whatever direction is stored by then.
			RalrafenMod.queueServerWork(10, () -> {
				{
					RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			});
		}
	}

	/**
	 * Sets JoystickDirection to 1 (left) for 10 ticks, then steps the terminal one tab to the left
	 * and records it. The cycle wraps: Index 5 to Config 4, Config 4 to Specs 3, Specs 3 to
	 * Connect 2, Connect 2 to Home 1, Home 1 to Index 5.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// This overload does not wait for direction 0: it sets 1 and queues a reset on every
			// call. A press at time 0 and another at 5 queue two resets, so the arrow returns to 0
			// at 10, not 15.
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.JoystickDirection = 1;
				_vars.markSyncDirty();
			}
		}
		// The lambda captures the entity and calls getData again when it runs, so it resets that
		// entity's current variables.
		RalrafenMod.queueServerWork(10, () -> {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			}
		});
		// The tab step happens at once, not after the delay, and a stored value outside 1 to 5
		// only flashes the arrow.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 5) {
			// containing floors the doubles, so x = -0.5 gives block x -1.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				// openMenu gets the same position the buffer carries, so both sides of the menu
				// refer to the same block.
				_ent.openMenu(new MenuProvider() {
					public Component getDisplayName() {
						return Component.literal("TerminalConfigGui");
					}

					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new TerminalConfigGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					// The recorded tab must match the screen just opened, because F9ProcedureProcedure
					// reopens whatever tab is recorded here.
					_vars.RecOpenedTerminalTab = 4;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 1) {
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
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 5;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 2) {
			// In each branch the write follows the openMenu call, and for an entity that is not a
			// ServerPlayer the write still happens with no screen opened.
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
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 1;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 3) {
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
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 2;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 4) {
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
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
