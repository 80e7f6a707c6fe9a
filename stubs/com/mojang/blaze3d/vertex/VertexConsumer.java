// Stand-in for a Minecraft class.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void addVertex(double x, double y, double z, int color);
}
