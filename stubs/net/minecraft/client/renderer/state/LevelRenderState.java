// Stand-in for Minecraft's LevelRenderState: what one frame draws.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public BlockOutlineRenderState blockOutlineRenderState;
}
