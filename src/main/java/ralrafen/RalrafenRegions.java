/*
 * Maps slot numbers to square regions on a 3000 by 3000 grid in the X/Z plane, and coordinates
 * back to slots. Each region is 4096 blocks wide and followed by a 4096-block gap, so a new region
 * starts every 8192 blocks and slots fill a row along X before moving to the next Z. For a point
 * inside a region, slotAt returns the slot that fromSlot built it from; gaps, negative coordinates
 * and points past the grid give -1.
 */
package ralrafen;

import net.minecraft.core.BlockPos;

public final class RalrafenRegions {
    public static final int REGION_SIZE = 4096;
    public static final int REGION_GAP = 4096;
    public static final int REGION_STRIDE = REGION_SIZE + REGION_GAP;

    public static final int GRID_WIDTH = 3000;
    /**
     * 3000 × 3000 gives 9,000,000 slots, numbered 0 to 8,999,999.
     */
    public static final int MAX_SLOTS = GRID_WIDTH * GRID_WIDTH;

    public static final int ENTRY_Y = 1;
    public static final int ENTRY_OFFSET = 128;

    private RalrafenRegions() {
    }

    /**
     * Bounds include min and exclude max, so each region covers exactly REGION_SIZE blocks on each
     * axis.
     */
    public record Region(int slot, int minX, int minZ, int maxX, int maxZ) {
        public boolean contains(double x, double z) {
            return x >= minX && x < maxX && z >= minZ && z < maxZ;
        }

        public boolean contains(BlockPos pos) {
            return contains(pos.getX(), pos.getZ());
        }

        public double entryX() {
            // The entry point lies 128 blocks in from the minimum corner, plus 0.5 to centre it on
            // the block.
            return minX + ENTRY_OFFSET + 0.5D;
        }

        public double entryZ() {
            return minZ + ENTRY_OFFSET + 0.5D;
        }

        public BlockPos entryBlockPos() {
            return new BlockPos(minX + ENTRY_OFFSET, ENTRY_Y, minZ + ENTRY_OFFSET);
        }

        public double centerX() {
            return minX + (REGION_SIZE / 2.0D);
        }

        public double centerZ() {
            return minZ + (REGION_SIZE / 2.0D);
        }

        /**
         * Clamping keeps a 2-block margin inside each edge, so the result always passes contains.
         */
        public double clampX(double x) {
            return Math.max(minX + 2.0D, Math.min(x, maxX - 2.0D));
        }

        public double clampZ(double z) {
            return Math.max(minZ + 2.0D, Math.min(z, maxZ - 2.0D));
        }
    }

    public static Region fromSlot(int slot) {
        if (slot < 0) {
            throw new IllegalArgumentException("Ralrafen slot cannot be negative: " + slot);
        }

        if (slot >= MAX_SLOTS) {
            throw new IllegalStateException("Maximum number of Ralrafen regions reached: " + MAX_SLOTS);
        }

        // Example: slot 3001 gives gridX 1 and gridZ 1, so minX = minZ = 8192 and maxX = maxZ =
        // 12288.
        int gridX = slot % GRID_WIDTH;
        int gridZ = slot / GRID_WIDTH;

        int minX = gridX * REGION_STRIDE;
        int minZ = gridZ * REGION_STRIDE;

        return new Region(slot, minX, minZ, minX + REGION_SIZE, minZ + REGION_SIZE);
    }

    public static int slotAt(double x, double z) {
        // Negative coordinates are rejected first; floor division would otherwise give negative
        // grid cells that the next check must also catch.
        if (x < 0.0D || z < 0.0D) {
            return -1;
        }

        int gridX = (int) Math.floor(x / REGION_STRIDE);
        int gridZ = (int) Math.floor(z / REGION_STRIDE);

        if (gridX < 0 || gridZ < 0 || gridX >= GRID_WIDTH || gridZ >= GRID_WIDTH) {
            return -1;
        }

        double localX = x - (gridX * REGION_STRIDE);
        double localZ = z - (gridZ * REGION_STRIDE);

        // A local offset of REGION_SIZE or more lies in the gap after the region, so it belongs to
        // no slot.
        if (localX >= REGION_SIZE || localZ >= REGION_SIZE) {
            return -1;
        }

        int slot = gridZ * GRID_WIDTH + gridX;
        if (slot < 0 || slot >= MAX_SLOTS) {
            return -1;
        }

        return slot;
    }
}
