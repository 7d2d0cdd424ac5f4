/*
 * Hooks Pixelmon's Zygarde cell listener so that a chat notice follows each placement made by its
 * spawnOn method. The injected method checks the config toggle, turns the chunk-relative position
 * into a world position, and reads the block there to choose core or cell translation keys. It
 * then hands off to a sender that builds one styled message. That message reaches only online
 * players who hold a cube, are in the same level and are within the configured notification range.
 */
package com.dalvanix.spawn.mixin;

import com.pixelmonmod.pixelmon.init.registry.BlockRegistration;
import com.pixelmonmod.pixelmon.listener.ZygardeCellsListener;
import com.dalvanix.spawn.SpawnNotifier;
import com.dalvanix.spawn.SpawnNotifierConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZygardeCellsListener.class)
public abstract class ZygardeCellsListenerMixin {

    /**
     * Injected at TAIL, so the block read below reflects whatever spawnOn has just placed.
     */
    @Inject(method = "spawnOn", at = @At("TAIL"), cancellable = false)
    private static void injectZygardeSpawnNotify(ChunkAccess chunk, BlockPos pos, Direction facing, ServerPlayer player, CallbackInfo ci) {
        if (!SpawnNotifierConfig.CONFIG.enableZygardeNotifications.get()) {
            return;
        }

        // pos is relative to the chunk origin; convert it to a world position
        BlockPos spawnPos = chunk.getPos().getWorldPosition().offset(pos);
        if (spawnPos == null) {
            return;
        }

        Level level = chunk.getLevel();
        // Without a level there is no block to read and no level to match players against, so
        // nothing is sent.
        if (level == null) {
            return;
        }

        BlockState state = level.getBlockState(spawnPos);
        // Any block other than the core, including air, falls through to the cell keys.
        boolean isCore = state.getBlock() == BlockRegistration.ZYGARDE_CORE.value();

        if (isCore) {
            sendZygardeNotification(spawnPos,
                    "spawnnotifier.zygarde.core.prefix",
                    "spawnnotifier.zygarde.core.suffix",
                    level
            );
        } else {
            sendZygardeNotification(spawnPos,
                    "spawnnotifier.zygarde.cell.prefix",
                    "spawnnotifier.zygarde.cell.suffix",
                    level
            );
        }
    }

    /**
     * The message is built once and sent unchanged to every matching player. Nothing is sent when
     * no server is running.
     */
    private static void sendZygardeNotification(BlockPos spawnPos, String prefixKey, String suffixKey, Level level) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        MutableComponent zygardeName = getLocalizedZygardeName(spawnPos, level);
        MutableComponent coords = getFormattedCoords(spawnPos);

        MutableComponent message = Component.translatable(prefixKey)
                .append(zygardeName)
                .append(Component.literal("\n"))
                .append(Component.translatable("spawnnotifier.location.prefix"))
                .append(coords)
                .append(Component.translatable(suffixKey));

        List<ServerPlayer> onlinePlayers = server.getPlayerList().getPlayers();
        for (ServerPlayer onlinePlayer : onlinePlayers) {
            // A player must pass all three checks. Being in another dimension or outside the range
            // excludes even a cube holder.
            if (ZygardeCellsListener.hasCube(onlinePlayer) && onlinePlayer.level() == level && isPlayerInRange(onlinePlayer, spawnPos)) {
                onlinePlayer.sendSystemMessage(message);
            }
        }
    }

    /**
     * Reads the block state again rather than taking the caller's result, so both agree only while
     * the block is unchanged. The core name is shown in bold purple and the cell name in bold
     * green.
     */
    private static MutableComponent getLocalizedZygardeName(BlockPos pos, Level level) {
        String cellKey = "pixelmon.zygarde_cell";
        String coreKey = "pixelmon.zygarde_core";

        BlockState state = level.getBlockState(pos);
        boolean isCore = state.getBlock() == BlockRegistration.ZYGARDE_CORE.value();

        TextColor color = isCore ? TextColor.fromRgb(0x9900FF) : TextColor.fromRgb(0x00FF00);
        String translationKey = isCore ? coreKey : cellKey;

        return Component.translatable(translationKey).withStyle(
                Style.EMPTY.withColor(color).withBold(true)
        );
    }

    private static MutableComponent getFormattedCoords(BlockPos pos) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        // For example, a position of (12, -40, 300) becomes "[X: 12, Y: -40, Z: 300]".
        String coordsText = String.format("[X: %d, Y: %d, Z: %d]", x, y, z);
        return Component.literal(coordsText).withStyle(
                Style.EMPTY.withColor(TextColor.fromRgb(0x00FFFF)).withBold(true)
        );
    }

    private static boolean isPlayerInRange(ServerPlayer player, BlockPos spawnPos) {
        // Measures from the player to the block's minimum corner, not its centre.
        double distanceSquared = player.distanceToSqr(spawnPos.getX(), spawnPos.getY(), spawnPos.getZ());
        int range = SpawnNotifier.getNotificationRange();
        // Compares squared values to avoid a square root. With a range of 64 the limit is 4096, so
        // a player 60 blocks away (3600) is notified.
        return distanceSquared <= range * range;
    }
}
