// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
