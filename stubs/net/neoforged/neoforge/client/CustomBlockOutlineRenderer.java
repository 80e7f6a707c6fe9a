// Stand-in for a NeoForge class.
package net.neoforged.neoforge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;

public interface CustomBlockOutlineRenderer {
    boolean render(BlockOutlineRenderState renderState, MultiBufferSource bufferSource, PoseStack poseStack,
                   boolean translucentPass, LevelRenderState levelRenderState);
}
