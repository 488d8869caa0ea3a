// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();
}
