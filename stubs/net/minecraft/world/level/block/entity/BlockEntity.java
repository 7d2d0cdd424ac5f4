// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;
    private Level level;

    /**
     * Minecraft's constructor also takes a BlockEntityType.
     */
    public BlockEntity(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public BlockState getBlockState() {
        return state;
    }

    // The stand-in host saves every block entity at a restart, so nothing needs marking.
    public void setChanged() {
    }

    /**
     * Public here; Minecraft declares both saveAdditional and loadAdditional protected.
     */
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }

    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }
}
