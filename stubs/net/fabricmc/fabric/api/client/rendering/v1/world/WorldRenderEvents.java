// Stand-in for a Fabric API class.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.state.BlockOutlineRenderState;
import net.minecraft.world.phys.HitResult;

/**
 * Fabric API creates these events through EventFactory; this stub builds them with its own Event's
 * public constructor.
 */
public final class WorldRenderEvents {
    public static final Event<AfterBlockOutlineExtraction> AFTER_BLOCK_OUTLINE_EXTRACTION = new Event<>(
        listeners -> (context, hitResult) -> listeners.forEach(l -> l.afterBlockOutlineExtraction(context, hitResult)));

    // The vanilla outline is drawn only when every listener returns true.
    public static final Event<BeforeBlockOutline> BEFORE_BLOCK_OUTLINE = new Event<>(
        listeners -> (context, outlineRenderState) -> listeners.stream()
            .allMatch(l -> l.beforeBlockOutline(context, outlineRenderState)));

    public interface AfterBlockOutlineExtraction {
        void afterBlockOutlineExtraction(WorldExtractionContext context, HitResult hitResult);
    }

    public interface BeforeBlockOutline {
        boolean beforeBlockOutline(WorldRenderContext context, BlockOutlineRenderState outlineRenderState);
    }
}
