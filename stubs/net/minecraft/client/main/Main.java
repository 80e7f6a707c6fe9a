// Stand-in for the Minecraft client, which starts the mod and draws one frame: fabric|neoforge target group... [--high-contrast]
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.syrerel.fabsservertweaks.client.renderer.BlockOutlineRenderer;
import com.syrerel.fabsservertweaks.neoforge.FabsServerTweaksNeoForge;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldExtractionContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.CustomBlockOutlineRenderer;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Unlike Minecraft's Main, which starts the whole game, this stub takes a loader name and block
 * positions, uses the first position as target and the rest as group, and renders one outline
 * frame.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        List<String> words = new ArrayList<>(List.of(args));
        BlockOutlineRenderState outlineRenderState = new BlockOutlineRenderState(words.remove("--high-contrast"));
        List<BlockPos> blocks = new ArrayList<>();
        for (String word : words.subList(1, words.size())) {
            String[] xyz = word.split(",");
            blocks.add(new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])));
        }
        BlockPos target = blocks.remove(0);
        BlockOutlineRenderer.setPositions(blocks);

        LevelRenderState worldState = new LevelRenderState();
        Vec3 camera = new Vec3(target.getX() - 1.5, target.getY() + 1.6, target.getZ() - 2.5);
        worldState.cameraRenderState.pos = camera;
        worldState.blockOutlineRenderState = outlineRenderState;
        MultiBufferSource buffers = type -> (x, y, z, color) -> System.out.printf("%s %.3f %.3f %.3f #%08x%n",
            type.name(), x + camera.x, y + camera.y, z + camera.z, color);

        boolean vanillaOutline = true;
        if (words.get(0).equals("fabric")) {
            String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
            // Fabric Loader reads fabric.mod.json as JSON and starts every client entrypoint; this
            // stub takes only the first class name in the client list, by regex.
            String entrypoint = modJson.replaceAll("(?s).*\"client\": \\[\"([^\"]+)\".*", "$1");
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
            WorldRenderEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.invoker()
                .afterBlockOutlineExtraction(new WorldExtractionContext(worldState), new BlockHitResult(target));
            vanillaOutline = WorldRenderEvents.BEFORE_BLOCK_OUTLINE.invoker()
                .beforeBlockOutline(new WorldRenderContext(new PoseStack(), buffers, worldState), outlineRenderState);
        } else {
            new FabsServerTweaksNeoForge();
            for (CustomBlockOutlineRenderer renderer : NeoForge.EVENT_BUS
                .post(new ExtractBlockOutlineRenderStateEvent(target)).getCustomRenderers()) {
                vanillaOutline &= !renderer.render(outlineRenderState, buffers, new PoseStack(), false, worldState);
            }
        }
        System.out.println("vanilla outline: " + (vanillaOutline ? "drawn" : "skipped"));
    }
}
