// Stand-in for Forge's ForgeConfigSpec: named values with defaults and comments, loaded from a TOML file (flat
// "name = value" lines; the file is written with the defaults when it is missing).
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // Reads the file into the values, or writes it with the defaults
    public void load(Path file) throws IOException {
        if (!Files.exists(file)) {
            StringBuilder out = new StringBuilder();
            for (ConfigValue<?> value : values) {
                for (String line : value.comment) out.append("# ").append(line).append('\n');
                out.append(value.path).append(" = ").append(value.defaultValue).append("\n\n");
            }
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.write(file, out.toString().getBytes(StandardCharsets.UTF_8));
        }
        for (ConfigValue<?> value : values) value.value = null;
        // An existing file is read as it stands, so keys missing from it keep their defaults and
        // are never written back, whereas Forge adds them to the file.
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.startsWith("#") || line.startsWith("[") || eq < 0) continue;
            String key = line.substring(0, eq).trim(), raw = line.substring(eq + 1).trim();
            for (ConfigValue<?> value : values)
                if (value.path.equals(key)) value.set(raw);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue, comment);
            comment = new String[0];
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T defaultValue;
        final String[] comment;
        T value;

        ConfigValue(String path, T defaultValue, String[] comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        abstract void set(String raw);

        public T get() { return value != null ? value : defaultValue; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String[] comment) { super(path, defaultValue, comment); }

        void set(String raw) {
            // Any other text leaves the value unset, so get gives the default, while Forge
            // corrects such a value to its default and saves the file.
            if (raw.equals("true") || raw.equals("false")) value = Boolean.valueOf(raw);
        }
    }
}
