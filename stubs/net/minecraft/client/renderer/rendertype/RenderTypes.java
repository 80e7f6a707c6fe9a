// Stand-in for Minecraft's RenderTypes: the one type the mod draws with.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
    public static RenderType lines() {
        return new RenderType("lines");
    }
}
