/*
 * Sets up the plugin when the server enables it. It stores the instance, creates the message and
 * save files, and initialises both. It then registers six command executors and a player event
 * listener. Other classes use the static fields to reach the instance, the messages and the saves,
 * so they only work after onEnable has run. consoleMessage puts the plugin name in front of
 * console output and translates '&' colour codes.
 */
package de.calralin.simplemechanics;

import de.calralin.simplemechanics.commands.Help;
import de.calralin.simplemechanics.commands.Ignore;
import de.calralin.simplemechanics.commands.IgnoreList;
import de.calralin.simplemechanics.commands.SuicideCommand;
import de.calralin.simplemechanics.commands.ToggleChat;
import de.calralin.simplemechanics.commands.ToggleDeathMsg;
import de.calralin.simplemechanics.files.Messages;
import de.calralin.simplemechanics.files.SaveFile;
import de.calralin.simplemechanics.listener.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleMechanics extends JavaPlugin {

    public static SimpleMechanics plugin;
    public static Messages messages;
    public static SaveFile saveFile;



    public void onEnable() {
        // consoleMessage reads this field, so it must be set before the files are created and
        // begin logging.
        plugin = this;
        messages = new Messages(plugin, "messages.yml", "");
        saveFile = new SaveFile(plugin, "saves.yml", "");
        messages.init();
        saveFile.init();
        this.registerCommands();
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), plugin);

    }

    public void onDisable() {
        super.onDisable();
    }

    private void registerCommands() {
        // getCommand only finds commands declared in the plugin's descriptor, so each name here
        // must be listed there.
        getCommand("suicide").setExecutor(new SuicideCommand());
        getCommand("toggledeathmsgs").setExecutor(new ToggleDeathMsg());
        getCommand("togglechat").setExecutor(new ToggleChat());
        getCommand("ignore").setExecutor(new Ignore());
        getCommand("ignorelist").setExecutor(new IgnoreList());
        getCommand("commands").setExecutor(new Help());
    }

    /**
     * For example, "&bloaded" is sent as "[<plugin name>] loaded", with dark grey brackets, a red
     * name and an aqua message.
     */
    public static void consoleMessage(String message){
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&8[&c" + plugin.getName() + "&8] " + message));
    }
}
