/*
 * Checks Zygarde core and cell notices: only Ash, near and holding a cube, hears them, while
 * Brock, near without a cube, and Misty, with a cube 300 blocks away, hear nothing.
 */
package com.dalvanix.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZygardeNoticeTest {
    @BeforeAll
    static void load() throws Exception {
        Host.loadMod("");
    }

    @Test
    void cubeHoldersInRangeHearOfCoresAndCells() throws Exception {
        Host host = new Host();
        host.run("join Ash 0 64 0 cube", "join Brock 1 64 1", "join Misty 300 64 0 cube");
        assertEquals("[Ash] A Zygarde Core has appeared: pixelmon.zygarde_core\nLocation: [X: 3, Y: 64, Z: -20] Collect it with your cube!\n",
                host.run("zygarde core 3 64 -20"));
        assertEquals("[Ash] A Zygarde Cell has appeared: pixelmon.zygarde_cell\nLocation: [X: -3, Y: 64, Z: 5] Collect it with your cube!\n",
                host.run("zygarde cell -3 64 5"));
    }
}
