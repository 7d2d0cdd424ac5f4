// Stand-in for Pixelmon's Poké chest block entity.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps no chest data, unlike Pixelmon's chest: save and load only call super.
 */
public class PokeChestTileEntity extends BlockEntity {
    public PokeChestTileEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
    }
}
