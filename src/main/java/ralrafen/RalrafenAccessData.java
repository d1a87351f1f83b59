/*
 * Persists Ralrafen access state in a single saved-data record on the overworld, shared by every
 * caller through get: which slot each owner holds, whom each owner trusts, pending invites, each
 * owner's last recorded Y and which spaces are locked. Slots are handed out by a cursor that only
 * moves upward and skips slots already held. Every mutator calls setDirty only when the stored
 * state actually changes, so the save runs only when something differs. On save, per-owner data is
 * nested under that owner's slot entry and invites become a flat list of owner/invitee pairs. On
 * load these are rebuilt, dropping out-of-range slots, self-trust and self-invites, and several
 * invite key layouts are accepted.
 */
package ralrafen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class RalrafenAccessData extends SavedData {
    private static final String DATA_NAME = "ralrafen_access";
    /**
     * Valid slots run from 0 to MAX_SLOTS - 1. Both allocation and load enforce this range.
     */
    private static final int MAX_SLOTS = RalrafenRegions.MAX_SLOTS;

    /**
     * Maps owner to slot. The allocator skips any slot already held, so no two owners share a
     * slot. Reverse lookup is a linear scan in getOwnerForSlot.
     */
    private final Map<UUID, Integer> playerSlots = new HashMap<>();
    /**
     * Maps owner to the players they trust. An owner is never stored in their own set.
     * revokeAccess removes emptied sets, so a key exists only while at least one player is
     * trusted.
     */
    private final Map<UUID, Set<UUID>> trustedPlayers = new HashMap<>();

    // invitee -> owners who invited them
    private final Map<UUID, Set<UUID>> pendingInvites = new HashMap<>();

    /**
     * Holds the last Y recorded per owner. When an owner has no entry, readers fall back to 1.0.
     */
    private final Map<UUID, Double> lastOwnY = new HashMap<>();
    /**
     * Holds owners whose space is locked. The lock affects only non-owners, through canEnter.
     */
    private final Set<UUID> lockedSpaces = new HashSet<>();

    /**
     * Allocation cursor. Slots below it are never rescanned, and no method here moves it back
     * down.
     */
    private int nextSlot = 0;

    /**
     * The storage returns its cached instance, or builds one through load or the empty
     * constructor. It always uses the overworld's storage, so callers in every dimension share one
     * instance.
     */
    public static RalrafenAccessData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(
                        RalrafenAccessData::new,
                        RalrafenAccessData::load
                ),
                DATA_NAME
        );
    }

    /**
     * An existing slot is returned before the capacity check, so a player who already owns a slot
     * still gets it when all slots are full. For example, with nextSlot 2 and slots 2 and 3
     * already held, this returns 4 and leaves the cursor at 5.
     */
    public int getOrCreateSlot(UUID playerUUID) {
        Integer existing = playerSlots.get(playerUUID);
        if (existing != null) return existing;

        while (nextSlot < MAX_SLOTS
                && getOwnerForSlot(nextSlot) != null) {
            nextSlot++;
        }

        if (nextSlot >= MAX_SLOTS) {
            throw new IllegalStateException("No more Ralrafen region slots are available.");
        }

        int slot = nextSlot++;
        playerSlots.put(playerUUID, slot);
        // putIfAbsent keeps any Y recorded for this player before they owned a slot.
        lastOwnY.putIfAbsent(playerUUID, 1.0D);
        setDirty();

        return slot;
    }

    public int getSlot(UUID playerUUID) {
        return playerSlots.getOrDefault(playerUUID, -1);
    }

    /**
     * Costs O(owners) per call. The allocator calls it once for every slot it skips. It returns
     * null for a free slot.
     */
    public UUID getOwnerForSlot(int slot) {
        for (Map.Entry<UUID, Integer> entry : playerSlots.entrySet()) {
            // Comparing the boxed Integer with an int unboxes it, so this compares values, not
            // references.
            if (entry.getValue() == slot) {
                return entry.getKey();
            }
        }

        return null;
    }

    public double getLastOwnY(UUID ownerUUID) {
        return lastOwnY.getOrDefault(ownerUUID, 1.0D);
    }

    public void setLastOwnY(UUID ownerUUID, double y) {
        Double old = lastOwnY.put(ownerUUID, y);
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. Rewriting the
        // same value therefore does not mark the data dirty.
        if (old == null || Double.compare(old, y) != 0) {
            setDirty();
        }
    }

    public boolean isLocked(UUID ownerUUID) {
        return lockedSpaces.contains(ownerUUID);
    }

    public void setLocked(UUID ownerUUID, boolean locked) {
        boolean changed;

        if (locked) {
            // The set's add and remove return whether anything changed, and only a change marks
            // the data dirty.
            changed = lockedSpaces.add(ownerUUID);
        } else {
            changed = lockedSpaces.remove(ownerUUID);
        }

        if (changed) {
            setDirty();
        }
    }

    /**
     * Checks trust only and ignores the lock. canEnter is the check that also applies the lock.
     */
    public boolean hasAccess(UUID ownerUUID, UUID playerUUID) {
        if (ownerUUID.equals(playerUUID)) return true;

        Set<UUID> trusted = trustedPlayers.get(ownerUUID);
        return trusted != null && trusted.contains(playerUUID);
    }

    public boolean canEnter(UUID ownerUUID, UUID playerUUID) {
        // The owner is tested first, so an owner can always enter their own locked space. For
        // everyone else the lock overrides trust.
        if (ownerUUID.equals(playerUUID)) return true;
        if (isLocked(ownerUUID)) return false;
        return hasAccess(ownerUUID, playerUUID);
    }

    public void grantAccess(UUID ownerUUID, UUID playerUUID) {
        // Ignoring self-grants keeps the owner out of their own trusted set. Pending invites are
        // not touched here.
        if (ownerUUID.equals(playerUUID)) return;

        boolean changed = trustedPlayers
                .computeIfAbsent(ownerUUID, ignored -> new HashSet<>())
                .add(playerUUID);

        if (changed) {
            setDirty();
        }
    }

    public void revokeAccess(UUID ownerUUID, UUID playerUUID) {
        Set<UUID> trusted = trustedPlayers.get(ownerUUID);
        if (trusted == null) return;

        if (!trusted.remove(playerUUID)) {
            return;
        }

        // Dropping the emptied set keeps the rule that an owner key exists only while someone is
        // trusted.
        if (trusted.isEmpty()) {
            trustedPlayers.remove(ownerUUID);
        }

        setDirty();
    }

    /**
     * Returns how many players lost access. It returns 0 when the owner trusted nobody.
     */
    public int revokeAllAccess(UUID ownerUUID) {
        Set<UUID> removed = trustedPlayers.remove(ownerUUID);
        if (removed == null) return 0;

        int count = removed.size();
        if (count > 0) {
            setDirty();
        }

        return count;
    }

    public Set<UUID> getTrustedPlayers(UUID ownerUUID) {
        Set<UUID> trusted = trustedPlayers.get(ownerUUID);
        if (trusted == null) return Set.of();
        // Returns an immutable snapshot, so callers cannot change the stored set and can revoke
        // while iterating it.
        return Set.copyOf(trusted);
    }

    /**
     * Refuses self-invites and players who are already trusted. Invites are filed under the
     * invitee. A repeated invite returns false and does not mark the data dirty.
     */
    public boolean createInvite(UUID ownerUUID, UUID inviteeUUID) {
        if (ownerUUID.equals(inviteeUUID)) return false;
        if (hasAccess(ownerUUID, inviteeUUID)) return false;

        boolean added = pendingInvites
                .computeIfAbsent(inviteeUUID, ignored -> new HashSet<>())
                .add(ownerUUID);

        if (added) {
            setDirty();
        }

        return added;
    }

    public boolean hasInvite(UUID ownerUUID, UUID inviteeUUID) {
        Set<UUID> inviters = pendingInvites.get(inviteeUUID);
        return inviters != null && inviters.contains(ownerUUID);
    }

    public Set<UUID> getPendingInvites(UUID inviteeUUID) {
        Set<UUID> inviters = pendingInvites.get(inviteeUUID);
        if (inviters == null) return Set.of();
        return Set.copyOf(inviters);
    }

    public boolean acceptInvite(UUID ownerUUID, UUID inviteeUUID) {
        // Access is granted only when a matching invite was actually removed. If the invitee is
        // already trusted, grantAccess changes nothing, yet the method still returns true.
        if (!removeInvite(ownerUUID, inviteeUUID)) {
            return false;
        }

        grantAccess(ownerUUID, inviteeUUID);
        return true;
    }

    public boolean declineInvite(UUID ownerUUID, UUID inviteeUUID) {
        return removeInvite(ownerUUID, inviteeUUID);
    }

    /**
     * Shared by accept and decline. It drops the invitee's key once no inviters remain.
     */
    private boolean removeInvite(UUID ownerUUID, UUID inviteeUUID) {
        Set<UUID> inviters = pendingInvites.get(inviteeUUID);
        if (inviters == null) return false;

        boolean removed = inviters.remove(ownerUUID);
        if (!removed) return false;

        if (inviters.isEmpty()) {
            pendingInvites.remove(inviteeUUID);
        }

        setDirty();
        return true;
    }

    /**
     * Scans every invitee's set. The count is the number of invitees whose set held this owner.
     * Removing through the iterator avoids a ConcurrentModificationException, and any empty set
     * found along the way is also pruned.
     */
    public int cancelAllInvitesFrom(UUID ownerUUID) {
        int canceled = 0;

        Iterator<Map.Entry<UUID, Set<UUID>>> iterator = pendingInvites.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Set<UUID>> entry = iterator.next();
            Set<UUID> inviters = entry.getValue();

            if (inviters.remove(ownerUUID)) {
                canceled++;
            }

            if (inviters.isEmpty()) {
                iterator.remove();
            }
        }

        if (canceled > 0) {
            setDirty();
        }

        return canceled;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // The cursor is saved as well, although load raises it to at least one above the highest
        // stored slot.
        tag.putInt("NextSlot", nextSlot);

        ListTag spaces = new ListTag();

        // Only owners holding a slot are written. Trust, lock and Y entries for players without a
        // slot are not part of the saved data.
        for (Map.Entry<UUID, Integer> slotEntry : playerSlots.entrySet()) {
            UUID ownerUUID = slotEntry.getKey();

            CompoundTag spaceTag = new CompoundTag();
            spaceTag.putUUID("Owner", ownerUUID);
            spaceTag.putInt("Slot", slotEntry.getValue());
            spaceTag.putDouble("LastOwnY", getLastOwnY(ownerUUID));
            spaceTag.putBoolean("Locked", isLocked(ownerUUID));

            ListTag trustedList = new ListTag();

            for (UUID trustedUUID : getTrustedPlayers(ownerUUID)) {
                CompoundTag trustedTag = new CompoundTag();
                trustedTag.putUUID("Player", trustedUUID);
                trustedList.add(trustedTag);
            }

            spaceTag.put("Trusted", trustedList);
            spaces.add(spaceTag);
        }

        tag.put("Spaces", spaces);

        ListTag inviteList = new ListTag();

        // Turns the invitee-to-owners map back into one tag per owner/invitee pair.
        for (Map.Entry<UUID, Set<UUID>> entry : pendingInvites.entrySet()) {
            UUID inviteeUUID = entry.getKey();

            for (UUID ownerUUID : entry.getValue()) {
                CompoundTag inviteTag = new CompoundTag();
                inviteTag.putUUID("Owner", ownerUUID);
                inviteTag.putUUID("Invitee", inviteeUUID);
                inviteList.add(inviteTag);
            }
        }

        tag.put("PendingInvites", inviteList);

        return tag;
    }

    public static RalrafenAccessData load(CompoundTag tag, HolderLookup.Provider registries) {
        RalrafenAccessData data = new RalrafenAccessData();
        // getInt yields 0 when the key is missing.
        data.nextSlot = tag.getInt("NextSlot");

        ListTag spaces = tag.getList("Spaces", Tag.TAG_COMPOUND);
        int highestSlot = -1;

        for (int i = 0; i < spaces.size(); i++) {
            CompoundTag spaceTag = spaces.getCompound(i);
            if (!spaceTag.hasUUID("Owner")) continue;

            UUID ownerUUID = spaceTag.getUUID("Owner");
            int slot = spaceTag.getInt("Slot");

            // An entry with an out-of-range slot is skipped whole, so that owner's Y, lock and
            // trust list are dropped too.
            if (slot < 0 || slot >= MAX_SLOTS) {
                continue;
            }

            data.playerSlots.put(ownerUUID, slot);
            highestSlot = Math.max(highestSlot, slot);

            // Falls back to 1.0, the same default getLastOwnY uses.
            double y = spaceTag.contains("LastOwnY")
                    ? spaceTag.getDouble("LastOwnY")
                    : 1.0D;

            data.lastOwnY.put(ownerUUID, y);

            if (spaceTag.getBoolean("Locked")) {
                data.lockedSpaces.add(ownerUUID);
            }

            ListTag trustedList = spaceTag.getList("Trusted", Tag.TAG_COMPOUND);

            for (int j = 0; j < trustedList.size(); j++) {
                CompoundTag trustedTag = trustedList.getCompound(j);
                if (!trustedTag.hasUUID("Player")) continue;

                UUID trustedUUID = trustedTag.getUUID("Player");

                // Filters self-trust so loaded data keeps the same rule grantAccess enforces.
                if (!trustedUUID.equals(ownerUUID)) {
                    data.trustedPlayers
                            .computeIfAbsent(ownerUUID, ignored -> new HashSet<>())
                            .add(trustedUUID);
                }
            }
        }

        // For example, with NextSlot 3 stored and a highest slot of 7, the cursor becomes 8. With
        // NextSlot missing (0) and a highest slot of 4, it becomes 5.
        data.nextSlot = Math.max(data.nextSlot, highestSlot + 1);

        // Unlike createInvite, this path does not check whether the invitee is already trusted.
        ListTag inviteList = tag.getList("PendingInvites", Tag.TAG_COMPOUND);

        for (int i = 0; i < inviteList.size(); i++) {
            CompoundTag inviteTag = inviteList.getCompound(i);

            // This is the flat pair layout that save writes.
            if (inviteTag.hasUUID("Owner") && inviteTag.hasUUID("Invitee")) {
                UUID ownerUUID = inviteTag.getUUID("Owner");
                UUID inviteeUUID = inviteTag.getUUID("Invitee");
                addLoadedInvite(data, ownerUUID, inviteeUUID);
            }
            // Alternative key layouts are also accepted.
            else if (inviteTag.hasUUID("Owner") && inviteTag.hasUUID("Target")) {
                addLoadedInvite(data, inviteTag.getUUID("Owner"), inviteTag.getUUID("Target"));
            } else if (inviteTag.hasUUID("Owner") && inviteTag.hasUUID("Player")) {
                addLoadedInvite(data, inviteTag.getUUID("Owner"), inviteTag.getUUID("Player"));
            } else if (inviteTag.hasUUID("Player") && inviteTag.contains("Owners", Tag.TAG_LIST)) {
                UUID inviteeUUID = inviteTag.getUUID("Player");
                ListTag owners = inviteTag.getList("Owners", Tag.TAG_COMPOUND);

                for (int j = 0; j < owners.size(); j++) {
                    CompoundTag ownerTag = owners.getCompound(j);
                    UUID ownerUUID = null;

                    if (ownerTag.hasUUID("Owner")) {
                        ownerUUID = ownerTag.getUUID("Owner");
                    } else if (ownerTag.hasUUID("Player")) {
                        ownerUUID = ownerTag.getUUID("Player");
                    }

                    if (ownerUUID != null) {
                        addLoadedInvite(data, ownerUUID, inviteeUUID);
                    }
                }
            } else if (inviteTag.hasUUID("Owner") && inviteTag.contains("Invitees", Tag.TAG_LIST)) {
                UUID ownerUUID = inviteTag.getUUID("Owner");
                ListTag invitees = inviteTag.getList("Invitees", Tag.TAG_COMPOUND);

                for (int j = 0; j < invitees.size(); j++) {
                    CompoundTag inviteeTag = invitees.getCompound(j);
                    UUID inviteeUUID = null;

                    if (inviteeTag.hasUUID("Invitee")) {
                        inviteeUUID = inviteeTag.getUUID("Invitee");
                    } else if (inviteeTag.hasUUID("Player")) {
                        inviteeUUID = inviteeTag.getUUID("Player");
                    }

                    if (inviteeUUID != null) {
                        addLoadedInvite(data, ownerUUID, inviteeUUID);
                    }
                }
            }
        }

        return data;
    }

    /**
     * Duplicates collapse in the set. No setDirty is called here, because this runs while a fresh
     * instance is being built.
     */
    private static void addLoadedInvite(RalrafenAccessData data, UUID ownerUUID, UUID inviteeUUID) {
        if (ownerUUID == null || inviteeUUID == null) return;
        if (ownerUUID.equals(inviteeUUID)) return;

        data.pendingInvites
                .computeIfAbsent(inviteeUUID, ignored -> new HashSet<>())
                .add(ownerUUID);
    }
}
