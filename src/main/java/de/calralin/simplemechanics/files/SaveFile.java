/*
 * Stores settings for each player in YAML, keyed by the player's UUID string. Each entry holds
 * togglechat and toggleDeathMsg flags and an IgnoreList section that maps each ignored UUID to
 * that player's name. Every setter writes the change and saves the file at once. The query methods
 * build lists of online players: one from stored chat flags, one from death-message flags, and one
 * from ignore lists that contain a given player.
 */
package de.calralin.simplemechanics.files;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SaveFile extends Configuration {

    /**
     * Unlike Messages, the constructor does not initialise, so init must be called after
     * construction.
     */
    public SaveFile(Plugin plugin, String fileName, String pluginDirectory) {
        super(plugin, fileName, pluginDirectory);
    }

    @Override
    public void setupConfig() {
        // No defaults are registered, so this only writes out the current contents.
        this.config.options().copyDefaults(true);
        this.save();
    }

    public List<Player> getPlayersWithEnabledDeathMessages(){
        List<Player> list = new ArrayList<>();
        for(Player player:Bukkit.getOnlinePlayers()){
            // Players with no stored entry read as false and are left out.
            if(getToggleDeathMsg(player)){
                list.add(player);
            }
        }

        return list;
    }

    /**
     * Returns early when an entry already exists, so a player's settings survive rejoining. New
     * players start with both flags on and an empty string as the ignore list.
     */
    public void setupPlayerFiles(Player player){
        if(config.isSet(player.getUniqueId().toString())){
            return;
        }
        config.set(player.getUniqueId().toString() + ".togglechat", true);
        config.set(player.getUniqueId().toString() + ".toggleDeathMsg", true);
        config.set(player.getUniqueId().toString() + ".IgnoreList","");
        this.save();
    }

    public void setToggleChat(Player player ,boolean set){
        config.set(player.getUniqueId().toString() + ".togglechat",set);
        this.save();
    }

    public void setToggleDeathMsg(Player player, boolean set){
        config.set(player.getUniqueId().toString() + ".toggleDeathMsg", set);
        this.save();
    }

    /**
     * Loops over every online player and reads each one's full ignore list, looking for the given
     * player's UUID.
     */
    public List<Player> getIgnoringPlayers(Player ignored){
        List<Player> list = new ArrayList<>();
        for(Player player:Bukkit.getOnlinePlayers()){
            boolean ignores = getIgnoredPlayersUUID(player).stream().filter(uuid -> uuid.equals(ignored.getUniqueId())).findFirst().isPresent();
            if(ignores){
                list.add(player);
            }
        }
        return list;
    }

    public void addPlayerToIgnore(Player player, Player target){
        // Writing below IgnoreList turns the empty-string value into a section that holds this
        // UUID.
        config.set(player.getUniqueId().toString() +".IgnoreList." + target.getUniqueId().toString(), target.getName());
        this.save();
    }
    public void removePlayerFromIgnore(Player player, Player target){
        // Setting the key to null removes it. An IgnoreList section left empty yields an empty
        // list.
        config.set(player.getUniqueId().toString() +".IgnoreList." + target.getUniqueId().toString(), null);
        this.save();
    }

    public boolean getToggleChat(Player player){
        // A player with no entry reads as false rather than as the default of true from
        // setupPlayerFiles.
        if(!config.isSet(player.getUniqueId().toString())){
            return false;
        }
        return config.getBoolean(player.getUniqueId().toString() + ".togglechat");
    }

    public boolean getToggleDeathMsg(Player player){
        if(!config.isSet(player.getUniqueId().toString())){
            return false;
        }
        return config.getBoolean(player.getUniqueId().toString() + ".toggleDeathMsg");
    }

    public List<String> getIgnoredPlayers(Player player){
        List<String> list = new ArrayList<>();

        // An empty ignore list is stored as "" rather than as a section
        if(!config.isConfigurationSection(player.getUniqueId().toString() +".IgnoreList")){
            return list;
        }
        ConfigurationSection section = config.getConfigurationSection(player.getUniqueId().toString() +".IgnoreList");
        // getKeys(false) returns only the direct children, which are the ignored UUIDs. Each value
        // added is the stored name.
        for (String uuid: section.getKeys(false)){
            list.add(section.getString(uuid));
        }

        return list;
    }
    public List<UUID> getIgnoredPlayersUUID(Player player){
        List<UUID> list = new ArrayList<>();

        if(!config.isConfigurationSection(player.getUniqueId().toString() +".IgnoreList")){
            return list;
        }
        ConfigurationSection section = config.getConfigurationSection(player.getUniqueId().toString() +".IgnoreList");
        for (String uuid : section.getKeys(false)){
            // UUID.fromString throws IllegalArgumentException if a key in the file is not a valid
            // UUID.
            list.add(UUID.fromString(uuid));
        }

        return list;
    }

    public List<Player> getPlayersIgnoringChat(){
        List<Player> list = new ArrayList<>();
        // Each top-level key is read as a player's UUID section. getBoolean gives false when
        // togglechat is missing, so such an entry counts as having chat off.
        for(String uuid : config.getKeys(false)){
            boolean toggle = config.getConfigurationSection(uuid).getBoolean("togglechat");
            // Bukkit.getPlayer(UUID) returns null for offline players, so only online players are
            // added.
            if(!toggle && Bukkit.getPlayer(UUID.fromString(uuid))!=null){
                list.add(Bukkit.getPlayer(UUID.fromString(uuid)));
            }
        }

        return list;
    }

}
