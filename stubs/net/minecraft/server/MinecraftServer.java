// Stand-in for Minecraft's server: one level and its players, ticked together.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    private final ServerLevel overworld = new ServerLevel();

    public MinecraftServer() {
        ServerLifecycleHooks.currentServer = this;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * Only players tick here; Minecraft's server also ticks its levels.
     */
    public void tickServer() {
        playerList.getPlayers().forEach(player -> player.tick());
    }
}
