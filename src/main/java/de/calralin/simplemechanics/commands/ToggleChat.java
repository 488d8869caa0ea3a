/*
 * Flips the sender's stored chat setting, tells them the new state and saves it.
 */
package de.calralin.simplemechanics.commands;

import de.calralin.simplemechanics.SimpleMechanics;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleChat implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        // A player with no saved entry reads as false, so their first use turns chat on.
        boolean toggle = SimpleMechanics.saveFile.getToggleChat(player);
        boolean revert = !toggle;
        String message = null;
        // The message describes the new value: if revert is true, %state% becomes the "on" text.
        if (revert) {
            message = SuccessMessage.Changed_Chat.getMessage().replace("%state%", SuccessMessage.on.getMessage());
        } else {
            message = SuccessMessage.Changed_Chat.getMessage().replace("%state%", SuccessMessage.off.getMessage());
        }

        player.sendMessage(message);
        // Saving writes the file at once through SaveFile.
        SimpleMechanics.saveFile.setToggleChat(player, revert);
        return true;
    }
}
