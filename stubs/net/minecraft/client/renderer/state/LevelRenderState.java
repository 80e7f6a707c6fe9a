// Stand-in for a Minecraft class.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public BlockOutlineRenderState blockOutlineRenderState;
}
