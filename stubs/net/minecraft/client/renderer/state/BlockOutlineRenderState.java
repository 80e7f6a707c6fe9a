// Stand-in for Minecraft's BlockOutlineRenderState, with the data that Fabric API's FabricRenderState adds to it.
package net.minecraft.client.renderer.state;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.FabricRenderState;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class BlockOutlineRenderState implements FabricRenderState {
    private final boolean highContrast;
    private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();

    public BlockOutlineRenderState(boolean highContrast) {
        this.highContrast = highContrast;
    }

    public boolean highContrast() {
        return highContrast;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(RenderStateDataKey<T> key) {
        return (T) data.get(key);
    }

    @Override
    public <T> void setData(RenderStateDataKey<T> key, T value) {
        data.put(key, value);
    }
}
