/*
 * Scans a sphere of positions around a center in the client level for the mod's deco blocks and
 * keeps the result of the last finished pass for highlighting. Offsets inside the sphere are built
 * once per radius, ordered by distance and grouped by section, and stored in parallel arrays; each
 * tick walks a budgeted slice of them from a cursor, so one pass is spread over several ticks. The
 * center is captured when a pass starts and kept until it ends, and the found positions are
 * published together when the cursor reaches the end. tick is meant to run once per client tick,
 * while reset drops the published result and restarts the pass.
 */
package com.fenlevel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.block.Block;

public final class InspectionScanner {
    /**
     * Radius anchors for the scan-time curve; radii outside 8 to 32 are clamped to them.
     */
    private static final int RADIUS_LOW = 8;
    private static final int RADIUS_MID = 16;
    private static final int RADIUS_HIGH = 32;

    /**
     * Target durations of one full pass at each anchor radius, in seconds.
     */
    private static final double TARGET_SECONDS_AT_LOW = 0.30;
    private static final double TARGET_SECONDS_AT_MID = 0.50;
    private static final double TARGET_SECONDS_AT_HIGH = 1.25;

    /**
     * Zero means a new pass begins on the tick after one finishes.
     */
    private static final int IDLE_TICKS_BETWEEN_PASSES = 0;

    private static final Set<Block> DECORATIVE_BLOCKS = buildDecorativeBlockSet();

    /**
     * Result of the last finished pass; it is replaced as a whole and not added to once published,
     * because each new pass starts a fresh pending list.
     */
    private static List<BlockPos> highlightState = List.of();
    /**
     * Parallel arrays: entry i of each holds the x, y or z part of one offset from the center.
     */
    private static int[] scanOffsetsX = new int[0], scanOffsetsY = new int[0], scanOffsetsZ = new int[0];
    /**
     * -1 differs from any non-negative radius, so the first tick with such a radius builds the
     * table.
     */
    private static int scanOffsetsRadius = -1;
    private static int tierBlockBudgetPerTick = 1;
    private static int tierIdleTicksBetweenPasses = IDLE_TICKS_BETWEEN_PASSES;
    private static int scanCursor = 0, idleTicksRemaining = 0;
    private static int activeCenterX = 0, activeCenterY = 0, activeCenterZ = 0;
    private static List<BlockPos> pendingHighlights = new ArrayList<>();
    /**
     * Reused for every lookup to avoid allocating per position; found positions are stored as
     * immutable copies.
     */
    private static final BlockPos.MutableBlockPos SCAN_CURSOR_POS = new BlockPos.MutableBlockPos();

    private InspectionScanner() {}

    private static Set<Block> buildDecorativeBlockSet() {
        // Set.of is immutable, so its contents are copied into a HashSet that the bed blocks can
        // be added to.
        Set<Block> blocks = new HashSet<>(Set.of(
                ModBlocks.BARREL_DECO, ModBlocks.CARTOGRAPHY_TABLE_DECO, ModBlocks.LECTERN_DECO,
                ModBlocks.COMPOSTER_DECO, ModBlocks.SMOKER_DECO, ModBlocks.FLETCHING_TABLE_DECO,
                ModBlocks.GRINDSTONE_DECO, ModBlocks.SMITHING_TABLE_DECO, ModBlocks.LOOM_DECO,
                ModBlocks.CAULDRON_DECO, ModBlocks.STONECUTTER_DECO, ModBlocks.BREWING_STAND_DECO,
                ModBlocks.BLAST_FURNACE_DECO, ModExtraBlocks.BELL_DECO
        ));
        blocks.addAll(ModExtraBlocks.BEDS.values());
        return blocks;
    }

    static List<BlockPos> highlightState() {
        return highlightState;
    }

    /**
     * Returns the same list as highlightState, for callers outside the package.
     */
    public static List<BlockPos> highlightStateForRender() {
        return highlightState;
    }

    static void reset() {
        highlightState = List.of();
        // Replacing a non-empty pending list drops any partly collected pass.
        if (!pendingHighlights.isEmpty()) {
            pendingHighlights = new ArrayList<>();
        }
        scanCursor = 0;
        idleTicksRemaining = 0;
    }

