/*
 * Menu for the terminal inventory screen, made of one private one-slot container plus the player's
 * 27 main and 9 hotbar slots. Menu index 0 is the private slot, 1–27 are the main rows and 28–36
 * the hotbar. While a player has it open, a static tick handler runs the open-tick procedure each
 * tick. On close it runs the closed procedure, and the server hands back whatever the private slot
 * holds. Shift-click moves nothing.
 */
package ralrafen.world.inventory;

import ralrafen.init.RalrafenModMenus;
import ralrafen.procedures.TerminalInventoryGuiThisGUIIsClosedProcedure;
import ralrafen.procedures.TerminalInventoryGuiWhileThisGUIIsOpenTickProcedure;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class TerminalInventoryGuiMenu extends AbstractContainerMenu implements RalrafenModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Exists only for this menu, so its item is handed back when the menu closes.
	 */
	private final SimpleContainer internal = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public TerminalInventoryGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalrafenModMenus.TERMINAL_INVENTORY_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		this.customSlots.put(0, this.addSlot(new Slot(internal, 0, 45, 122)));
		// Main rows use inventory indices 9–35; for example, si 1 and sj 2 give index 20 at x 80,
		// y 58.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 44 + sj * 18, 40 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 44 + si * 18, 98));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		TerminalInventoryGuiThisGUIIsClosedProcedure.execute(entity);
		// Only the server, which owns the real contents, moves the item into the player's
		// inventory or drops it.
		if (playerIn instanceof ServerPlayer)
			this.clearContainer(playerIn, internal);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		if (entity.containerMenu instanceof TerminalInventoryGuiMenu)
			TerminalInventoryGuiWhileThisGUIIsOpenTickProcedure.execute(entity);
	}
}
