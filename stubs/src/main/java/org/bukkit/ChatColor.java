// Stand-in for the Bukkit API of a Minecraft server, written for this plug-in from its callers.
package org.bukkit;

public final class ChatColor {
    private ChatColor() {
    }

    /** The given char before a colour or format code becomes the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            // Unlike Bukkit, uppercase codes stay untranslated.
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00A7';
            }
        }
        return new String(chars);
    }
}
