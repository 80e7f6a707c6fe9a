// Stand-in for Minecraft's PoseStack: only handed on.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
