/*
 * Holds the built-in success texts with '&' colour codes. getMessage reads the configured text
 * stored under "Success_Messages." plus the constant name and turns '&' codes into chat colours.
 */
package de.calralin.simplemechanics.files.messages;

import de.calralin.simplemechanics.SimpleMechanics;

import org.bukkit.ChatColor;

public enum SuccessMessage {
    Successfully_Command("&aSuccessfully done!"), Changed_DeathMsg("&aDeathmessages are now %state%"), Changed_Chat("&aChatmessages are now %state%"),
    Successfully_ignored("&aSuccessfully &bignored &e%player%"), Successfully_unIgnored("&aSuccessfully &cunignored &e%player%"),
    on("&aon"), off("&coff"),
    Ignore_List("&eIgnore List&7: ");

    private String message;
    SuccessMessage(String msg){
        this.message = msg;
    }

    public String getDefaultMessage(){
        return message;
    }

    public String getMessage(){
        // The %state% and %player% placeholders come back unreplaced, and the caller must fill
        // them in.
        return ChatColor.translateAlternateColorCodes('&', SimpleMechanics.messages.getMessage("Success_Messages." + name()));
    }
}
