package ralrafen;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stores granular per-player Ralrafen visitor permissions.
 * This is separate from RalrafenAccessData which handles who can visit at all.
 */
public class RalrafenPermissionData extends SavedData {

    private static final String DATA_NAME = "ralrafen_permissions";

    // Individual permission types
    public enum Permission {
        /**
         * Values are decoded from network ids by an explicit switch in RalrafenNetworking, not
         * by ordinal.
         */
        BUILD,       // Placing and breaking blocks
        INTERACT,    // Interacting with blocks
        CONTAINERS,  // Opening containers
        ITEM_USE,    // Using items
        PVP          // Combat
    }

    // Default permissions for new Cyberspaces:
    // Build: ON, Interact: ON, Containers: ON, ItemUse: ON, PvP: OFF
    public static final VisitorPermissions DEFAULT_PERMISSIONS =
        new VisitorPermissions(true, true, true, true, false);

    public record VisitorPermissions(
        boolean build,
        boolean interact,
        boolean containers,
        boolean itemUse,
        boolean pvp
    ) {}

    // Map of Ralrafen owner UUID -> VisitorPermissions
    private final Map<UUID, VisitorPermissions> permissions = new HashMap<>();

    public RalrafenPermissionData() {
        super();
    }

    public static RalrafenPermissionData get(MinecraftServer server) {
        // One shared instance per server, stored with the overworld's data under DATA_NAME, is
        // created empty on first use and read through load afterwards.
        return server.overworld().getDataStorage().computeIfAbsent(
            new Factory<>(RalrafenPermissionData::new, RalrafenPermissionData::load),
            DATA_NAME
        );
    }

    /**
     * Get the permissions for a Ralrafen owner.
     * Returns defaults if no custom permissions are set.
     */
    public VisitorPermissions getPermissions(UUID ownerUUID) {
        // Owners with no stored entry share DEFAULT_PERMISSIONS, so a read never adds a map entry
        // or marks the data dirty.
        return permissions.getOrDefault(ownerUUID, DEFAULT_PERMISSIONS);
    }

    /**
     * Check if visitors can perform a specific action in this Ralrafen.
     */
    public boolean isAllowed(UUID ownerUUID, Permission permission) {
        VisitorPermissions perms = getPermissions(ownerUUID);
        return switch (permission) {
            case BUILD -> perms.build();
            case INTERACT -> perms.interact();
            case CONTAINERS -> perms.containers();
            case ITEM_USE -> perms.itemUse();
            case PVP -> perms.pvp();
        };
    }

    /**
     * Set a specific permission for a Ralrafen.
     */
    public void setPermission(UUID ownerUUID, Permission permission, boolean value) {
        // Records are immutable, so one flag changes by copying the other four; the first change
        // for an owner stores a full record built from the defaults.
        VisitorPermissions current = getPermissions(ownerUUID);
        VisitorPermissions updated = switch (permission) {
            case BUILD -> new VisitorPermissions(value, current.interact(), current.containers(), current.itemUse(), current.pvp());
            case INTERACT -> new VisitorPermissions(current.build(), value, current.containers(), current.itemUse(), current.pvp());
            case CONTAINERS -> new VisitorPermissions(current.build(), current.interact(), value, current.itemUse(), current.pvp());
            case ITEM_USE -> new VisitorPermissions(current.build(), current.interact(), current.containers(), value, current.pvp());
            case PVP -> new VisitorPermissions(current.build(), current.interact(), current.containers(), current.itemUse(), value);
        };
        permissions.put(ownerUUID, updated);
        // setDirty is what makes the change get written with the world save; mutating the map
        // without it could lose the change.
        setDirty();
    }

    public void setBuild(UUID ownerUUID, boolean allowed) {
        setPermission(ownerUUID, Permission.BUILD, allowed);
    }

    public void setInteract(UUID ownerUUID, boolean allowed) {
        setPermission(ownerUUID, Permission.INTERACT, allowed);
    }

