/*
 * Handles block outline extraction: when the targeted block is in the outlined set, it adds a
 * renderer that draws every stored box.
 */
package com.syrerel.fabsservertweaks.neoforge.event;

import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer;

import java.util.List;

import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;

public class ClientEvents {
    @SubscribeEvent
    public void onRenderOutline(ExtractBlockOutlineRenderStateEvent event) {
        List<BlockOutlineRenderer.OutlineBox> boxes = BlockOutlineRenderer.getBoxesForTarget(event.getBlockPos());
        // No custom renderer is added for blocks outside the set.
        if (boxes.isEmpty()) {
            return;
        }

        // The boxes are captured at extraction time, so later position updates do not affect this
        // draw.
        event.addCustomRenderer((renderState, buffer, poseStack, translucentPass, levelRenderState) -> {
            Vec3 cameraPos = levelRenderState.cameraRenderState.pos;
            return BlockOutlineRenderer.render(poseStack, buffer, cameraPos, boxes, renderState.highContrast());
        });
    }
}
