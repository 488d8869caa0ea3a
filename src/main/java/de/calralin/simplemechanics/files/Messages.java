/*
 * Stores the plugin's text in YAML. setupConfig registers a default for every SuccessMessage and
 * ErrorMessage constant under its own section, plus a default help list. It then copies the
 * defaults into the file and saves it. getMessage and getHelp read values back by path, so edits
 * made in the file take the place of the defaults.
 */
package de.calralin.simplemechanics.files;

import de.calralin.simplemechanics.SimpleMechanics;
import de.calralin.simplemechanics.files.messages.ErrorMessage;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Messages extends Configuration {
    public Messages(Plugin plugin, String fileName, String pluginDirectory){
        super(plugin, fileName,pluginDirectory);
        // Initialising in the constructor means the defaults are in place as soon as the object
        // exists.
        this.init();
    }

    public String getMessage(String path){
        return this.config.getString(path);
    }

    @Override
    public void setupConfig() {
        for(SuccessMessage message : SuccessMessage.values()){
            // The keys take the form "Success_Messages.<constant name>", and getMessage needs this
            // full path.
            this.config.addDefault("Success_Messages." + message.name(),message.getDefaultMessage());
        }
        for(ErrorMessage message : ErrorMessage.values()){
            this.config.addDefault("Error_Messages." + message.name(),message.getDefaultMessage());
        }

        // The help text is stored as a list of lines. getHelp returns them with the '&' colour
        // codes still untranslated.
        List<String> helpLines = new ArrayList<>();
        helpLines.add("&eIgnored Players&7: ");
        helpLines.add("&7/&asuicide &8- &eKills you");
        helpLines.add("&7/&atogglechat &8- &eToggles chat for you");
        helpLines.add("&7/&atoggleDeathMsgs &8- &eToggles deathmessages for you");
        helpLines.add("&7/&aignore &8<&eplayer&8> &8- &eIgnores / unignores a player");
        helpLines.add("&7/&aignorelist> &8- &eShows your ignores");
        config.addDefault("Helpmessage",helpLines);


        // With copyDefaults on, the save adds any key the file lacks and keeps the values it
        // already has.
        this.config.options().copyDefaults(true);
        this.save();
        SimpleMechanics.consoleMessage("&b" + fileName + " loaded successfully!");
    }

    public List<String> getHelp(){
        return config.getStringList("Helpmessage");
    }
}
