// Stand-in for a Minecraft class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Minecraft's version also holds the hit location, face and a miss flag; this stub keeps only the
 * block position.
 */
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
