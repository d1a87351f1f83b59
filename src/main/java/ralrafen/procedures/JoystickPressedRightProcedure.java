/*
 * Handles a right press on the terminal joystick, like the left-press procedure but with direction
 * 3 instead of 1 and the tab order stepped forwards. Both overloads set JoystickDirection and
 * queue a reset to 0 after a delay of 10 through queueServerWork. The overload with coordinates
 * also opens the next terminal screen at the floored block position and writes its number into
 * RecOpenedTerminalTab, which F9ProcedureProcedure later reads to reopen the same screen.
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
 * The numbers that link the screens are Home 1, Connect 2, Specs 3, Config 4 and Index 5.
 */
public class JoystickPressedRightProcedure {
	/**
	 * This overload changes only the arrow and acts only while JoystickDirection is 0. A second
	 * press before the reset, or while direction 1 is still set, is ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).JoystickDirection == 0) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.JoystickDirection = 3;
				_vars.markSyncDirty();
			}
			// The reset sets 0 without checking that 3 is still stored.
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
	 * Unlike the overload above, this one sets the direction and queues a reset on every call.
	 * Overlapping presses each queue a reset, and the earliest one clears the arrow.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;
		{
			// JoystickDirection 3 marks the right arrow as pressed; the image procedures read this
			// value to pick which arrow to draw.
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.JoystickDirection = 3;
				_vars.markSyncDirty();
			}
		}
		// The delayed work fetches the variables again from the captured entity, so it resets the
		// state that is current when it runs.
		RalrafenMod.queueServerWork(10, () -> {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			}
		});
		// Cycle to the next terminal tab: 5 -> 1 -> 2 -> 3 -> 4 -> 5
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RecOpenedTerminalTab == 5) {
			// Only the first matching test runs because of else-if, so setting 1 here does not
			// trigger the branch for 1 below and each call moves exactly one tab. A value outside
			// 1 to 5 opens nothing.
			if (entity instanceof ServerPlayer _ent) {
				// For example, (2.9, 70.0, -7.1) floors to block (2, 70, -8).
				BlockPos _bpos = BlockPos.containing(x, y, z);
				// The same position goes to openMenu and into the menu's buffer, so both sides of
				// the menu get the same block.
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalHomeGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// createMenu builds a new buffer on each call that holds only the block
						// position.
						return new TerminalHomeGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			{
				// Index 5 wraps round to Home 1.
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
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
			// An entity that is not a ServerPlayer gets no screen, but the tab write below still
			// runs.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("TerminalIndexGui");
					}

					@Override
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
		}
	}
}
