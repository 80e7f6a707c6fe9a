// Stand-in for a Fabric API class.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.client.renderer.state.LevelRenderState;

public record WorldExtractionContext(LevelRenderState worldState) {
}
