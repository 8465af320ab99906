// Stand-in for NeoForge (host): the values a mod's config defines, with their sections, comments,
// defaults and ranges.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /**
     * Takes each value from the config, or its default where it is missing or invalid. Returns
     * false when a default had to be put in.
     */
    public boolean correct(CommentedConfig config) {
        // Returns a boolean, where NeoForge's correct returns how many entries it corrected. It
        // also leaves keys the spec does not define in the file, where NeoForge's removes them.
        sectionComments.forEach(config::setComment);
        boolean valid = true;
        for (ConfigValue<?> value : values) {
            valid &= value.load(config);
        }
        return valid;
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Function<Object, T> parser;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Function<Object, T> parser) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.parser = parser;
        }

        boolean load(CommentedConfig config) {
            value = parser.apply(config.get(path));
            boolean valid = value != null;
            if (!valid) {
                value = defaultValue;
                config.set(path, defaultValue);
            }
            config.setComment(path, comment);
            return valid;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, raw -> (raw instanceof Integer || raw instanceof Long)
                    && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max ? ((Number) raw).intValue() : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, raw -> raw instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null);
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            spec.sectionComments.put(List.copyOf(section), takeComment());
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(path(key), takeComment(), defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), takeComment() + "\nRange: " + min + " ~ " + max, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(key), takeComment() + "\nRange: " + min + " ~ " + max, defaultValue, min, max));
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            return path;
        }

        private String takeComment() {
            String taken = comment;
            comment = "";
            return taken;
        }
    }
}
