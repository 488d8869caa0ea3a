// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
    private final Player player;
    private final Set<Player> recipients;

    public AsyncPlayerChatEvent(Player player, Set<Player> recipients) {
        this.player = player;
        this.recipients = recipients;
    }

    public Player getPlayer() {
        return player;
    }

    public Set<Player> getRecipients() {
        return recipients;
    }
}
