/*
 * Hooks the end of Pixelmon's den announce method to broadcast a legendary raid den message to
 * nearby players. The hook checks this mod's den toggle, Pixelmon's legendary raid event setting
 * and a legendary tag on the announced species. It then hands the den's raid data to
 * notifyLegendaryDenSpawn, which validates the data again. The message mirrors SpawnNotifier's
 * layout but uses the den's block position, and it shares the range that SpawnNotifier caches.
 */
package com.dalvanix.spawn.mixin;

import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.dalvanix.spawn.SpawnNotifier;
import com.dalvanix.spawn.SpawnNotifierConfig;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DenEntity.class)
public class DenEntityMixin {

    /**
     * TAIL runs the hook after announce's own body finishes, so this message adds to announce's
     * behaviour instead of replacing it.
     */
    @Inject(method = "announce", at = @At("TAIL"))
    private void injectLegendaryDenNotify(DenEntity den, Species species, Holder<Biome> biome, CallbackInfo ci) {

        if (!SpawnNotifierConfig.CONFIG.enableDenNotifications.get()) {
            return;
        }

        if (PixelmonConfigProxy.getSpawningLegendary().isDoLegendaryRaidEvent()) {

            // The tag is read from the species' default form, so the check depends on the species
            // rather than the form being announced.
            if (species.getDefaultForm().getTags().isLegendary()) {

                RaidData raidData = den.getServerData();

                notifyLegendaryDenSpawn(den, raidData);
            }
        }
    }

    private static void notifyLegendaryDenSpawn(DenEntity denEntity, RaidData raidData) {

        // This second check looks at the Pokémon stored in the raid data, not the announced
        // species. A den whose stored Pokémon is missing or not legendary sends nothing.
        if (!isValidLegendaryDen(denEntity, raidData)) {
            return;
        }

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        BlockPos denPos = denEntity.blockPosition();

        Pokemon legendaryPokemon = raidData.getPokemon();

        MutableComponent pokemonName = getLocalizedPokemonName(legendaryPokemon);
        MutableComponent denCoords = getFormattedCoordsWithNewline(denPos);


        MutableComponent message = Component.translatable("spawnnotifier.den.legendary.prefix")
                .append(pokemonName)
                .append(denCoords)
                .append(Component.translatable("spawnnotifier.den.legendary.suffix"));


        List<ServerPlayer> onlinePlayers = server.getPlayerList().getPlayers();
        for (ServerPlayer player : onlinePlayers) {
            if (isPlayerInRange(player, denEntity)) {
                player.sendSystemMessage(message);
            }
        }
    }

    private static boolean isValidLegendaryDen(DenEntity denEntity, RaidData raidData) {

        if (denEntity == null || raidData == null) {
            return false;
        }
        // Negative star counts are rejected; a count of zero passes.
        if (raidData.getStars() < 0) {
            return false;
        }
        Pokemon legendaryPokemon = raidData.getPokemon();
        if (legendaryPokemon == null) {
            return false;
        }
        Species species = legendaryPokemon.getSpecies();
        // A null species falls through to false.
        if (species != null && species.getDefaultForm().getTags().isLegendary()) {
            return true;
        }
        return false;
    }

    private static MutableComponent getLocalizedPokemonName(Pokemon pokemon) {
        Species species = pokemon.getSpecies();
        String translationKey = "pixelmon." + species.getName().toLowerCase(Locale.ROOT);

        return Component.translatable(translationKey)
                .withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD).withBold(true));
    }


    /**
     * BlockPos already holds whole numbers, so no flooring is needed here, unlike the entity
     * version in SpawnNotifier.
     */
    private static MutableComponent getFormattedCoordsWithNewline(BlockPos pos) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        return Component.literal("\n")
                .append(Component.translatable("spawnnotifier.location.prefix"))
                .append(Component.literal(String.format("[X: %d, Y: %d, Z: %d]", x, y, z))
                        .withStyle(Style.EMPTY.withColor(ChatFormatting.AQUA).withBold(true)));
    }


    private static boolean isPlayerInRange(ServerPlayer player, DenEntity denEntity) {
        BlockPos denPos = denEntity.blockPosition();
        // Distance is measured from the player to the den block's minimum corner. With the default
        // range of 120, a player in the same level qualifies when this squared distance is at most
        // 14400.
        double distanceSquared = player.distanceToSqr(denPos.getX(), denPos.getY(), denPos.getZ());
        int range = SpawnNotifier.getNotificationRange();
        return player.level() == denEntity.level() && distanceSquared <= (range * range);
    }
}
