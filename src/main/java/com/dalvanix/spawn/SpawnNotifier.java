/*
 * Announces special wild Pixelmon spawns in chat to nearby players. notifySpecialSpawn screens the
 * entity through isValidWildPokemon and picks one message category by a fixed priority.
 * sendNotification then builds the message from a translatable prefix, the species name in gold,
 * floored coordinates on a new line and a suffix. It sends that message to each online player in
 * the same level within the cached range. The range is a static copy of the config value,
 * refreshed by initConfig.
 */
package com.dalvanix.spawn;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class SpawnNotifier {

    /**
     * Starts at 120, the config default, and keeps that value until initConfig copies in the
     * configured one. DenEntityMixin and PlayerMixin read it through getNotificationRange.
     */
    private static int NOTIFICATION_RANGE = 120;

    public static void initConfig(){
        NOTIFICATION_RANGE = SpawnNotifierConfig.CONFIG.notificationRange.get();
    }


    public static int getNotificationRange() {
        return NOTIFICATION_RANGE;
    }

    public static void notifySpecialSpawn(PixelmonEntity pokemonEntity) {

        if (!isValidWildPokemon(pokemonEntity)) {
            return;
        }

        Pokemon pokemon = pokemonEntity.getPokemon();

        // The branches are exclusive and checked in the order shiny, legendary, boss, so at most
        // one message goes out. A shiny legendary with shiny notifications turned off still falls
        // through to the legendary message.
        if (pokemon.isShiny() && SpawnNotifierConfig.CONFIG.enableShinyNotifications.get()) {
            sendNotification(pokemonEntity, "spawnnotifier.shiny.prefix", "spawnnotifier.shiny.suffix");
        }else if (pokemonEntity.isLegendary() && SpawnNotifierConfig.CONFIG.enableLegendaryNotifications.get()) {
            sendNotification(pokemonEntity, "spawnnotifier.legendary.prefix", "spawnnotifier.legendary.suffix");
        }else if (pokemonEntity.isBossPokemon() && SpawnNotifierConfig.CONFIG.enableBossNotifications.get()) {
            sendNotification(pokemonEntity, "spawnnotifier.boss.prefix", "spawnnotifier.boss.suffix");
        }
    }

    private static boolean isValidWildPokemon(PixelmonEntity entity) {
        if (entity == null || entity.getPokemon() == null) {
            return false;
        }

        // Wild means no owner UUID and not tamed. Entities already in a battle, or no longer
        // alive, are skipped as well.
        boolean isWild = entity.getOwnerUUID() == null && !entity.isTamed();
        boolean notInBattle = entity.getPokemon().getBattleController() == null;
        boolean isAlive = entity.isAlive();

        return isWild && notInBattle && isAlive;
    }


    private static void sendNotification(PixelmonEntity pokemonEntity, String prefixKey, String suffixKey) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Without a running server there is no player list to send to.
        if (server == null) return;

        MutableComponent pokemonName = getLocalizedPokemonName(pokemonEntity);
        MutableComponent coords = getFormattedCoordsWithNewline(pokemonEntity);


        // One component is built and reused for every recipient. Each client resolves the
        // translation keys in its own language.
        MutableComponent message = Component.translatable(prefixKey)
                .append(pokemonName)
                .append(coords)
                .append(Component.translatable(suffixKey));


        List<ServerPlayer> onlinePlayers = server.getPlayerList().getPlayers();
        for (ServerPlayer player : onlinePlayers) {
            if (isPlayerInRange(player, pokemonEntity)) {
                player.sendSystemMessage(message);
            }
        }
    }


    private static MutableComponent getLocalizedPokemonName(PixelmonEntity pokemonEntity) {
        return getLocalizedPokemonName(pokemonEntity.getPokemon());
    }
    private static MutableComponent getLocalizedPokemonName(Pokemon pokemon) {
        Species species = pokemon.getSpecies();
        // Locale.ROOT keeps the lowercasing independent of the server locale, so a species named
        // Pikachu yields the key pixelmon.pikachu.
        String translationKey = "pixelmon." + species.getName().toLowerCase(Locale.ROOT);

        return Component.translatable(translationKey)
                .withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD).withBold(true));
    }

    private static MutableComponent getFormattedCoordsWithNewline(PixelmonEntity entity) {
        // Mth.floor rounds toward negative infinity, so x = -3.2 shows as -4, the block the entity
        // occupies, rather than being truncated to -3.
        int x = Mth.floor(entity.getX());
        int y = Mth.floor(entity.getY());
        int z = Mth.floor(entity.getZ());
        return Component.literal("\n")
                .append(Component.translatable("spawnnotifier.location.prefix"))
                .append(Component.literal(String.format("[X: %d, Y: %d, Z: %d]", x, y, z))
                        .withStyle(Style.EMPTY.withColor(ChatFormatting.AQUA).withBold(true)));
    }
    private static boolean isPlayerInRange(ServerPlayer player, PixelmonEntity entity) {

        double distanceSquared = player.distanceToSqr(entity);

        // Comparing squared distances avoids a square root; with the default range of 120 the
        // limit is 14400. The level identity check excludes players in another level even when
        // their coordinates are close.
        return player.level() == entity.level() && distanceSquared <= (NOTIFICATION_RANGE * NOTIFICATION_RANGE);
    }
}
