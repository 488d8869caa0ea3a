// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.command;

/** A command that plugin.yml declares; it runs through the executor the plug-in sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check, unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }
}
