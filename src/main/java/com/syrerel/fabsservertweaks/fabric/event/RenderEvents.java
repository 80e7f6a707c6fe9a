package com.syrerel.fabsservertweaks.fabric.event;

import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.FabricRenderState;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_12074;
import net.minecraft.class_2338;
import net.minecraft.class_3965;

public class RenderEvents {
    private static final RenderStateDataKey<List<BlockOutlineRenderer.OutlineBox>> OUTLINE_BOXES = RenderStateDataKey.create(() -> "fabsservertweaks:outline_boxes");

    public static void init() {
        WorldRenderEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.register((worldExtractionContext, hitResult) -> {
            if (!(hitResult instanceof class_3965 blockHitResult)) {
                return;
            }

            class_12074 outlineRenderState = worldExtractionContext.worldState().field_63083;
            if (outlineRenderState == null) {
                return;
            }

            class_2338 targetPos = blockHitResult.method_17777();
            List<BlockOutlineRenderer.OutlineBox> boxes = BlockOutlineRenderer.getBoxesForTarget(targetPos);
            ((FabricRenderState) outlineRenderState).setData(OUTLINE_BOXES, boxes.isEmpty() ? null : boxes);
        });

        WorldRenderEvents.BEFORE_BLOCK_OUTLINE.register((worldRenderContext, outlineRenderState) -> {
            List<BlockOutlineRenderer.OutlineBox> boxes = ((FabricRenderState) outlineRenderState).getData(OUTLINE_BOXES);
            if (boxes == null || boxes.isEmpty()) {
                return true;
            }

            boolean rendered = BlockOutlineRenderer.render(
                    worldRenderContext.matrices(),
                    worldRenderContext.consumers(),
                    worldRenderContext.worldState().field_63082.field_63078,
                    boxes,
                    outlineRenderState.comp_4934()
            );
            // Skip the vanilla outline when the custom boxes were drawn
            return !rendered;
        });
    }
}
