/*
 * Checks wild spawn notices to players in range: shiny, legendary and boss Pokémon are announced,
 * owned ones are not, and a shiny legendary reads as shiny until shiny notices are off.
 */
package com.dalvanix.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpawnNoticeTest {
    @BeforeAll
    static void load() throws Exception {
        Host.loadMod("");
    }

    @AfterEach
    void defaults() throws Exception {
        // An empty file restores defaults, so the shiny switch turned off below stays off for no
        // later test.
        Host.config("");
    }

    @Test
    void shinyWildPokemonReachesPlayersInRangeWithFlooredCoordinates() throws Exception {
        // Coordinates are floored, 2.7 to 2 and -0.5 to -1; Gary, 200 blocks off, hears nothing.
        assertEquals("[Ash] A shiny Pokémon has spawned: pixelmon.pikachu\nLocation: [X: 2, Y: 64, Z: -1] Go catch it!\n",
                new Host().run("join Ash 0 64 0", "join Gary 200 64 0", "spawn Pikachu 2.7 64 -0.5 shiny"));
    }

    @Test
    void eachSpawnGetsOneNoticeAndOwnedPokemonNone() throws Exception {
        Host host = new Host();
        host.run("join Ash 0 64 0");
        assertEquals("[Ash] A shiny", host.run("spawn mewtwo 3 64 3 shiny legendary").substring(0, 13));
        assertEquals("[Ash] A boss Pokémon has spawned: pixelmon.onix", host.run("spawn onix 3 64 3 boss").split("\n")[0]);
        assertEquals("", host.run("spawn pikachu 3 64 3 shiny owned"));
        Host.config("[\"宝可梦通知设置\"]\nenableShinyNotifications = false\n");
        assertEquals("[Ash] A legendary", host.run("spawn mewtwo 3 64 3 shiny legendary").substring(0, 17));
    }
}
