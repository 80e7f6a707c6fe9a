package com.syrerel.fabsservertweaks.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer.OutlineBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

public class BlockOutlineRendererTest {
    private final List<String> drawn = new ArrayList<>();

    // Records each vertex as "type x y z aarrggbb", relative to the camera.
    public static MultiBufferSource recording(List<String> drawn) {
        return type -> (x, y, z, color) -> drawn.add(String.format(Locale.ROOT, "%s %.3f %.3f %.3f %08x", type.name(), x, y, z, color));
    }

    private static List<OutlineBox> boxesFor(BlockPos target, BlockPos... group) {
        BlockOutlineRenderer.setPositions(List.of(group));
        return BlockOutlineRenderer.getBoxesForTarget(target);
    }

    @Test
    void groupMergesIntoBoxesGivenForAnyTargetInIt() {
        BlockPos target = new BlockPos(1, 65, 1);
        assertEquals(List.of(new OutlineBox(1, 64, 1, 2, 64, 1), new OutlineBox(1, 65, 1, 1, 65, 1)),
            boxesFor(target, target, new BlockPos(2, 64, 1), new BlockPos(1, 64, 1)));
    }

    @Test
    void mergeGrowsAlongLargestGainWithTiesToYBeforeZ() {
        BlockPos origin = new BlockPos(0, 0, 0);
        assertEquals(List.of(new OutlineBox(0, 0, 0, 1, 1, 0), new OutlineBox(2, 0, 0, 2, 0, 0)), boxesFor(origin,
            origin, new BlockPos(1, 0, 0), new BlockPos(2, 0, 0), new BlockPos(0, 1, 0), new BlockPos(1, 1, 0)));
        assertEquals(List.of(new OutlineBox(0, 0, 0, 0, 1, 0), new OutlineBox(0, 0, 1, 0, 0, 1)),
            boxesFor(origin, new BlockPos(0, 0, 1), new BlockPos(0, 1, 0), origin));
    }

    @Test
    void onlyTargetsInTheCurrentGroupGetBoxes() {
        BlockPos pos = new BlockPos(3, 4, 5);
        assertEquals(List.of(new OutlineBox(3, 4, 5, 3, 4, 5)), boxesFor(pos, pos, pos));
        assertEquals(List.of(), BlockOutlineRenderer.getBoxesForTarget(new BlockPos(3, 4, 6)));
        assertEquals(List.of(), boxesFor(pos));
        boxesFor(pos, pos);
        BlockOutlineRenderer.clearPositions();
        assertEquals(List.of(), BlockOutlineRenderer.getBoxesForTarget(pos));
    }

    @Test
    void renderDrawsEachBoxOnLinesRelativeToTheCamera() {
        List<OutlineBox> boxes = List.of(new OutlineBox(1, 64, 1, 2, 64, 1), new OutlineBox(1, 65, 1, 1, 65, 1));
        assertTrue(BlockOutlineRenderer.render(new PoseStack(), recording(drawn), new Vec3(0.5, 60, -2), boxes, false));
        assertEquals(List.of("lines 0.498 3.998 2.998 ff000000", "lines 2.502 5.002 4.002 ff000000",
            "lines 0.498 4.998 2.998 ff000000", "lines 1.502 6.002 4.002 ff000000"), drawn);
    }

    @Test
    void renderIsWhiteInHighContrastAndDrawsNothingWithoutBoxes() {
        Vec3 camera = new Vec3(0, 0, 0);
        assertTrue(BlockOutlineRenderer.render(new PoseStack(), recording(drawn), camera, List.of(new OutlineBox(0, 0, 0, 0, 0, 0)), true));
        assertEquals(List.of("lines -0.002 -0.002 -0.002 ffffffff", "lines 1.002 1.002 1.002 ffffffff"), drawn);
        assertFalse(BlockOutlineRenderer.render(new PoseStack(), type -> { throw new AssertionError(); }, camera, List.of(), false));
    }
}
