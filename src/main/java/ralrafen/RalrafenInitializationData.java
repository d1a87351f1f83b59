/*
 * Keeps a persistent set of player UUIDs in one shared instance. get fetches that instance from
 * the overworld's data storage or creates it, markEntered adds an ID, save writes the set as a
 * list of compound tags with one UUID under Player each, and load rebuilds the set from that list.
 */
package ralrafen;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Remembers which players have already been in their own ralrafen, kept in the overworld's saved
 * data so it lasts across restarts.
 */
public class RalrafenInitializationData extends SavedData {
    /**
     * Storage key under which get finds this data; renaming it makes get start from an empty set
     * instead of the saved one.
     */
    private static final String DATA_NAME = "ralrafen_initialized_players";

    private final Set<UUID> initializedPlayers = new HashSet<>();

    public static RalrafenInitializationData get(MinecraftServer server) {
        // computeIfAbsent returns the instance already held by the storage, otherwise runs load on
        // the saved file or, when there is none, builds an empty instance through the constructor.
        return server.overworld().getDataStorage().computeIfAbsent(
                new Factory<>(
                        RalrafenInitializationData::new,
                        RalrafenInitializationData::load
                ),
                DATA_NAME
        );
    }

    public boolean hasEntered(UUID playerUUID) {
        return initializedPlayers.contains(playerUUID);
    }

    public void markEntered(UUID playerUUID) {
        // Set.add returns false for a UUID already present, so calling this on every tick for the
        // same player flags the data dirty only the first time.
        if (initializedPlayers.add(playerUUID)) {
            setDirty();
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();

        for (UUID playerUUID : initializedPlayers) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.putUUID("Player", playerUUID);
            list.add(playerTag);
        }

        tag.put("InitializedPlayers", list);
        return tag;
    }

    public static RalrafenInitializationData load(CompoundTag tag, HolderLookup.Provider registries) {
        RalrafenInitializationData data = new RalrafenInitializationData();

        ListTag list = tag.getList("InitializedPlayers", Tag.TAG_COMPOUND);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag playerTag = list.getCompound(i);

            // An entry without a Player UUID is skipped instead of failing the whole load.
            if (playerTag.hasUUID("Player")) {
                data.initializedPlayers.add(playerTag.getUUID("Player"));
            }
        }

        return data;
    }
}
