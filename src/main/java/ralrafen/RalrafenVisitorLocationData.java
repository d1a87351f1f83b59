/*
 * Persists, in the overworld's saved-data storage, each visitor's last position and facing inside
 * each other owner's region, keyed by the visitor-owner pair. Each write replaces the entry for
 * its pair and marks the data dirty so it gets written out; reads return null for a pair never
 * stored. Pairs where visitor and owner are the same are refused on save and dropped on load.
 */
package ralrafen;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public class RalrafenVisitorLocationData extends SavedData {
    private static final String DATA_NAME = "ralrafen_visitor_locations";

    private final Map<VisitKey, SavedPosition> positions = new HashMap<>();

    /**
     * Attached to the overworld, so every caller on the server shares one instance. It is created
     * empty through the constructor when nothing is stored, and otherwise built by load.
     */
    public static RalrafenVisitorLocationData get(MinecraftServer server) {
        return server.overworld()
                .getDataStorage()
                .computeIfAbsent(
                        new SavedData.Factory<>(
                                RalrafenVisitorLocationData::new,
                                RalrafenVisitorLocationData::load
                        ),
                        DATA_NAME
                );
    }

    public void savePosition(
            ServerPlayer visitor,
            UUID ownerUUID
    ) {
        if (visitor == null || ownerUUID == null) {
            return;
        }

        // A player's own region is never stored here; that position is kept in
        // RalrafenLocationData.
        if (visitor.getUUID().equals(ownerUUID)) {
            return;
        }

        positions.put(
                new VisitKey(visitor.getUUID(), ownerUUID),
                new SavedPosition(
                        visitor.getX(),
                        visitor.getY(),
                        visitor.getZ(),
                        visitor.getYRot(),
                        visitor.getXRot()
                )
        );

        setDirty();
    }

    /**
     * Same rules as the player-based overload, for callers that already hold raw coordinates and
     * rotation.
     */
    public void savePosition(
            UUID visitorUUID,
            UUID ownerUUID,
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        if (visitorUUID == null || ownerUUID == null) {
            return;
        }

        if (visitorUUID.equals(ownerUUID)) {
            return;
        }

        positions.put(
                new VisitKey(visitorUUID, ownerUUID),
                new SavedPosition(x, y, z, yaw, pitch)
        );

        setDirty();
    }

    /**
     * Null for a null UUID or an unknown pair.
     */
    public SavedPosition getPosition(
            UUID visitorUUID,
            UUID ownerUUID
    ) {
        if (visitorUUID == null || ownerUUID == null) {
            return null;
        }

        return positions.get(new VisitKey(visitorUUID, ownerUUID));
    }

    public boolean hasPosition(
            UUID visitorUUID,
            UUID ownerUUID
    ) {
        return getPosition(visitorUUID, ownerUUID) != null;
    }

    /**
     * The data is only marked dirty when an entry was actually removed, so removing an absent pair
     * leaves nothing to write.
     */
    public void removePosition(
            UUID visitorUUID,
            UUID ownerUUID
    ) {
        if (positions.remove(new VisitKey(visitorUUID, ownerUUID)) != null) {
            setDirty();
        }
    }

    /**
     * Writes one compound per pair into the VisitorPositions list; iteration follows HashMap
     * order, not insertion order.
     */
    @Override
    public CompoundTag save(
            CompoundTag tag,
            HolderLookup.Provider registries
    ) {
        ListTag list = new ListTag();

        for (Map.Entry<VisitKey, SavedPosition> entry : positions.entrySet()) {
            CompoundTag positionTag = new CompoundTag();

            VisitKey key = entry.getKey();
            SavedPosition position = entry.getValue();

            positionTag.putUUID("Visitor", key.visitorUUID());
            positionTag.putUUID("Owner", key.ownerUUID());
            positionTag.putDouble("X", position.x());
            positionTag.putDouble("Y", position.y());
            positionTag.putDouble("Z", position.z());
            positionTag.putFloat("Yaw", position.yaw());
            positionTag.putFloat("Pitch", position.pitch());

            list.add(positionTag);
        }

        tag.put("VisitorPositions", list);

        return tag;
    }

    /**
     * Skips entries missing either UUID. Absent numeric fields read as zero through the NBT
     * getters. If the same pair appears twice, the later entry replaces the earlier one.
     */
    public static RalrafenVisitorLocationData load(
            CompoundTag tag,
            HolderLookup.Provider registries
    ) {
        RalrafenVisitorLocationData data = new RalrafenVisitorLocationData();

        ListTag list = tag.getList("VisitorPositions", Tag.TAG_COMPOUND);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag positionTag = list.getCompound(i);

            if (!positionTag.hasUUID("Visitor") || !positionTag.hasUUID("Owner")) {
                continue;
            }

            UUID visitorUUID = positionTag.getUUID("Visitor");
            UUID ownerUUID = positionTag.getUUID("Owner");

            if (visitorUUID.equals(ownerUUID)) {
                continue;
            }

            data.positions.put(
                    new VisitKey(visitorUUID, ownerUUID),
                    new SavedPosition(
                            positionTag.getDouble("X"),
                            positionTag.getDouble("Y"),
                            positionTag.getDouble("Z"),
                            positionTag.getFloat("Yaw"),
                            positionTag.getFloat("Pitch")
                    )
            );
        }

        return data;
    }

    /**
     * Record equality uses both UUIDs in order, so A visiting B and B visiting A are separate
     * keys.
     */
    public record VisitKey(UUID visitorUUID, UUID ownerUUID) {
    }

    public record SavedPosition(
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
    }
}
