// Stand-in for a NeoForge class.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.CustomBlockOutlineRenderer;

/**
 * NeoForge's event also carries the level, hit result and camera; this stub is built from the
 * block position alone.
 */
public class ExtractBlockOutlineRenderStateEvent extends Event {
    private final BlockPos blockPos;
    private final List<CustomBlockOutlineRenderer> customRenderers = new ArrayList<>();

    public ExtractBlockOutlineRenderStateEvent(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public void addCustomRenderer(CustomBlockOutlineRenderer renderer) {
        customRenderers.add(renderer);
    }

    public List<CustomBlockOutlineRenderer> getCustomRenderers() {
        return customRenderers;
    }
}
