/*
 * Tests box merging of a stored block group, then single Fabric and NeoForge frames in which the
 * group is drawn in place of the vanilla outline only for targets in it. The entrypoints start
 * once per class. Each test resets the group and, since JUnit makes a new instance per test
 * method, starts with an empty drawn list.
 */
package com.syrerel.fabsservertweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer;
import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer.OutlineBox;
import com.syrerel.fabsservertweaks.fabric.FabsServerTweaksFabricClient;
import com.syrerel.fabsservertweaks.neoforge.FabsServerTweaksNeoForge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldExtractionContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class FabsServerTweaksTest {
    private static final BlockPos TARGET = new BlockPos(1, 65, 1);
    /**
     * Each box gives two corners, less the camera at (1,64,1) and widened by 0.002: the first box
     * spans x 1 to 2, so its high corner (3,65,2) becomes 2 1 1, then 2.002 1.002 1.002.
     */
    private static final List<String> GROUP_OUTLINE = List.of("lines -0.002 -0.002 -0.002 ff000000",
        "lines 2.002 1.002 1.002 ff000000", "lines -0.002 0.998 -0.002 ff000000", "lines 1.002 2.002 1.002 ff000000");
    private final List<String> drawn = new ArrayList<>();
    /**
     * Logs each vertex as type, coordinates to three places and color in eight hex digits;
     * Locale.ROOT keeps the decimal point a dot.
     */
    private final MultiBufferSource buffers = type -> (x, y, z, color) -> drawn.add(String.format(Locale.ROOT, "%s %.3f %.3f %.3f %08x", type.name(), x, y, z, color));
    private final BlockOutlineRenderState outlineRenderState = new BlockOutlineRenderState(false);
    private final LevelRenderState worldState = new LevelRenderState();

    @BeforeAll
    static void startOnBothLoaders() {
        // This runs once per class because the static events keep each listener added and would
        // otherwise run it once per registration.
        new FabsServerTweaksFabricClient().onInitializeClient();
        new FabsServerTweaksNeoForge();
    }

    @BeforeEach
    void groupAndCamera() {
        // The group is static in BlockOutlineRenderer, so each test sets it anew; TARGET sits
        // above (1,64,1), next to (2,64,1).
        BlockOutlineRenderer.setPositions(List.of(TARGET, new BlockPos(2, 64, 1), new BlockPos(1, 64, 1)));
        worldState.cameraRenderState.pos = new Vec3(1, 64, 1);
    }

    private static List<OutlineBox> boxesFor(BlockPos target, BlockPos... group) {
        BlockOutlineRenderer.setPositions(List.of(group));
        return BlockOutlineRenderer.getBoxesForTarget(target);
    }

    @Test
    void groupMergesAlongTheLargestGainWithTiesToXThenYThenZ() {
        // (1,64,1) can add (2,64,1) along x or (1,65,1) along y; the tie goes to x, leaving
        // (1,65,1) alone.
        assertEquals(List.of(new OutlineBox(1, 64, 1, 2, 64, 1), new OutlineBox(1, 65, 1, 1, 65, 1)),
            BlockOutlineRenderer.getBoxesForTarget(TARGET));
        BlockPos origin = new BlockPos(0, 0, 0);
        // The 2 by 2 square at z 0 adds more blocks than the three-long row along x, so (2,0,0)
        // stays alone and the z 1 pair forms its own box.
        assertEquals(List.of(new OutlineBox(0, 0, 0, 1, 1, 0), new OutlineBox(0, 0, 1, 1, 0, 1), new OutlineBox(2, 0, 0, 2, 0, 0)),
            boxesFor(origin, origin, new BlockPos(1, 0, 0), new BlockPos(2, 0, 0), new BlockPos(0, 1, 0),
                new BlockPos(1, 1, 0), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1)));
    }

    @Test
    void duplicatesMergeAndAClearedOrEmptyGroupGivesNothingToDraw() {
        BlockOutlineRenderer.clearPositions();
        // This buffer source throws if asked for a buffer, so the call shows that no boxes fetch
        // no buffer and render returns false.
        assertFalse(BlockOutlineRenderer.render(new PoseStack(), type -> { throw new AssertionError(); }, null,
            BlockOutlineRenderer.getBoxesForTarget(TARGET), false));
        assertEquals(List.of(new OutlineBox(1, 65, 1, 1, 65, 1)), boxesFor(TARGET, TARGET, TARGET));
        assertEquals(List.of(), boxesFor(TARGET));
    }

    // One Fabric frame; returns whether the vanilla outline is drawn.
    private boolean fabricFrame(HitResult hitResult, BlockOutlineRenderState extracted) {
        worldState.blockOutlineRenderState = extracted;
        WorldRenderEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.invoker()
            .afterBlockOutlineExtraction(new WorldExtractionContext(worldState), hitResult);
        return WorldRenderEvents.BEFORE_BLOCK_OUTLINE.invoker()
            .beforeBlockOutline(new WorldRenderContext(new PoseStack(), buffers, worldState), outlineRenderState);
    }

    @Test
    void fabricDrawsTheGroupInPlaceOfTheVanillaOutlineOnlyForTargetsInIt() {
        // The vanilla outline stays and nothing is drawn for a target outside the group, a hit
        // that is not a block, and a null extracted state.
        assertTrue(fabricFrame(new BlockHitResult(new BlockPos(3, 64, 1)), outlineRenderState));
        assertTrue(fabricFrame(new HitResult(), outlineRenderState));
        assertTrue(fabricFrame(new BlockHitResult(TARGET), null));
        assertEquals(List.of(), drawn);
        // With the target in the group and a state present, the group replaces the vanilla
        // outline, colored as for high contrast off.
        assertFalse(fabricFrame(new BlockHitResult(TARGET), outlineRenderState));
        assertEquals(GROUP_OUTLINE, drawn);
    }

    @Test
    void neoForgeAddsARendererThatDrawsTheGroupOnlyForTargetsInIt() {
        assertEquals(List.of(), NeoForge.EVENT_BUS.post(new ExtractBlockOutlineRenderStateEvent(new BlockPos(3, 64, 1))).getCustomRenderers());
        // High contrast on gives the same vertices in ffffffff; the drawn check also fails if no
        // renderer was added, since forEach on an empty list asserts nothing.
        NeoForge.EVENT_BUS.post(new ExtractBlockOutlineRenderStateEvent(TARGET)).getCustomRenderers().forEach(renderer ->
            assertTrue(renderer.render(new BlockOutlineRenderState(true), buffers, new PoseStack(), false, worldState)));
        assertEquals(GROUP_OUTLINE.stream().map(vertex -> vertex.replace("ff000000", "ffffffff")).toList(), drawn);
    }
}
