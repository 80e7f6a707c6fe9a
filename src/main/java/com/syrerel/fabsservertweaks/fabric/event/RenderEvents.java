/*
 * Replaces the vanilla block outline with custom boxes using Fabric's two-phase world rendering.
 * During extraction, boxes for the targeted block are looked up and attached to the outline render
 * state, and during rendering they are read back and drawn. init must run once to register both
 * callbacks, and the render state object carries the boxes between the two phases.
 */
package com.syrerel.fabsservertweaks.fabric.event;

import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.client.renderer.state.BlockOutlineRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;

public class RenderEvents {
    /**
     * Both callbacks use this key to write and read the same attached list.
     */
    private static final RenderStateDataKey<List<BlockOutlineRenderer.OutlineBox>> OUTLINE_BOXES = RenderStateDataKey.create(() -> "fabsservertweaks:outline_boxes");

    public static void init() {
        WorldRenderEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.register((worldExtractionContext, hitResult) -> {
            // Only block hits have a position to look up, so other hit types attach nothing.
            if (!(hitResult instanceof BlockHitResult blockHitResult)) {
                return;
            }

            BlockOutlineRenderState outlineRenderState = worldExtractionContext.worldState().blockOutlineRenderState;
            if (outlineRenderState == null) {
                return;
            }

            BlockPos targetPos = blockHitResult.getBlockPos();
            List<BlockOutlineRenderer.OutlineBox> boxes = BlockOutlineRenderer.getBoxesForTarget(targetPos);
            // An empty lookup is stored as null, so the render callback treats it the same as
            // missing data.
            outlineRenderState.setData(OUTLINE_BOXES, boxes.isEmpty() ? null : boxes);
        });

        WorldRenderEvents.BEFORE_BLOCK_OUTLINE.register((worldRenderContext, outlineRenderState) -> {
            List<BlockOutlineRenderer.OutlineBox> boxes = outlineRenderState.getData(OUTLINE_BOXES);
            if (boxes == null || boxes.isEmpty()) {
                // Returning true lets the vanilla outline draw as usual.
                return true;
            }

            boolean rendered = BlockOutlineRenderer.render(
                    worldRenderContext.matrices(),
                    worldRenderContext.consumers(),
                    worldRenderContext.worldState().cameraRenderState.pos,
                    boxes,
                    outlineRenderState.highContrast()
            );
            // Skip the vanilla outline when the custom boxes were drawn
            return !rendered;
        });
    }
}
