// Stand-in for Minecraft's RenderType: just a name.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
