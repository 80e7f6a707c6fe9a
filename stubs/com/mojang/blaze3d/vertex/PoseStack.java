// Stand-in for a Minecraft class.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
