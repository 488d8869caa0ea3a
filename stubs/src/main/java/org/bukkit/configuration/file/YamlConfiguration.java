// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Options options() {
        return options;
    }

    public class Options {
        /** With true, each default not already set is copied in. */
        public Options copyDefaults(boolean copy) {
            // Defaults are copied once, at this call, so later addDefault calls are not copied;
            // Bukkit instead keeps a flag that it consults when saving.
            if (copy) {
                defaults.forEach((path, value) -> {
                    if (!isSet(path)) {
                        set(path, value);
                    }
                });
            }
            return this;
        }
    }

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
                if (values != null) {
                    config.map.putAll(values);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(dumper).dump(map));
    }
}
