/*
 * Holds the built-in error texts with '&' colour codes. getMessage reads the configured text
 * stored under "Error_Messages." plus the constant name and turns '&' codes into chat colours.
 */
package de.calralin.simplemechanics.files.messages;

import de.calralin.simplemechanics.SimpleMechanics;

import org.bukkit.ChatColor;

public enum ErrorMessage {
    Usage_Ignore("&7/&cignore &8<&ePlayer&8>"), Player_Not_Online("&4This player is not online&7!"), Cant_Ignore_Self("&4You can't ignore yourself&7!"), Chat_Deactivated("&4You have deactivated chat"),
    Please_Dont_Spam("&4Please don't spam");

    private String message;
    ErrorMessage(String msg){
        this.message = msg;
    }

    public String getDefaultMessage(){
        return message;
    }

    public String getMessage(){
        // For example, Player_Not_Online is read from the key Error_Messages.Player_Not_Online.
        return ChatColor.translateAlternateColorCodes('&', SimpleMechanics.messages.getMessage("Error_Messages." + name()));
    }
}
