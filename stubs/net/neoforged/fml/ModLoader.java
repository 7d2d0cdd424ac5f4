// Stand-in for NeoForge's mod loading: builds each mod named by a META-INF/neoforge.mods.toml, loads its
// configs from config/ and its English texts.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();

    public static void loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<Config> mods = new TomlParser().parse(url).get("mods");
            // Only the first entry under mods in each file becomes a mod, whereas NeoForge loads
            // every mod a file lists.
            String modId = mods.get(0).get("modId");
            ModContainer container = new ModContainer(modId, BusBuilder.builder().build());
            // The mod class needs exactly an (IEventBus, ModContainer) constructor, while NeoForge
            // accepts other argument lists too.
            findModClass(Path.of(url.toURI()).getParent().getParent(), modId)
                    .getConstructor(IEventBus.class, ModContainer.class).newInstance(container.eventBus, container);
            try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
            }
            MODS.add(container);
            for (ModConfig config : container.configs) {
                load(container, config, new ModConfigEvent.Loading(config));
            }
        }
    }

    // NeoForge does this when a config file is edited on a running server.
    public static void reloadConfigs() throws Exception {
        for (ModContainer container : MODS) {
            for (ModConfig config : container.configs) {
                load(container, config, new ModConfigEvent.Reloading(config));
            }
        }
    }

    private static void load(ModContainer container, ModConfig config, ModConfigEvent event) throws Exception {
        // Every config type is read from config/, while NeoForge keeps server configs per world.
        Path path = Path.of("config", config.getFileName());
        Files.createDirectories(path.getParent());
        CommentedFileConfig file = CommentedFileConfig.of(path);
        file.load();
        if (config.getSpec().correct(file)) {
            file.save();
        }
        container.eventBus.post(event);
    }

    private static Class<?> findModClass(Path root, String modId) throws Exception {
        String annotation = "L" + Mod.class.getName().replace('.', '/') + ";";
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(annotation)) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type;
                }
            }
        }
        throw new ClassNotFoundException("@Mod(\"" + modId + "\")");
    }
}
