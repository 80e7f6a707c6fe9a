// Stand-in for a Minecraft class.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
    public static RenderType lines() {
        return new RenderType("lines");
    }
}
