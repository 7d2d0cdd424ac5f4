// Stand-in for Minecraft's server-side player: prints each message it gets as "[name] text".
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public final List<String> inventory = new ArrayList<>();
    private final String name;

    public ServerPlayer(ServerLevel level, String name, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
    }

    public void tick() {
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
