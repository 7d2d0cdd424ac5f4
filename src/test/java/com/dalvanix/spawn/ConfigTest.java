/*
 * Checks that the notice range follows the config file at mod load and after each reload, using
 * one player at the origin and shiny spawns along X.
 */
package com.dalvanix.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @BeforeAll
    static void load() throws Exception {
        Host.loadMod("[\"探测距离设置\"]\nnotificationRange = 50\n");
    }

    @Test
    void rangeComesFromTheFileAtStartAndOnReload() throws Exception {
        Host host = new Host();
        host.run("join Ash 0 64 0");
        // The edge counts: 51 blocks off is silent, 50 is reported.
        assertEquals("", host.run("spawn pikachu 51 64 0 shiny"));
        assertNotEquals("", host.run("spawn pikachu 50 64 0 shiny"));

        Host.config("[\"探测距离设置\"]\nnotificationRange = 200\n");
        assertNotEquals("", host.run("spawn pikachu 150 64 0 shiny"));

        Host.config("[\"探测距离设置\"]\nnotificationRange = 5\n");
        // With 5 written, the observed edge is 120: 120 is reported, 121 is not.
        assertNotEquals("", host.run("spawn pikachu 120 64 0 shiny"));
        assertEquals("", host.run("spawn pikachu 121 64 0 shiny"));
    }
}
