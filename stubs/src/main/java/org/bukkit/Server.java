// Stand-in for a Minecraft server running one Bukkit plug-in, written for this plug-in from its callers.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml on the class path names, with its data folder in
 * folder/plugins/name, and runs lines of input: "join NAME", "quit NAME", "NAME /label args",
 * "/label args" for the console, and "NAME text" for chat. A player who joins again is a new Player.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender console = message -> {
        System.out.println(message);
        consoleMessages.add(message);
    };
    private final JavaPlugin plugin;

    public Server(File folder) throws ReflectiveOperationException {
        // Each new Server replaces the static one that Bukkit's methods read. In Bukkit, setServer
        // refuses a second server, but here the tests rely on the replacement to restart.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> commands = new LinkedHashMap<>();
        for (Object label : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) label, new PluginCommand());
        }
        String name = (String) description.get("name");
        plugin.init(name, new File(folder, "plugins/" + name), commands);
        plugin.onEnable();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public List<String> getConsoleMessages() {
        return consoleMessages;
    }

    public void run(String line) {
        if (line.startsWith("/")) {
            command(console, line.substring(1));
        } else if (line.startsWith("join ")) {
            String name = line.substring(5).trim();
            pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(name.toLowerCase(), key -> new Player(name))));
        } else if (line.startsWith("quit ")) {
            // A quit only drops the player here; Bukkit would also fire PlayerQuitEvent, which
            // this server never does.
            players.remove(line.substring(5).trim().toLowerCase());
        } else if (line.contains(" ")) {
            String name = line.substring(0, line.indexOf(' '));
            String text = line.substring(line.indexOf(' ') + 1);
            Player player = Bukkit.getPlayer(name);
            if (player == null) {
                console.sendMessage(name + " is not online.");
            } else if (text.startsWith("/")) {
                command(player, text.substring(1));
            } else {
                Set<Player> recipients = new LinkedHashSet<>(players.values());
                // The chat event runs on the calling thread before delivery, whereas Bukkit
                // usually fires AsyncPlayerChatEvent off the main thread for player chat.
                pluginManager.callEvent(new AsyncPlayerChatEvent(player, recipients));
                recipients.forEach(recipient -> recipient.sendMessage("<" + player.getName() + "> " + text));
            }
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.trim().split(" +");
        String label = words[0].toLowerCase();
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("/" + label);
        }
    }

    /** The player dies; a death message left not empty goes to every online player. */
    public void kill(Player player) {
        PlayerDeathEvent event = new PlayerDeathEvent(player.getName() + " died");
        pluginManager.callEvent(event);
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
            players.values().forEach(online -> online.sendMessage(event.getDeathMessage()));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("."));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
        server.stop();
    }
}
