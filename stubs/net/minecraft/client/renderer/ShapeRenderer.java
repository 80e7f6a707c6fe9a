// Stand-in for a Minecraft class: sends the shape's low and high corners as two vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class ShapeRenderer {
    public static void renderShape(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape, double x, double y,
                                   double z, int color, float expansion) {
        AABB box = shape.bounds();
        consumer.addVertex(box.minX() + x - expansion, box.minY() + y - expansion, box.minZ() + z - expansion, color);
        consumer.addVertex(box.maxX() + x + expansion, box.maxY() + y + expansion, box.maxZ() + z + expansion, color);
    }
}