    public void setContainers(UUID ownerUUID, boolean allowed) {
        setPermission(ownerUUID, Permission.CONTAINERS, allowed);
    }

    public void setItemUse(UUID ownerUUID, boolean allowed) {
        setPermission(ownerUUID, Permission.ITEM_USE, allowed);
    }

    public void setPvp(UUID ownerUUID, boolean allowed) {
        setPermission(ownerUUID, Permission.PVP, allowed);
    }

    public void resetToDefaults(UUID ownerUUID) {
        // Removing the entry makes later reads fall back to DEFAULT_PERMISSIONS; nothing is stored
        // for the owner afterwards.
        permissions.remove(ownerUUID);
        setDirty();
    }

    /**
     * Set full access preset - all permissions enabled.
     */
    public void setFullAccess(UUID ownerUUID) {
        permissions.put(ownerUUID, new VisitorPermissions(true, true, true, true, true));
        setDirty();
    }

    /**
     * Set builders preset - build + interact + containers + item use, but no pvp.
     */
    public void setBuilders(UUID ownerUUID) {
        // Same flags as DEFAULT_PERMISSIONS, but an explicit entry is stored, so later changes to
        // the defaults will not affect this owner.
        permissions.put(ownerUUID, new VisitorPermissions(true, true, true, true, false));
        setDirty();
    }

    /**
     * Set view only preset - all permissions disabled.
     */
    public void setViewOnly(UUID ownerUUID) {
        permissions.put(ownerUUID, new VisitorPermissions(false, false, false, false, false));
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag spacesList = new ListTag();

        for (Map.Entry<UUID, VisitorPermissions> entry : permissions.entrySet()) {
            CompoundTag spaceTag = new CompoundTag();
            VisitorPermissions perms = entry.getValue();
            // Each owner becomes one compound entry in the "Spaces" list; load depends on these
            // exact key names.
            spaceTag.putUUID("Owner", entry.getKey());
            spaceTag.putBoolean("Build", perms.build());
            spaceTag.putBoolean("Interact", perms.interact());
            spaceTag.putBoolean("Containers", perms.containers());
            spaceTag.putBoolean("ItemUse", perms.itemUse());
            spaceTag.putBoolean("Pvp", perms.pvp());
            spacesList.add(spaceTag);
        }

        tag.put("Spaces", spacesList);
        return tag;
    }

    public static RalrafenPermissionData load(CompoundTag tag, HolderLookup.Provider registries) {
        RalrafenPermissionData data = new RalrafenPermissionData();
        // Type 10 selects compound entries; a missing or differently typed "Spaces" yields an
        // empty list, so nothing loads.
        ListTag spacesList = tag.getList("Spaces", Tag.TAG_COMPOUND);

        for (int i = 0; i < spacesList.size(); i++) {
            CompoundTag spaceTag = spacesList.getCompound(i);
            // Entries without an Owner are skipped
            if (spaceTag.hasUUID("Owner")) {
                UUID owner = spaceTag.getUUID("Owner");
                // Missing flags fall back to the default permissions
                boolean build = !spaceTag.contains("Build", Tag.TAG_BYTE) || spaceTag.getBoolean("Build");
                boolean interact = !spaceTag.contains("Interact", Tag.TAG_BYTE) || spaceTag.getBoolean("Interact");
                boolean containers = !spaceTag.contains("Containers", Tag.TAG_BYTE) || spaceTag.getBoolean("Containers");
                boolean itemUse = !spaceTag.contains("ItemUse", Tag.TAG_BYTE) || spaceTag.getBoolean("ItemUse");
                // Pvp defaults to false when absent, unlike the other four flags, which matches
                // DEFAULT_PERMISSIONS.
                boolean pvp = spaceTag.contains("Pvp", Tag.TAG_BYTE) && spaceTag.getBoolean("Pvp");

                data.permissions.put(owner, new VisitorPermissions(
                    build,
                    interact,
                    containers,
                    itemUse,
                    pvp
                ));
            }
        }

        return data;
    }
}
