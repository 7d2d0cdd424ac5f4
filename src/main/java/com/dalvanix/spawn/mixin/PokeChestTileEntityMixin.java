/*
 * Gives each Poké chest block entity a notified flag that is saved with the chest. It implements
 * MasterChestNotifier so that PlayerMixin can read and set the flag.
 */
package com.dalvanix.spawn.mixin;

import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.dalvanix.spawn.MasterChestNotifier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PokeChestTileEntity.class)
public class PokeChestTileEntityMixin implements MasterChestNotifier {
    @Unique
    private boolean hasNotified = false;

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void saveNotifiedState(CompoundTag compound, HolderLookup.Provider registries, CallbackInfo ci) {
        // Written at the end of saveAdditional, under its own key, alongside the chest's existing
        // data.
        compound.putBoolean("MasterChest_Notified", this.hasNotified);
    }


    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void loadNotifiedState(CompoundTag compound, HolderLookup.Provider registries, CallbackInfo ci) {
        // getBoolean returns false when the key is absent, so chests saved without it load as
        // unnotified.
        this.hasNotified = compound.getBoolean("MasterChest_Notified");
    }

    @Override
    public boolean masterChest$hasNotified() {
        return this.hasNotified;
    }

    @Override
    public void masterChest$setNotified(boolean notified) {
        this.hasNotified = notified;
    }
}
