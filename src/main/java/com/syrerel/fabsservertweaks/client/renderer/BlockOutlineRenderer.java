/*
 * Keeps a set of block positions, merges them into axis-aligned boxes with a greedy search, and
 * draws those boxes as line outlines. setPositions builds an immutable snapshot once, removing
 * duplicate positions and computing the boxes, then publishes it through a volatile field so
 * readers see either the old snapshot or the new one in full. getBoxesForTarget hands out every
 * box only when the queried block is in the set, and render draws those boxes relative to the
 * camera. Box building repeatedly seeds at the lowest remaining position, grows the box as far as
 * it can and removes the covered blocks until none remain.
 */
package com.syrerel.fabsservertweaks.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockOutlineRenderer {
    /**
     * Orders seeds by Y, then X, then Z, so the chosen seed has no remaining neighbour on its -X,
     * -Y or -Z side, and growing only toward positive coordinates is enough.
     */
    private static final Comparator<BlockPos> POSITION_ORDER = Comparator
        .comparingInt(BlockPos::getY)
        .thenComparingInt(BlockPos::getX)
        .thenComparingInt(BlockPos::getZ);
    /**
     * Colours are ARGB with full alpha: opaque black by default, opaque white when high contrast
     * is requested.
     */
    private static final int DEFAULT_COLOR = 0xFF000000;
    private static final int HIGH_CONTRAST_COLOR = 0xFFFFFFFF;
    private static final float OUTLINE_EXPANSION = 0.002F;

    /**
     * Replaced whole and never mutated; volatile so a snapshot published by setPositions is
     * visible to the rendering thread.
     */
    private static volatile OutlineSnapshot snapshot = OutlineSnapshot.EMPTY;

    private BlockOutlineRenderer() {
    }

    /**
     * Boxes are computed here, once per update, so drawing a frame only reads stored boxes; an
     * empty collection yields the shared empty snapshot.
     */
    public static void setPositions(Collection<BlockPos> positions) {
        snapshot = OutlineSnapshot.create(positions);
    }

    public static void clearPositions() {
        snapshot = OutlineSnapshot.EMPTY;
    }

    /**
     * Reads the field once, so the membership check and the returned boxes come from the same
     * snapshot even if setPositions runs at the same time.
     */
    public static List<OutlineBox> getBoxesForTarget(BlockPos targetPos) {
        return snapshot.getBoxesForTarget(targetPos);
    }

    /**
     * Returns false without requesting a buffer when there is nothing to draw, otherwise returns
     * true after drawing every box.
     */
    public static boolean render(PoseStack poseStack, MultiBufferSource bufferSource, Vec3 cameraPos,
                                 List<OutlineBox> boxes, boolean highContrast) {
        if (boxes.isEmpty()) {
            return false;
        }

        VertexConsumer consumer = bufferSource.getBuffer(RenderTypes.lines());
        int color = highContrast ? HIGH_CONTRAST_COLOR : DEFAULT_COLOR;
        for (OutlineBox box : boxes) {
            // Each shape starts at the origin, so the box's minimum corner minus the camera gives
            // its offset; for example, min (10, 64, -3) seen from a camera at (10.5, 65.0, -2.5)
            // is drawn at (-0.5, -1.0, -0.5).
            ShapeRenderer.renderShape(poseStack, consumer, box.shape(), box.minX() - cameraPos.x, box.minY() - cameraPos.y,
                box.minZ() - cameraPos.z, color, OUTLINE_EXPANSION);
        }

        return true;
    }

    /**
     * Each pass removes the blocks of the box it just built, so boxes never overlap, every
     * position lands in exactly one box, and the loop ends because each box holds at least its
     * seed.
     */
    private static List<OutlineBox> buildBoxes(Set<BlockPos> positions) {
        if (positions.isEmpty()) {
            return List.of();
        }

        Set<BlockPos> remaining = new HashSet<>(positions);
        List<OutlineBox> boxes = new ArrayList<>();
        while (!remaining.isEmpty()) {
            // Scans every remaining position once for each box built.
            BlockPos seed = remaining.stream().min(POSITION_ORDER).orElseThrow();
            OutlineBox box = buildLargestBox(seed, remaining);
            boxes.add(box);
            removeBoxContents(box, remaining);
        }
        return List.copyOf(boxes);
    }

    // Greedily grows a box from the seed, one layer at a time along the axis that adds the most blocks.
    private static OutlineBox buildLargestBox(BlockPos seed, Set<BlockPos> remaining) {
        // Starts as a single block at the seed; each pass of the loop adds one full layer on one
        // side.
        int minX = seed.getX();
        int minY = seed.getY();
        int minZ = seed.getZ();
        int maxX = minX;
        int maxY = minY;
        int maxZ = minZ;

        while (true) {
            AxisExpansion best = AxisExpansion.NONE;

            // Gain is the area of the face that would be added; a box spanning 3 in Y and 2 in Z
            // gains 6 blocks from one more X layer.
            int xGain = (maxY - minY + 1) * (maxZ - minZ + 1);
            // A layer is accepted only if every block in it is still remaining, so a box never
            // covers a gap or a block that is already boxed.
            if (canExpandX(maxX + 1, minY, maxY, minZ, maxZ, remaining)) {
                best = AxisExpansion.max(best, AxisExpansion.x(xGain));
            }

            int yGain = (maxX - minX + 1) * (maxZ - minZ + 1);
            if (canExpandY(maxY + 1, minX, maxX, minZ, maxZ, remaining)) {
                best = AxisExpansion.max(best, AxisExpansion.y(yGain));
            }

            int zGain = (maxX - minX + 1) * (maxY - minY + 1);
            if (canExpandZ(maxZ + 1, minX, maxX, minY, maxY, remaining)) {
                best = AxisExpansion.max(best, AxisExpansion.z(zGain));
            }

            // Stops once no axis can grow; the box cannot grow further in this order, but it may
            // not be the largest possible box.
            if (best == AxisExpansion.NONE) {
                return new OutlineBox(minX, minY, minZ, maxX, maxY, maxZ);
            }

            switch (best.axis()) {
                case X -> maxX++;
                case Y -> maxY++;
                case Z -> maxZ++;
            }
        }
    }

    /**
     * Checks the whole YZ layer at nextX and returns false at the first missing position;
     * canExpandY and canExpandZ do the same for their layers.
     */
    private static boolean canExpandX(int nextX, int minY, int maxY, int minZ, int maxZ, Set<BlockPos> remaining) {
        for (int y = minY; y <= maxY; y++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (!remaining.contains(new BlockPos(nextX, y, z))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean canExpandY(int nextY, int minX, int maxX, int minZ, int maxZ, Set<BlockPos> remaining) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (!remaining.contains(new BlockPos(x, nextY, z))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean canExpandZ(int nextZ, int minX, int maxX, int minY, int maxY, Set<BlockPos> remaining) {
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                if (!remaining.contains(new BlockPos(x, y, nextZ))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every position in the box is present, because the box was grown only over remaining
     * positions.
     */
    private static void removeBoxContents(OutlineBox box, Set<BlockPos> remaining) {
        for (int x = box.minX(); x <= box.maxX(); x++) {
            for (int y = box.minY(); y <= box.maxY(); y++) {
                for (int z = box.minZ(); z <= box.maxZ(); z++) {
                    remaining.remove(new BlockPos(x, y, z));
                }
            }
        }
    }

    /**
     * Bounds are inclusive block coordinates, so a single block has min equal to max and a size of
     * 1 on each axis.
     */
    public record OutlineBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        /**
         * Example: min (0, 0, 0) and max (2, 0, 1) give a 3 by 1 by 2 shape at the origin; render
         * supplies the world offset.
         */
        public VoxelShape shape() {
            return Shapes.create(new AABB(0.0, 0.0, 0.0, width(), height(), depth()));
        }

        public double width() {
            return maxX - minX + 1.0;
        }

        public double height() {
            return maxY - minY + 1.0;
        }

        public double depth() {
            return maxZ - minZ + 1.0;
        }
    }

    /**
     * Keeps the source positions next to their boxes so a lookup can tell whether the target
     * belongs to the outlined set.
     */
    private record OutlineSnapshot(Set<BlockPos> positions, List<OutlineBox> boxes) {
        private static final OutlineSnapshot EMPTY = new OutlineSnapshot(Set.of(), List.of());

        private static OutlineSnapshot create(Collection<BlockPos> positions) {
            if (positions.isEmpty()) {
                return EMPTY;
            }

            // immutable() copies positions that are mutable, so changes the caller makes later do
            // not alter the set; duplicates collapse here.
            Set<BlockPos> uniquePositions = new HashSet<>();
            for (BlockPos position : positions) {
                uniquePositions.add(position.immutable());
            }

            if (uniquePositions.isEmpty()) {
                return EMPTY;
            }

            return new OutlineSnapshot(Set.copyOf(uniquePositions), BlockOutlineRenderer.buildBoxes(uniquePositions));
        }

        private List<OutlineBox> getBoxesForTarget(BlockPos targetPos) {
            if (positions.contains(targetPos)) {
                return boxes;
            }
            return List.of();
        }
    }

    /**
     * A candidate growth step; order breaks ties between equal gains.
     */
    private record AxisExpansion(Axis axis, int gain, int order) {
        /**
         * Gain -1 loses to any real candidate, whose gain is at least 1, and order
         * Integer.MAX_VALUE never wins a tie.
         */
        private static final AxisExpansion NONE = new AxisExpansion(null, -1, Integer.MAX_VALUE);

        private static AxisExpansion x(int gain) {
            return new AxisExpansion(Axis.X, gain, 0);
        }

        private static AxisExpansion y(int gain) {
            return new AxisExpansion(Axis.Y, gain, 1);
        }

        private static AxisExpansion z(int gain) {
            return new AxisExpansion(Axis.Z, gain, 2);
        }

        // Larger gain wins; on a tie the lower order (X, then Y, then Z) wins.
        private static AxisExpansion max(AxisExpansion left, AxisExpansion right) {
            if (right.gain > left.gain) {
                return right;
            }
            if (right.gain == left.gain && right.order < left.order) {
                return right;
            }
            return left;
        }
    }

    private enum Axis {
        X,
        Y,
        Z
    }
}
