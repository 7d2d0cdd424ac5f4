// Stand-in for Pixelmon's Zygarde cell spawner.
package com.pixelmonmod.pixelmon.listener;

import com.pixelmonmod.pixelmon.init.registry.BlockRegistration;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ZygardeCellsListener {
    public static final String CUBE = "pixelmon:zygarde_cube";
    public static double coreChance = 0.1;
    private static final Random RANDOM = new Random();

    // pos is relative to the chunk's origin.
    public static void spawnOn(ChunkAccess chunk, BlockPos pos, Direction facing, ServerPlayer player) {
        boolean core = RANDOM.nextDouble() < coreChance;
        BlockState state = new BlockState((core ? BlockRegistration.ZYGARDE_CORE : BlockRegistration.ZYGARDE_CELL).value());
        chunk.getLevel().setBlock(chunk.getPos().getWorldPosition().offset(pos), state);
    }

    public static boolean hasCube(ServerPlayer player) {
        return player.inventory.contains(CUBE);
    }
}
