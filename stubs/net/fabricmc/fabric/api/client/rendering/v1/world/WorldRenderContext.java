// Stand-in for a Fabric API class.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.LevelRenderState;

/**
 * In Fabric API this is an interface supplied by the renderer; this stub is a record anyone can
 * construct.
 */
public record WorldRenderContext(PoseStack matrices, MultiBufferSource consumers, LevelRenderState worldState) {
}
