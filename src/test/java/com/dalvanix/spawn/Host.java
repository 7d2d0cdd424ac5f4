/*
 * Runs the test server: loadMod writes the config file then loads the mods, config rewrites it and
 * asks for a reload, and run sends commands to Main.execute and returns the players' messages,
 * which print to standard output.
 */
package com.dalvanix.spawn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

/** A fresh stand-in server for each test; surefire gives each test class a JVM that loads the mod once. */
final class Host {
    private static final Path CONFIG = Path.of("config", "spawnnotifier-common.toml");
    /**
     * Constructing a server makes it ServerLifecycleHooks' current server, so the newest Host is
     * the one looked up.
     */
    private final MinecraftServer server = new MinecraftServer();

    static void loadMod(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        ModLoader.loadMods();
    }

    static void config(String config) throws Exception {
        Files.writeString(CONFIG, config);
        ModLoader.reloadConfigs();
    }

    String run(String... commands) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) {
                Main.execute(server, command);
            }
        } finally {
            // Restored in finally so a failing command does not leave System.out captured.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
