/*
 * Holds three maps keyed by player UUID and persists them through the overworld's data storage,
 * reached through get. Two maps keep one spot per player, for their own ralrafen and for public
 * ralrafen, and a new save simply overwrites the old spot. The third map keeps a list used as a
 * stack of outside return points: push appends to the end, peek and pop read the last entry, and
 * popReturnPositionIfMatches pops only when the top lies within half a block of a given point in
 * the same dimension. Methods that change data call setDirty so the storage writes it out. save
 * turns the maps into NBT lists, and load reads them back and also converts an older
 * single-position list into one-entry stacks.
 */
package ralrafen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Per-player saved positions: the last spot in their own ralrafen, the last spot in public
 * ralrafen, and a stack of places to return to outside.
 */
public class RalrafenLocationData extends SavedData {
    private static final String DATA_NAME = "ralrafen_locations";

    private final Map<UUID, SavedPosition> ownPositions = new HashMap<>();
    private final Map<UUID, SavedPosition> publicPositions = new HashMap<>();
    /**
     * Each list runs from oldest to newest. pop, clear and load remove a player's entry once its
     * list would be empty, so a stored list is normally non-empty.
     */
    private final Map<UUID, List<OutsidePosition>> returnStacks = new HashMap<>();

    public static RalrafenLocationData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(
                new Factory<>(
                        RalrafenLocationData::new,
                        RalrafenLocationData::load
                ),
                DATA_NAME
        );
    }

    public void saveOwnPosition(ServerPlayer player) {
        // put replaces the earlier spot, so only the latest own position per player survives.
        ownPositions.put(player.getUUID(), SavedPosition.fromPlayer(player));
        setDirty();
    }

    public SavedPosition getOwnPosition(UUID playerUUID) {
        return ownPositions.get(playerUUID);
    }

    public boolean hasOwnPosition(UUID playerUUID) {
        return ownPositions.containsKey(playerUUID);
    }

    public void savePublicPosition(ServerPlayer player) {
        publicPositions.put(player.getUUID(), SavedPosition.fromPlayer(player));
        setDirty();
    }

    public SavedPosition getPublicPosition(UUID playerUUID) {
        return publicPositions.get(playerUUID);
    }

    public boolean hasPublicPosition(UUID playerUUID) {
        return publicPositions.containsKey(playerUUID);
    }

    public void pushReturnPosition(ServerPlayer player) {
        List<OutsidePosition> stack = returnStacks.computeIfAbsent(player.getUUID(), key -> new ArrayList<>());
        stack.add(OutsidePosition.fromPlayer(player));

        // Keep only the 32 most recent return points, dropping the oldest first
        while (stack.size() > 32) {
            // With 32 entries, a 33rd push gives size 33 and one removal at index 0 brings it back
            // to 32; the loop also trims a longer list read by load, because load does not cap
            // stack length.
            stack.remove(0);
        }

        setDirty();
    }

    public OutsidePosition peekReturnPosition(UUID playerUUID) {
        List<OutsidePosition> stack = returnStacks.get(playerUUID);

        if (stack == null || stack.isEmpty()) {
            return null;
        }

        // The top of the stack is the last element, which is the most recent push.
        return stack.get(stack.size() - 1);
    }

    public OutsidePosition popReturnPosition(UUID playerUUID) {
        List<OutsidePosition> stack = returnStacks.get(playerUUID);

        if (stack == null || stack.isEmpty()) {
            return null;
        }

        // Removing from the end of the list returns the newest point and leaves the older ones in
        // order.
        OutsidePosition result = stack.remove(stack.size() - 1);

        // Dropping the emptied list keeps save from writing a player entry with no points.
        if (stack.isEmpty()) {
            returnStacks.remove(playerUUID);
        }

        // Reached only when something was removed; a missing or empty stack returns null without
        // marking the data dirty.
        setDirty();
        return result;
    }

    public boolean hasReturnPosition(UUID playerUUID) {
        List<OutsidePosition> stack = returnStacks.get(playerUUID);
        return stack != null && !stack.isEmpty();
    }

    public void clearReturnStack(UUID playerUUID) {
        // Map.remove returns null when the player had no stack, so nothing is flagged dirty then.
        if (returnStacks.remove(playerUUID) != null) {
            setDirty();
        }
    }

    /**
     * The outside-position calls work on the return stack: save pushes, get peeks without
     * removing, and has checks for a non-empty stack.
     */
    public void saveOutsidePosition(ServerPlayer player) {
        pushReturnPosition(player);
    }

    public OutsidePosition getOutsidePosition(UUID playerUUID) {
        return peekReturnPosition(playerUUID);
    }

    public boolean hasOutsidePosition(UUID playerUUID) {
        return hasReturnPosition(playerUUID);
    }

    public void popReturnPositionIfMatches(UUID playerUUID, ResourceKey<Level> dimension, double x, double y, double z) {
        OutsidePosition top = peekReturnPosition(playerUUID);

        if (top == null) {
            return;
        }

        // A different dimension never pops, even at identical coordinates.
        if (!top.dimension().equals(dimension)) {
            return;
        }

        double dx = top.x() - x;
        double dy = top.y() - y;
        double dz = top.z() - z;

        double distanceSquared = dx * dx + dy * dy + dz * dz;

        // 0.25 is 0.5 squared, so the limit is half a block; for a top at (10, 64, 10), a point at
        // (10.3, 64, 10.3) gives 0.09 + 0.09 = 0.18 and pops, while (10.4, 64, 10.4) gives 0.32
        // and does not.
        if (distanceSquared <= 0.25D) {
            popReturnPosition(playerUUID);
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Own positions are written under OwnPositions, the key load reads back into ownPositions.
        ListTag privateList = new ListTag();

        for (Map.Entry<UUID, SavedPosition> entry : ownPositions.entrySet()) {
            privateList.add(saveSimplePosition(entry.getKey(), entry.getValue()));
        }

        tag.put("OwnPositions", privateList);

        ListTag publicList = new ListTag();

        for (Map.Entry<UUID, SavedPosition> entry : publicPositions.entrySet()) {
            publicList.add(saveSimplePosition(entry.getKey(), entry.getValue()));
        }

        tag.put("PublicPositions", publicList);

        ListTag stacksList = new ListTag();

        // Each player becomes one compound with the UUID and a Points list in stack order, so load
        // rebuilds the same order and the same top.
        for (Map.Entry<UUID, List<OutsidePosition>> entry : returnStacks.entrySet()) {
            CompoundTag playerStackTag = new CompoundTag();
            playerStackTag.putUUID("Player", entry.getKey());

            ListTag pointsList = new ListTag();

            for (OutsidePosition position : entry.getValue()) {
                pointsList.add(saveOutsidePositionTag(position));
            }

            playerStackTag.put("Points", pointsList);
            stacksList.add(playerStackTag);
        }

        tag.put("ReturnStacks", stacksList);
        return tag;
    }

    /**
     * The dimension is not stored because these positions are always restored into a known
     * ralrafen dimension.
     */
    private static CompoundTag saveSimplePosition(UUID playerUUID, SavedPosition position) {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("Player", playerUUID);
        tag.putDouble("X", position.x());
        tag.putDouble("Y", position.y());
        tag.putDouble("Z", position.z());
        tag.putFloat("Yaw", position.yaw());
        tag.putFloat("Pitch", position.pitch());
        return tag;
    }

    private static CompoundTag saveOutsidePositionTag(OutsidePosition position) {
        CompoundTag tag = new CompoundTag();
        // The dimension is written as its resource location text and parsed back by
        // loadOutsidePosition.
        tag.putString("Dimension", position.dimension().location().toString());
        tag.putDouble("X", position.x());
        tag.putDouble("Y", position.y());
        tag.putDouble("Z", position.z());
        tag.putFloat("Yaw", position.yaw());
        tag.putFloat("Pitch", position.pitch());
        return tag;
    }

    public static RalrafenLocationData load(CompoundTag tag, HolderLookup.Provider registries) {
        RalrafenLocationData data = new RalrafenLocationData();

        loadSimplePositionList(tag, "OwnPositions", data.ownPositions);
        loadSimplePositionList(tag, "PublicPositions", data.publicPositions);

        // getList returns an empty list when the key is absent, so a save without ReturnStacks
        // loads with no stacks.
        ListTag stacksList = tag.getList("ReturnStacks", Tag.TAG_COMPOUND);

        for (int i = 0; i < stacksList.size(); i++) {
            CompoundTag playerStackTag = stacksList.getCompound(i);

            if (!playerStackTag.hasUUID("Player")) {
                continue;
            }

            UUID playerUUID = playerStackTag.getUUID("Player");
            ListTag pointsList = playerStackTag.getList("Points", Tag.TAG_COMPOUND);
            List<OutsidePosition> stack = new ArrayList<>();

            for (int j = 0; j < pointsList.size(); j++) {
                OutsidePosition position = loadOutsidePosition(pointsList.getCompound(j));

                // A point whose dimension is missing or cannot be parsed is dropped, and the
                // remaining points keep their order.
                if (position != null) {
                    stack.add(position);
                }
            }

            // A player whose points were all dropped gets no entry, which keeps the stored lists
            // non-empty.
            if (!stack.isEmpty()) {
                data.returnStacks.put(playerUUID, stack);
            }
        }

        // Older saves kept a single outside position per player; turn those into one-entry return stacks
        ListTag oldOutsideList = tag.getList("OutsidePositions", Tag.TAG_COMPOUND);

        for (int i = 0; i < oldOutsideList.size(); i++) {
            CompoundTag oldTag = oldOutsideList.getCompound(i);

            if (!oldTag.hasUUID("Player")) {
                continue;
            }

            UUID playerUUID = oldTag.getUUID("Player");

            // A stack already read from ReturnStacks takes precedence over the old single entry
            // for the same player.
            if (data.returnStacks.containsKey(playerUUID)) {
                continue;
            }

            // Old entries use the same Dimension and coordinate keys as stack points, so the same
            // reader handles them.
            OutsidePosition position = loadOutsidePosition(oldTag);

            // An old position inside either ralrafen dimension is discarded, as it cannot serve
            // as a place to go back to outside.
            if (position == null
                    || position.dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)
                    || position.dimension().equals(RalrafenTeleport.PUBLIC_RALRAFEN_DIMENSION)) {
                continue;
            }

            List<OutsidePosition> stack = new ArrayList<>();
            stack.add(position);
            data.returnStacks.put(playerUUID, stack);
        }

        return data;
    }

    private static void loadSimplePositionList(
            CompoundTag mainTag,
            String key,
            Map<UUID, SavedPosition> destination
    ) {
        // A missing coordinate or angle reads as zero rather than failing the entry.
        ListTag list = mainTag.getList(key, Tag.TAG_COMPOUND);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag positionTag = list.getCompound(i);

            if (!positionTag.hasUUID("Player")) {
                continue;
            }

            // put replaces any earlier entry with the same UUID, so the last duplicate in the list
            // wins.
            destination.put(
                    positionTag.getUUID("Player"),
                    new SavedPosition(
                            positionTag.getDouble("X"),
                            positionTag.getDouble("Y"),
                            positionTag.getDouble("Z"),
                            positionTag.getFloat("Yaw"),
                            positionTag.getFloat("Pitch")
                    )
            );
        }
    }

    private static OutsidePosition loadOutsidePosition(CompoundTag tag) {
        if (!tag.contains("Dimension")) {
            return null;
        }

        // tryParse returns null for text that is not a valid resource location instead of
        // throwing.
        ResourceLocation dimensionLocation = ResourceLocation.tryParse(tag.getString("Dimension"));

        if (dimensionLocation == null) {
            return null;
        }

        ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, dimensionLocation);

        return new OutsidePosition(
                dimension,
                tag.getDouble("X"),
                tag.getDouble("Y"),
                tag.getDouble("Z"),
                tag.getFloat("Yaw"),
                tag.getFloat("Pitch")
        );
    }

    /**
     * A spot without a dimension; the map it is kept in decides which ralrafen it belongs to.
     */
    public record SavedPosition(
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        /**
         * Yaw is taken from the Y rotation and pitch from the X rotation, matching the record's
         * field order.
         */
        public static SavedPosition fromPlayer(ServerPlayer player) {
            return new SavedPosition(
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    player.getYRot(),
                    player.getXRot()
            );
        }
    }

    /**
     * A spot together with its dimension, used for return points outside ralrafen.
     */
    public record OutsidePosition(
            ResourceKey<Level> dimension,
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        /**
         * The dimension is the player's current level, so a return point records wherever the
         * player stands when it is pushed.
         */
        public static OutsidePosition fromPlayer(ServerPlayer player) {
            return new OutsidePosition(
                    player.level().dimension(),
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    player.getYRot(),
                    player.getXRot()
            );
        }
    }
}
