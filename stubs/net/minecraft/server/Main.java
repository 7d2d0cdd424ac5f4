// Stand-in for Minecraft's dedicated server start: loads the mods, then runs one level driven by the
// commands read from standard input, one a line.
package net.minecraft.server;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import com.pixelmonmod.pixelmon.blocks.PokeChestBlock;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.listener.ZygardeCellsListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                execute(server, line);
            }
        }
    }

    public static void execute(MinecraftServer server, String line) throws Exception {
        String[] word = line.trim().split("\\s+");
        List<String> flags = List.of(word);
        ServerLevel level = server.overworld();
        switch (word[0]) {
            case "join" -> {
                ServerPlayer player = new ServerPlayer(level, word[1], number(word[2]), number(word[3]), number(word[4]));
                if (flags.contains("cube")) {
                    player.inventory.add(ZygardeCellsListener.CUBE);
                }
                server.getPlayerList().getPlayers().add(player);
            }
            case "spawn" -> level.addFreshEntity(new PixelmonEntity(level, number(word[2]), number(word[3]), number(word[4]),
                    new Pokemon(new Species(word[1], flags.contains("legendary")), flags.contains("shiny")),
                    flags.contains("boss"), flags.contains("owned") ? UUID.randomUUID() : null));
            case "den" -> {
                Species species = new Species(word[1], flags.contains("legendary"));
                RaidData raid = new RaidData(Integer.parseInt(word[2]), new Pokemon(species, false));
                DenEntity den = new DenEntity(level, number(word[3]), number(word[4]), number(word[5]), raid);
                den.announce(den, species, new Holder<>(new Biome()));
            }
            case "chest" -> level.setBlock(blockPos(word, 2),
                    new BlockState(new PokeChestBlock(EnumPokeChestType.valueOf(word[1].toUpperCase(Locale.ROOT)))));
            case "zygarde" -> {
                BlockPos pos = blockPos(word, 2);
                ZygardeCellsListener.coreChance = word[1].equals("core") ? 1 : 0;
                ZygardeCellsListener.spawnOn(level.getChunkAt(pos), new BlockPos(pos.getX() & 15, pos.getY(), pos.getZ() & 15), Direction.UP, null);
            }
            case "tick" -> {
                for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) {
                    server.tickServer();
                }
            }
            // Not a Minecraft command: each block entity is written to a tag and read into a new
            // one made by its block, with no world reload.
            case "restart" -> {
                for (LevelChunk chunk : level.chunks.values()) {
                    for (BlockEntity saved : new ArrayList<>(chunk.getBlockEntities().values())) {
                        CompoundTag tag = new CompoundTag();
                        saved.saveAdditional(tag, null);
                        BlockEntity loaded = saved.getBlockState().getBlock().newBlockEntity(saved.getBlockPos(), saved.getBlockState());
                        loaded.loadAdditional(tag, null);
                        chunk.setBlockEntity(loaded);
                    }
                }
            }
            // Here reload rereads the mod configs; Minecraft's /reload reloads data packs instead.
            case "reload" -> ModLoader.reloadConfigs();
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private static BlockPos blockPos(String[] word, int from) {
        return new BlockPos(Integer.parseInt(word[from]), Integer.parseInt(word[from + 1]), Integer.parseInt(word[from + 2]));
    }
}
