/*
 * Checks Poké chest notices: Master Ball chests in range are announced once each by scans twenty
 * ticks apart, and the announced flag survives saving and loading the chest.
 */
package com.dalvanix.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MasterChestTest {
    private static final String NOTICE = "[Ash] A Master Ball Poké chest lies nearby!\nLocation: [X: %d, Y: 64, Z: %d] Open it before anyone else does!\n";

    @BeforeAll
    static void load() throws Exception {
        Host.loadMod("");
    }

    @Test
    void masterBallChestsInRangeAreReportedOnceByScansEveryTwentyTicks() throws Exception {
        Host host = new Host();
        // The Ultra Ball chest and the Master Ball one 200 blocks away stay silent; the first tick
        // reports (10, -10).
        assertEquals(String.format(NOTICE, 10, -10), host.run("chest masterball 10 64 -10", "chest ultraball 5 64 5",
                "chest masterball 200 64 0", "join Ash 0 64 0", "tick"));
        host.run("chest masterball -10 64 10");
        assertEquals("", host.run("tick 19"));
        // The chest placed after tick 1 stays unseen through ticks 2 to 20 and is found on tick
        // 21.
        assertEquals(String.format(NOTICE, -10, 10), host.run("tick"));
        assertEquals("", host.run("tick 40"));
    }

    @Test
    void announcedFlagIsSavedWithTheChest() throws Exception {
        Host host = new Host();
        host.run("chest masterball 10 64 -10", "join Ash 0 64 0", "tick", "restart");
        assertEquals("", host.run("join Brock 0 64 0", "tick"));

        MasterChestNotifier chest = (MasterChestNotifier) new PokeChestTileEntity(new BlockPos(0, 0, 0), null);
        // Set true first so the load must clear it: an empty tag has no flag, which reads as
        // false.
        chest.masterChest$setNotified(true);
        ((PokeChestTileEntity) chest).loadAdditional(new CompoundTag(), null);
        assertFalse(chest.masterChest$hasNotified(), "a chest saved without the flag loads as not yet announced");
    }
}
