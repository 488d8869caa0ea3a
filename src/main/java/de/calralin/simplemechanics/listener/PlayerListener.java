/*
 * Handles Bukkit player events against shared save data. Joining sets up the player's files, death
 * messages reach only players who enabled them, and chat recipients are filtered by ignore lists.
 */
package de.calralin.simplemechanics.listener;

import de.calralin.simplemechanics.SimpleMechanics;
import de.calralin.simplemechanics.files.messages.ErrorMessage;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

    @EventHandler
    public void join(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        SimpleMechanics.saveFile.setupPlayerFiles(player);
    }

    @EventHandler
    public void death(PlayerDeathEvent e) {
        String deathMsg = e.getDeathMessage();
        // The text is saved before the event's message is cleared, which stops the normal
        // broadcast, so only the loop below delivers it.
        e.setDeathMessage("");
        List<Player> list = SimpleMechanics.saveFile.getPlayersWithEnabledDeathMessages();
        for (Player receiver : list) {
            receiver.sendMessage(deathMsg);
        }
    }

    @EventHandler
    public void chat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();

        // These are players who ignore this sender.
        List<Player> ignoringThisPlayer = SimpleMechanics.saveFile.getIgnoringPlayers(player);
        for (Player ignorer : ignoringThisPlayer) {
            e.getRecipients().remove(ignorer);
        }

        for (Player ignorer : SimpleMechanics.saveFile.getPlayersIgnoringChat()) {
            e.getRecipients().remove(ignorer);
        }

        // The removals above can also drop the sender, for example when they ignore chat, and then
        // they are told chat is deactivated.
        if (!e.getRecipients().contains(player)) {
            player.sendMessage(ErrorMessage.Chat_Deactivated.getMessage());
        }
    }
}
