// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Minecraft's Block lacks this method.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }
}
