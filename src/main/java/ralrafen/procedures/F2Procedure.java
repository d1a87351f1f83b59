package ralrafen.procedures;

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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Steps forward one terminal tab in the order Home(1), Connect(2), Specs(3), Config(4), Index(5)
 * and wraps from 5 back to 1.
 */
public class F2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each branch reads the capability again. A missing capability reads as a default
		// instance, and any tab value outside 1 to 5 matches no branch, so only the sound step
		// runs.
		if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).RecOpenedTerminalTab == 5) {
			if (entity instanceof ServerPlayer _ent) {
				// The screen opens at the block position the caller passed. That position is also
				// written into the menu buffer, so the menu knows which terminal it belongs to.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("TerminalHomeGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new TerminalHomeGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				// The tab is stored even when the entity is not a ServerPlayer. markSyncDirty
				// flags the change for syncing, and the next press starts from the new value.
				RalrafenModVariables.PlayerVariables _vars = entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 1;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).RecOpenedTerminalTab == 1) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("TerminalConnectGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new TerminalConnectGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 2;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).RecOpenedTerminalTab == 2) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("TerminalSpecsGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new TerminalSpecsGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 3;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).RecOpenedTerminalTab == 3) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("TerminalConfigGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new TerminalConfigGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 4;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).RecOpenedTerminalTab == 4) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("TerminalIndexGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new TerminalIndexGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
				if (_vars != null) {
					_vars.RecOpenedTerminalTab = 5;
					_vars.markSyncDirty();
				}
			}
		}
		// The key sound runs after the tab logic, whichever branch ran.
		if (world.m_5776_() && world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:terminal_key")), SoundSource.NEUTRAL,
						(float) 0.8, (float) 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:terminal_key")), SoundSource.NEUTRAL, (float) 0.8, (float) 1,
						false);
			}
		}
	}
}
