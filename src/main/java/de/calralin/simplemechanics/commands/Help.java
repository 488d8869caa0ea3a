/*
 * Handles the help command: a player gets each help line from the loaded messages, with & colour
 * codes turned into section-sign codes, and any other sender is refused.
 */
package de.calralin.simplemechanics.commands;

import de.calralin.simplemechanics.SimpleMechanics;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the sender the help lines of messages.yml.
 */
public class Help implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false for a non-player sender, such as the console, sends no help lines; the
        // server answers with the command's usage line instead.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        for (String line : SimpleMechanics.messages.getHelp()) {
            // An & followed by a colour or format code becomes the section-sign code that the
            // client renders.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
        }
        return true;
    }
}