    static void tick(ClientLevel level, BlockPos center, int radius) {
        ensureScanOffsets(radius);
        int total = scanOffsetsX.length;
        // Only a negative radius gives an empty table; radius 0 still yields the center offset
        // itself.
        if (total == 0) {
            highlightState = List.of();
            return;
        }
        if (idleTicksRemaining > 0) {
            idleTicksRemaining--;
            return;
        }

        BlockPos.MutableBlockPos pos = SCAN_CURSOR_POS;

        // A cursor of 0 marks a new pass; the center is frozen here so every slice of the pass is
        // measured from the same point even if the given center moves.
        if (scanCursor == 0) {
            activeCenterX = center.getX();
            activeCenterY = center.getY();
            activeCenterZ = center.getZ();
            pendingHighlights = new ArrayList<>();
        }

        int centerX = activeCenterX;
        int centerY = activeCenterY;
        int centerZ = activeCenterZ;
        // Positions below or above the level's height range are skipped, but they still count
        // toward this tick's slice.
        int minY = level.getMinY();
        int maxYExclusive = minY + level.getHeight();
        // The slice stops after the per-tick budget or at the end of the table, whichever comes
        // first.
        int end = Math.min(scanCursor + tierBlockBudgetPerTick, total);
        for (int i = scanCursor; i < end; i++) {
            int y = centerY + scanOffsetsY[i];
            if (y < minY || y >= maxYExclusive) {
                continue;
            }
            pos.set(centerX + scanOffsetsX[i], y, centerZ + scanOffsetsZ[i]);
            if (DECORATIVE_BLOCKS.contains(level.getBlockState(pos).getBlock())) {
                pendingHighlights.add(pos.immutable());
            }
        }
        scanCursor = end;

        // Publishing the list only at the end means readers never see a half-finished pass.
        if (scanCursor >= total) {
            highlightState = pendingHighlights;
            scanCursor = 0;
            idleTicksRemaining = tierIdleTicksBetweenPasses;
        }
    }

    /**
     * Interpolates linearly between the anchors: radius 12 is halfway from 8 to 16 and gives 0.30
     * + 0.20 × 0.5 = 0.40 s; radius 24 gives 0.50 + 0.75 × 0.5 = 0.875 s.
     */
    private static double computeTargetSeconds(int radius) {
        int clampedRadius = Math.max(RADIUS_LOW, Math.min(radius, RADIUS_HIGH));
        if (clampedRadius <= RADIUS_MID) {
            double progress = (double) (clampedRadius - RADIUS_LOW) / (RADIUS_MID - RADIUS_LOW);
            return TARGET_SECONDS_AT_LOW + (TARGET_SECONDS_AT_MID - TARGET_SECONDS_AT_LOW) * progress;
        }
        double progress = (double) (clampedRadius - RADIUS_MID) / (RADIUS_HIGH - RADIUS_MID);
        return TARGET_SECONDS_AT_MID + (TARGET_SECONDS_AT_HIGH - TARGET_SECONDS_AT_MID) * progress;
    }

    private static int computeBlockBudgetPerTick(int radius, int total) {
        double targetSeconds = computeTargetSeconds(radius);
        // Seconds become ticks at 20 per second, at least 1; 0.40 s gives 8 ticks.
        int targetTicks = Math.max(1, (int) Math.round(targetSeconds * 20.0));
        // Rounding up lets a pass finish within the target ticks; if there were 7,000 offsets over
        // 8 ticks, the budget would be 875 per tick.
        return Math.max(1, (int) Math.ceil((double) total / targetTicks));
    }

    /**
     * Rebuilds only when the radius changes; otherwise the cached table is kept.
     */
    private static void ensureScanOffsets(int radius) {
        if (radius == scanOffsetsRadius) {
            return;
        }
        List<int[]> offsets = new ArrayList<>();
        // Collects every integer offset within the sphere, keeping its squared distance as a
        // fourth element for sorting.
        int radiusSquared = radius * radius;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int distSq = dx * dx + dy * dy + dz * dz;
                    if (distSq <= radiusSquared) {
                        offsets.add(new int[]{dx, dy, dz, distSq});
                    }
                }
            }
        }
        // List.sort is stable, so offsets at equal distance keep their loop order.
        offsets.sort(Comparator.comparingInt(offset -> offset[3]));

        // Groups by the 16-block section of the offset itself, not of the world position; x offset
        // -1 maps to section -1 and 15 to section 0. LinkedHashMap keeps the groups in the order
        // of their nearest member.
        Map<Long, List<int[]>> groups = new LinkedHashMap<>();
        for (int[] offset : offsets) {
            long key = SectionPos.asLong(
                    SectionPos.blockToSectionCoord(offset[0]),
                    SectionPos.blockToSectionCoord(offset[1]),
                    SectionPos.blockToSectionCoord(offset[2])
            );
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(offset);
        }

        int total = offsets.size();
        // The budget is computed from the new table's size, so it grows with the sphere.
        tierBlockBudgetPerTick = computeBlockBudgetPerTick(radius, total);
        tierIdleTicksBetweenPasses = IDLE_TICKS_BETWEEN_PASSES;
        scanOffsetsX = new int[total];
        scanOffsetsY = new int[total];
        scanOffsetsZ = new int[total];

        int index = 0;
        for (List<int[]> group : groups.values()) {
            for (int[] offset : group) {
                scanOffsetsX[index] = offset[0];
                scanOffsetsY[index] = offset[1];
                scanOffsetsZ[index] = offset[2];
                index++;
            }
        }

        // All scan state is reset because the old cursor and results refer to the previous table.
        scanOffsetsRadius = radius;
        scanCursor = 0;
        idleTicksRemaining = 0;
        pendingHighlights = new ArrayList<>();
        highlightState = List.of();
    }
}
