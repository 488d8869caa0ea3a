/*
 * Kills the sending player when the command is run. A cooldown per player blocks reuse for 60
 * seconds, and the last-use times are shared by every instance of the executor.
 */
package de.calralin.simplemechanics.commands;

import de.calralin.simplemechanics.files.messages.ErrorMessage;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SuicideCommand implements CommandExecutor {
    /**
     * Keyed by the player's UUID, so the cooldown holds across a rejoin and no Player object is kept.
     */
    private static HashMap<UUID, Long> executedLast = new HashMap<>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)){
            return false;
        }
        Player player = (Player) sender;
        if(executedLast.containsKey(player.getUniqueId())){
            long timestamp = executedLast.get(player.getUniqueId());
            // Elapsed milliseconds are cut down to whole seconds. For example, 59,999 ms gives 59,
            // which is under 60 and rejected, while 60,000 ms gives 60 and passes.
            if(((System.currentTimeMillis() - timestamp) / 1000) < 60){
                player.sendMessage(ErrorMessage.Please_Dont_Spam.getMessage());
                return false;
            }
        }
        // The time is recorded only on a successful use, so rejected attempts don't extend the
        // cooldown.
        executedLast.put(player.getUniqueId(),System.currentTimeMillis());
        player.setHealth(0.0D);
        player.sendMessage(SuccessMessage.Successfully_Command.getMessage());
        return true;
    }
}
