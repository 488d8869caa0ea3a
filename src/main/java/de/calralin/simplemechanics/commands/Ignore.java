/*
 * Handles the ignore command as a toggle. A player names an online player, and that target is
 * added to or removed from the sender's stored ignore list, with a confirmation message. Senders
 * who are not players, a wrong argument count, a target that is not online and the sender naming
 * themselves are all rejected with a return of false.
 */
package de.calralin.simplemechanics.commands;

import de.calralin.simplemechanics.SimpleMechanics;
import de.calralin.simplemechanics.files.messages.ErrorMessage;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ignore implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false makes Bukkit show the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }

        Player player = (Player) sender;
        if (args.length == 1) {
            // A lookup by name only finds players who are online, so an offline player can't be
            // ignored or unignored here.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ErrorMessage.Player_Not_Online.getMessage());
                return false;
            }
            if (player.equals(target)) {
                player.sendMessage(ErrorMessage.Cant_Ignore_Self.getMessage());
                return false;
            }

            // The target is matched by UUID, so renames don't matter. Whether a match is found
            // decides between adding and removing, so running the command twice undoes it.
            boolean ignore = SimpleMechanics.saveFile.getIgnoredPlayersUUID(player).stream().filter(uuid -> uuid.equals(target.getUniqueId())).findFirst().isPresent();
            if (!ignore) {
                SimpleMechanics.saveFile.addPlayerToIgnore(player, target);
                // The %player% placeholder gets the target's current name.
                player.sendMessage(SuccessMessage.Successfully_ignored.getMessage().replace("%player%", target.getName()));
                return true;
            } else {
                SimpleMechanics.saveFile.removePlayerFromIgnore(player, target);
                player.sendMessage(SuccessMessage.Successfully_unIgnored.getMessage().replace("%player%",target.getName()));
                return true;
            }
        } else {
            player.sendMessage(ErrorMessage.Usage_Ignore.getMessage());
            return false;
        }


    }
}
