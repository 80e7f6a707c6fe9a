// Stand-in for a Minecraft class.
package net.minecraft.client.renderer.state;

import net.fabricmc.fabric.api.client.rendering.v1.FabricRenderState;

/**
 * Minecraft's outline state also holds the block position and shape; this stub keeps only the
 * high-contrast flag.
 */
public class BlockOutlineRenderState extends FabricRenderState {
    private final boolean highContrast;

    public BlockOutlineRenderState(boolean highContrast) {
        this.highContrast = highContrast;
    }

    public boolean highContrast() {
        return highContrast;
    }
}
