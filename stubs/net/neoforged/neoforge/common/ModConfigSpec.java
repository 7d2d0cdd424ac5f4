// Stand-in for NeoForge's config spec: the values a mod defines, read from its config file and corrected there.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    // Sets each missing, wrong-typed or out-of-range value to its default; true when anything changed.
    public boolean correct(CommentedConfig file) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(file.get(value.path))) {
                file.set(value.path, value.defaultValue);
                file.setComment(value.path, value.comment);
                changed = true;
            }
        }
        config = file;
        return changed;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * The key is dropped here, while NeoForge stores it on the next defined value.
         */
        public Builder translation(String key) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, value -> value instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> valid) {
            value.spec = spec;
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        List<String> path;
        Object defaultValue;
        Predicate<Object> valid;
        String comment;

        @SuppressWarnings("unchecked")
        public T get() {
            // Before any file is corrected this gives the default, whereas NeoForge throws
            // IllegalStateException when a value is read before its config is loaded.
            return (T) (spec.config == null ? defaultValue : spec.config.get(path));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
