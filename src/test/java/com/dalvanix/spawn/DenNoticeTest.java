/*
 * Checks raid den notices: a legendary den reaches only players in range, and a non-legendary den,
 * the mod's den switch turned off, or Pixelmon's legendary raid event turned off each leave chat
 * silent.
 */
package com.dalvanix.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DenNoticeTest {
    @BeforeAll
    static void load() throws Exception {
        Host.loadMod("");
    }

    @Test
    void onlyLegendaryDensWithBothSwitchesOnReachPlayersInRange() throws Exception {
        Host host = new Host();
        // The name Mewtwo comes out as pixelmon.mewtwo and the position is floored, so 10.5 gives
        // 10 and -10.5 gives -11.
        assertEquals("[Ash] A legendary raid den has appeared with pixelmon.mewtwo\nLocation: [X: 10, Y: 64, Z: -11] Gather your team!\n",
                host.run("join Ash 0 64 0", "join Gary 300 64 0", "den Mewtwo 5 10.5 64 -10.5 legendary"));
        assertEquals("", host.run("den pikachu 5 10 64 10"));
        Host.config("[\"特殊事件通知设置\"]\nenableDenNotifications = false\n");
        assertEquals("", host.run("den mewtwo 5 10 64 10 legendary"));
        Host.config("");
        PixelmonConfigProxy.getSpawningLegendary().doLegendaryRaidEvent = false;
        assertEquals("", host.run("den mewtwo 5 10 64 10 legendary"));
    }
}
