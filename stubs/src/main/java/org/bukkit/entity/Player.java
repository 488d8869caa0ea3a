// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/** An online player; every message it gets is printed and kept for tests to read. */
public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final List<String> messages = new ArrayList<>();

    public Player(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setHealth(double health) {
        // Only lethal health does anything here; Bukkit sets any valid health.
        if (health <= 0) {
            Bukkit.getServer().kill(this);
        }
    }
}
