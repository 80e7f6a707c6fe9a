// Stand-in for Minecraft's VertexConsumer: takes one vertex at a time.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void addVertex(double x, double y, double z, int color);
}
