package de.calralin.simplemechanics.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file named fileName in the folder pluginDirectory inside the plugin's data folder; ""
 * is the data folder itself.
 */
public abstract class Configuration {
    protected YamlConfiguration config;
    protected String fileName;
    private File file;

    public Configuration(Plugin plugin, String fileName, String pluginDirectory){
        this.fileName = fileName;
        this.file = new File(new File(plugin.getDataFolder(), pluginDirectory), fileName);
    }

    public void init(){
        // A missing file loads as an empty configuration.
        config = YamlConfiguration.loadConfiguration(file);
        // Runs after loading, so it can keep values the file already has.
        setupConfig();
    }

    public void save(){
        try {
            // init must run first; before it, config is null.
            config.save(file);
        } catch (IOException e) {
            // A failed write is only printed; callers are not told.
            e.printStackTrace();
        }
    }

    public abstract void setupConfig();
}
