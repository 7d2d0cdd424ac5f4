// Stand-in for Minecraft's level: chunks made on first use, each holding block states and block entities.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private static final BlockState AIR = new BlockState(new Block());
    public final Map<Long, LevelChunk> chunks = new HashMap<>();

    public boolean isClientSide() {
        return false;
    }

    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), key -> new LevelChunk(this, new ChunkPos(x, z)));
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        ChunkPos chunkPos = new ChunkPos(pos);
        return getChunk(chunkPos.x, chunkPos.z);
    }

    public BlockState getBlockState(BlockPos pos) {
        return getChunkAt(pos).states.getOrDefault(pos, AIR);
    }

    /**
     * Unlike Minecraft, which leaves an unchanged state and its block entity alone, this always
     * drops and rebuilds the block entity.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        LevelChunk chunk = getChunkAt(pos);
        chunk.states.put(pos, state);
        chunk.getBlockEntities().remove(pos);
        BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
        if (blockEntity != null) {
            chunk.setBlockEntity(blockEntity);
        }
    }
}
