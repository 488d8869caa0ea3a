// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
