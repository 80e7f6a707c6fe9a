// Stand-in for Fabric API's WorldExtractionContext: the frame's state while it is extracted.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.client.renderer.state.LevelRenderState;

public record WorldExtractionContext(LevelRenderState worldState) {
}
