/*
 * Adds a periodic scan to each server player's tick that looks for unannounced master ball Poké
 * chests nearby. Every 20 ticks, checkNearbyMasterChests collects block entities within the shared
 * notification range from the surrounding chunks. It filters them through
 * isValidUnnotifiedMasterChest and, for each match, sends the player a coordinates message and
 * sets the chest's persisted notified flag. The cooldown is kept per player while the flag is kept
 * per chest, so a chest is announced once, to the first player whose scan reaches it.
 */
package com.dalvanix.spawn.mixin;

import com.pixelmonmod.pixelmon.blocks.PokeChestBlock;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.dalvanix.spawn.MasterChestNotifier;
import com.dalvanix.spawn.SpawnNotifier;
import com.dalvanix.spawn.SpawnNotifierConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class PlayerMixin {

    /**
     * Per-player countdown; because it starts at 0, the first tick scans.
     */
    @Unique
    private int masterChestCheckCooldown = 0;


    @Inject(method = "tick", at = @At("TAIL"))
    private void checkNearbyMasterChests(CallbackInfo ci) {

        if (!SpawnNotifierConfig.CONFIG.enableMasterChestNotifications.get()) {
            return;
        }
        ServerPlayer player = (ServerPlayer) (Object) this;

        Level level = player.level();

        if (level.isClientSide()) return;


        // Only scan once every 20 ticks
        if (--this.masterChestCheckCooldown > 0) return;

        // On the very first tick the decrement turns 0 into -1, so a scan runs at once. After this
        // reset to 20, the next 19 ticks count down to 1 and return, and the twentieth reaches 0
        // and scans again.
        this.masterChestCheckCooldown = 20;

        BlockPos playerPos = player.blockPosition();

        int range = SpawnNotifier.getNotificationRange();

        List<BlockEntity> tileEntities = getTileEntitiesInRange(level, playerPos, range);


        for (BlockEntity tile : tileEntities) {
            if (isValidUnnotifiedMasterChest(tile, player)) {
                // Setting the flag right after sending stops the same chest from being reported on
                // later scans or to other players. setChanged marks the chest dirty so the flag is
                // written when the chunk is saved.
                sendNotificationToPlayer(player, tile.getBlockPos());
                ((MasterChestNotifier) tile).masterChest$setNotified(true);
                tile.setChanged();
            }
        }
    }

    @Unique
    private List<BlockEntity> getTileEntitiesInRange(Level level, BlockPos centerPos, int range) {
        List<BlockEntity> tileEntities = new ArrayList<>();

        if (!(level instanceof ServerLevel serverLevel)) {
            return tileEntities;
        }


        // Rounds the block range up to whole chunks. A range of 120 gives (120 + 15) / 16 = 8, so
        // a 17 by 17 square of chunks is walked; a range of 10 gives 1, a 3 by 3 square.
        int chunkRange = (range + 15) / 16;

        ChunkPos centerChunkPos = new ChunkPos(centerPos);

        for (int xOffset = -chunkRange; xOffset <= chunkRange; xOffset++) {
            for (int zOffset = -chunkRange; zOffset <= chunkRange; zOffset++) {
                int targetChunkX = centerChunkPos.x + xOffset;
                int targetChunkZ = centerChunkPos.z + zOffset;


                LevelChunk chunk = serverLevel.getChunk(targetChunkX, targetChunkZ);
                if (chunk == null) {
                    continue;
                }


                Map<BlockPos, BlockEntity> blockEntities;
                // If getBlockEntities is absent at runtime, the call fails with NoSuchMethodError.
                // The catch then rebuilds the same position-to-tile map from getBlockEntitiesPos,
                // skipping positions that have no tile.
                try {
                    blockEntities = chunk.getBlockEntities();
                } catch (NoSuchMethodError e) {
                    // Fall back to collecting the block entities by position
                    blockEntities = new HashMap<>();
                    for (BlockPos pos : chunk.getBlockEntitiesPos()) {
                        BlockEntity tile = chunk.getBlockEntity(pos);
                        if (tile != null) {
                            blockEntities.put(pos, tile);
                        }
                    }
                }


                for (Map.Entry<BlockPos, BlockEntity> entry : blockEntities.entrySet()) {
                    BlockPos tilePos = entry.getKey();
                    BlockEntity tile = entry.getValue();

                    // The chunk square overshoots the range, so this squared 3D distance test,
                    // done in doubles, keeps only tiles within range of the player's block
                    // position.
                    if (tilePos.distSqr(centerPos) <= (double) range * (double) range) {
                        tileEntities.add(tile);
                    }
                }
            }
        }


        return tileEntities;
    }


    @Unique
    private boolean isValidUnnotifiedMasterChest(BlockEntity tile, ServerPlayer player) {
        // Both tests are needed: the Pixelmon type confirms a Poké chest, and the mixin interface
        // gives access to the notified flag.
        if (!(tile instanceof PokeChestTileEntity pokeChest) || !(tile instanceof MasterChestNotifier notifier)) {
            return false;
        }

        if (notifier.masterChest$hasNotified()) {
            return false;
        }

        // The block at the tile's position must also be a PokeChestBlock before its type is read.
        BlockState state = tile.getLevel().getBlockState(tile.getBlockPos());
        Block block = state.getBlock();
        if (!(block instanceof PokeChestBlock)) {
            return false;
        }

        EnumPokeChestType chestType = getChestTypeFromState(state);
        // A null type from a failed reflective read also fails this comparison, so such chests are
        // skipped rather than reported.
        if (chestType != EnumPokeChestType.MASTERBALL) {
            return false;
        }
        int range = SpawnNotifier.getNotificationRange();
        double distanceSqr = tile.getBlockPos().distSqr(player.blockPosition());
        // Repeats the range test using int arithmetic; at the 500 maximum the limit is 250000,
        // well within int.
        return distanceSqr <= range * range;
    }


    @Unique
    private EnumPokeChestType getChestTypeFromState(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof PokeChestBlock chestBlock) {
            // The chest type is held in a non-public field of the block
            try {
                // getDeclaredField searches only PokeChestBlock itself, and setAccessible lifts
                // the access check. A missing field prints the stack trace and returns null, which
                // the caller treats as not being a master chest.
                Field typeField = PokeChestBlock.class.getDeclaredField("type");
                typeField.setAccessible(true);
                return (EnumPokeChestType) typeField.get(chestBlock);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    @Unique
    private void sendNotificationToPlayer(ServerPlayer player, BlockPos pos) {
        MutableComponent coordsComponent = Component.literal(String.format("[X: %d, Y: %d, Z: %d]", pos.getX(), pos.getY(), pos.getZ()))
                .withStyle(Style.EMPTY.withColor(ChatFormatting.AQUA).withBold(true));

        // Only the scanning player receives this message. The spawn and den broadcasts, by
        // contrast, go to every player in range.
        MutableComponent message = Component.translatable("notification.master_chest.found_nearby")
                .withStyle(ChatFormatting.GOLD)
                .append(Component.literal("\n"))
                .append(Component.translatable("spawnnotifier.location.prefix"))
                .append(coordsComponent)
                .append(Component.translatable("notification.master_chest.suffix").withStyle(ChatFormatting.WHITE));

        player.sendSystemMessage(message);
    }
}
