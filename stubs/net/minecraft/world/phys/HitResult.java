// Stand-in for a Minecraft class.
package net.minecraft.world.phys;

public class HitResult {
}
