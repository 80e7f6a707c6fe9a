// Stand-in for a Minecraft class.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
