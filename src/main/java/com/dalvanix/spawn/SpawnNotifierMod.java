/*
 * Connects the mod to NeoForge: it registers the common config spec, has SpawnNotifier re-read its
 * settings whenever this spec's file loads, and passes each Pixelmon entity newly added to a level
 * to SpawnNotifier.notifySpecialSpawn.
 */
package com.dalvanix.spawn;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@Mod("spawnnotifier")
public class SpawnNotifierMod {

    public SpawnNotifierMod(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, SpawnNotifierConfig.SPEC);
        modBus.register(SpawnNotifierConfig.class);
        // The range is cached in SpawnNotifier, so it is read once the file has loaded, not only on a reload.
        modBus.addListener(ModConfigEvent.Loading.class, event -> {
            if (event.getConfig().getSpec() == SpawnNotifierConfig.SPEC) {
                SpawnNotifier.initConfig();
            }
        });
        NeoForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class, event -> {
            // Entities read back from saved chunks are skipped, so a Pokémon already in the world
            // is not announced again when its chunk loads.
            if (event.getEntity() instanceof PixelmonEntity pokemon && !event.loadedFromDisk()) {
                SpawnNotifier.notifySpecialSpawn(pokemon);
            }
        });
    }
}
