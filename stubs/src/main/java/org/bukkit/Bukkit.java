// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Player getPlayer(String name) {
        // Exact names only; Bukkit also accepts unique prefixes.
        return server.players.get(name.toLowerCase());
    }

    public static Player getPlayer(UUID id) {
        return getOnlinePlayers().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }
}
