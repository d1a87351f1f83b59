/*
 * Event handlers decide what a player may do inside someone else's private ralrafen region. Each
 * handler accepts only server players and maps its action to one permission: BUILD, INTERACT,
 * ITEM_USE, CONTAINERS or PVP. The permission check first finds the region owner, from the
 * player's active session or else from the region slot under their x/z position. It then requires
 * the visitor to pass the owner's entry list before reading the owner's permission flags. Block
 * right-clicks do not simply cancel; they turn off item use and block use separately, so one part
 * of a click can be allowed while the other is refused.
 */
package ralrafen;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Cancels visitor actions in private ralrafen that the owner's permissions do not grant; outside
 * that dimension, or where no owner resolves, everything is allowed.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class RalrafenVisitorPermissionProtection {
    private RalrafenVisitorPermissionProtection() {
    }

    @SubscribeEvent
    public static void onBreakBlock(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }
        // Only the final break is checked here; the left-click handler below also stops visitors
        // without BUILD from starting to dig.
        if (!isAllowed(player, RalrafenPermissionData.Permission.BUILD)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!isAllowed(player, RalrafenPermissionData.Permission.BUILD)) {
            event.setCanceled(true);
            // The client may already show the placed stack as used, so resending the menus makes
            // it match the server's unchanged inventory.
            resyncInventory(player);
        }
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!isAllowed(player, RalrafenPermissionData.Permission.BUILD)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // This handler does its own owner lookup instead of calling isAllowed, because it needs
        // the owner once and then checks four separate flags.
        if (!isPrivateRalrafen(player)) {
            return;
        }
        final UUID owner = resolveOwner(player);
        if (owner == null) {
            return;
        }
        // The owner of the region is never restricted in their own space.
        if (owner.equals(player.getUUID())) {
            return;
        }

        // Whether a block item is held decides if BUILD matters for this click; other items fall
        // under ITEM_USE.
        final boolean holdingBlock = event.getItemStack().getItem() instanceof BlockItem;
        final boolean allowBuild = isAllowedForOwner(player, owner, RalrafenPermissionData.Permission.BUILD);
        final boolean allowInteract = isAllowedForOwner(player, owner, RalrafenPermissionData.Permission.INTERACT);
        final boolean allowItemUse = isAllowedForOwner(player, owner, RalrafenPermissionData.Permission.ITEM_USE);

        if (holdingBlock && !allowBuild) {
            // Only item use is turned off, so a visitor without BUILD can still use the clicked
            // block (for example, open a door) if INTERACT allows it.
            event.setUseItem(TriState.FALSE);
        }

        // Container blocks are gated by CONTAINERS instead of INTERACT, and the method returns
        // early, so INTERACT is never consulted for them.
        final boolean isContainer = isContainerBlock(player, event.getPos());
        if (isContainer) {
            boolean allowContainer = isAllowedForOwner(player, owner, RalrafenPermissionData.Permission.CONTAINERS);
            if (!allowContainer) {
                event.setUseBlock(TriState.FALSE);
                // Example: a visitor with BUILD but without CONTAINERS who holds a block cannot
                // open the chest but can still place against it. The same visitor with an empty
                // hand, or without BUILD, has the whole click cancelled.
                if (!allowBuild || !holdingBlock) {
                    event.setCanceled(true);
                }
                return;
            }

            // With container access, a held non-block item is still gated by ITEM_USE, while
            // opening the container stays allowed.
            if (!allowItemUse && !holdingBlock) {
                event.setUseItem(TriState.FALSE);
            }
            return;
        }

        if (!allowInteract) {
            event.setUseBlock(TriState.FALSE);
        }
        if (!holdingBlock && !allowItemUse) {
            event.setUseItem(TriState.FALSE);
        }
        // The click is cancelled outright only when nothing in it could be allowed. A held block
        // leaves the event alive so that BUILD (above, and in the place event) alone decides
        // placement.
        if (!holdingBlock && !allowInteract && !allowItemUse) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!isPrivateRalrafen(player)) {
            return;
        }

        // A block item used in the air counts as building, and the inventory is resynced on
        // refusal just as for placement.
        if (event.getItemStack().getItem() instanceof BlockItem) {
            if (!isAllowed(player, RalrafenPermissionData.Permission.BUILD)) {
                event.setCanceled(true);
                resyncInventory(player);
            }
            return;
        }

        if (!isAllowed(player, RalrafenPermissionData.Permission.ITEM_USE)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Both entity-interaction events are checked against INTERACT, so targeted and general
        // right-clicks on entities are refused alike.
        if (!isAllowed(player, RalrafenPermissionData.Permission.INTERACT)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!isAllowed(player, RalrafenPermissionData.Permission.INTERACT)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Hitting another player needs PVP; hitting any other entity counts as INTERACT.
        if (event.getTarget() instanceof Player) {
            if (!isAllowed(player, RalrafenPermissionData.Permission.PVP)) {
                event.setCanceled(true);
            }
        } else {
            if (!isAllowed(player, RalrafenPermissionData.Permission.INTERACT)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Returns true outside private ralrafen or when no owner resolves, so these handlers never
     * block actions there.
     */
    private static boolean isAllowed(ServerPlayer player, RalrafenPermissionData.Permission permission) {
        if (!isPrivateRalrafen(player)) {
            return true;
        }
        final UUID owner = resolveOwner(player);
        if (owner == null) {
            return true;
        }
        return isAllowedForOwner(player, owner, permission);
    }

    /**
     * Unlike isAllowed, this denies when no server is available. A visitor must also be on the
     * owner's entry list, so permission flags alone never admit someone without access.
     */
    private static boolean isAllowedForOwner(ServerPlayer player, UUID owner, RalrafenPermissionData.Permission permission) {
        if (owner.equals(player.getUUID())) {
            return true;
        }

        final MinecraftServer server = player.getServer();
        if (server == null) {
            return false;
        }

        final RalrafenAccessData access = RalrafenAccessData.get(server);
        if (!access.canEnter(owner, player.getUUID())) {
            return false;
        }
        final RalrafenPermissionData perms = RalrafenPermissionData.get(server);
        return perms.isAllowed(owner, permission);
    }

    private static boolean isPrivateRalrafen(ServerPlayer player) {
        return player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION);
    }

    /**
     * Owner lookup order is the player's active session owner first, then the region slot at the
     * player's position. A null result makes isAllowed permit the action.
     */
    private static UUID resolveOwner(ServerPlayer player) {
        if (!isPrivateRalrafen(player)) {
            return null;
        }

        final MinecraftServer server = player.getServer();
        if (server == null) {
            return null;
        }

        final RalrafenAccessData access = RalrafenAccessData.get(server);
        final UUID playerUUID = player.getUUID();

        final UUID activeOwner = RalrafenSession.getActiveOwner(playerUUID);
        // Example: if the session owner's getSlot returns -1, that owner no longer holds a region
        // and is ignored, so the position decides instead.
        if (activeOwner != null && access.getSlot(activeOwner) >= 0) {
            return activeOwner;
        }

        final int slot = RalrafenRegions.slotAt(player.getX(), player.getZ());
        // A negative slot means the position lies in no region, so there is no owner to protect.
        if (slot < 0) {
            return null;
        }
        return access.getOwnerForSlot(slot);
    }

    private static boolean isContainerBlock(ServerPlayer player, BlockPos pos) {
        final BlockEntity be = player.level().getBlockEntity(pos);
        if (be instanceof BaseContainerBlockEntity) {
            return true;
        }
        // Ender chests are matched by their block class as a separate case from container block
        // entities.
        return player.level().getBlockState(pos).getBlock() instanceof EnderChestBlock;
    }

    private static void resyncInventory(ServerPlayer player) {
        player.containerMenu.sendAllDataToRemote();
        // The inventory menu is resent as well when another menu is open, so both the open screen
        // and the player inventory resync.
        if (player.inventoryMenu != player.containerMenu) {
            player.inventoryMenu.sendAllDataToRemote();
        }
    }
}
