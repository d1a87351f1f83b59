// Stand-in for net.minecraft.world.entity.player.Player (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final AbstractContainerMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
		this.inventoryMenu = new InventoryMenu(inventory);
		this.containerMenu = inventoryMenu;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public void onUpdateAbilities() {
	}

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
	}

	/** Chat when overlay is false, the action bar above the hotbar when it is true. */
	public void displayClientMessage(Component message, boolean overlay) {
	}

	public void closeContainer() {
		this.containerMenu = this.inventoryMenu;
	}

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		return OptionalInt.empty();
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/** The player's own inventory screen menu, open whenever no other menu is. */
	public static class InventoryMenu extends AbstractContainerMenu {
		public InventoryMenu(Inventory inventory) {
			super(null, 0);
			// Only the 36 main slots, at menu indices 0 to 35 with the hotbar first, while the
			// game's menu also has crafting, armour and offhand slots and puts the hotbar at 36 to
			// 44.
			for (int i = 0; i < 36; i++)
				addSlot(new net.minecraft.world.inventory.Slot(inventory, i, 0, 0));
		}

		@Override
		public boolean stillValid(Player player) {
			return true;
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			// Moves nothing here, unlike the game's shift-click handling.
			return ItemStack.EMPTY;
		}
	}
}
