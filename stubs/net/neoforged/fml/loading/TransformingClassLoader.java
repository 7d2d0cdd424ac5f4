// Stand-in for NeoForge's transforming class loader. As the JVM's system class loader it defines the game's,
// the mod's and the tests' classes itself, each passed through the real Mixin transformer; everything else
// (the JDK, the libraries, this package) is left to its parent.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    private static final List<String> OWN = List.of("com.dalvanix.", "com.pixelmonmod.", "net.minecraft.", "net.neoforged.fml.", "net.neoforged.neoforge.");
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith(getClass().getPackageName() + ".") || OWN.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = transform(name, MixinService.readClass(name));
                type = defineClass(name, bytes, 0, bytes.length);
            }
            return type;
        }
    }

    private synchronized byte[] transform(String name, byte[] bytes) {
        if (transformer == null) {
            // Booted on the first class defined: the JVM is still building this loader in the constructor.
            MixinBootstrap.init();
            try {
                for (URL url : Collections.list(getResources("META-INF/neoforge.mods.toml"))) {
                    List<Config> mixins = new TomlParser().parse(url).getOrElse("mixins", List.of());
                    mixins.forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            MixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.factory.createTransformer();
        }
        return transformer.transformClassBytes(name, name, bytes);
    }
}
