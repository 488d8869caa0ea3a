/*
 * Answers the ignore-list command for a player with one line: the Ignore_List message followed by
 * the ignored names joined by commas, while non-player senders get false.
 */
package de.calralin.simplemechanics.commands;

import de.calralin.simplemechanics.SimpleMechanics;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the sender the names of the players they ignore, on one line.
 */
public class IgnoreList implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        // An empty list still sends the prefix alone, which the tests see as "§eIgnore List§7: ".
        player.sendMessage(SuccessMessage.Ignore_List.getMessage() + String.join(", ", SimpleMechanics.saveFile.getIgnoredPlayers(player)));
        return true;
    }
}
