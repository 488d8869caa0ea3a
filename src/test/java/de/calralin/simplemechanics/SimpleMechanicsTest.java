/*
 * Tests the plug-in end to end: each test builds a Server on a fresh temporary folder, which loads
 * the plug-in and writes its YAML files, and then feeds it typed lines. The checks read the
 * messages each Player kept, the console output, and the files under plugins/SimpleMechanics.
 * Players are looked up by name through Bukkit's static methods, so a check must run while that
 * player is online. A restart is a second Server on the same folder, so saved settings and edited
 * texts carry over.
 */
package de.calralin.simplemechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.calralin.simplemechanics.files.messages.ErrorMessage;
import de.calralin.simplemechanics.files.messages.SuccessMessage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from plugin.yml on the stand-in server and drives it with typed lines.
 */
class SimpleMechanicsTest {
    /**
     * JUnit gives each test method a new empty folder, so no test sees another test's files.
     */
    @TempDir
    File folder;

    /**
     * Each call builds a new Server, which then serves Bukkit's static lookups; lines run in
     * order, so a player's commands must follow that player's join line.
     */
    private Server start(String... lines) throws ReflectiveOperationException {
        Server server = new Server(folder);
        for (String line : lines) {
            server.run(line);
        }
        return server;
    }

    /**
     * Reads the messages of the Player now online under that name; after a quit and a rejoin, this
     * is a new Player with an empty list.
     */
    private List<String> messages(String name) {
        return Bukkit.getPlayer(name).getMessages();
    }

    private File file(String name) {
        return new File(folder, "plugins/SimpleMechanics/" + name);
    }

    /**
     * Keys in saves.yml are the player's UUID and a dot, so the tests append a setting name;
     * Player derives the UUID from the name, so it is the same after a restart.
     */
    private String entry(String name) {
        return Bukkit.getPlayer(name).getUniqueId() + ".";
    }

    @Test
    void startWritesMessagesAndSaves() throws Exception {
        Server server = start();
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(file("messages.yml"));
        // Every constant's default text must be written under its section, keyed by the constant's
        // name.
        for (SuccessMessage message : SuccessMessage.values()) {
            assertEquals(message.getDefaultMessage(), messages.getString("Success_Messages." + message.name()));
        }
        for (ErrorMessage message : ErrorMessage.values()) {
            assertEquals(message.getDefaultMessage(), messages.getString("Error_Messages." + message.name()));
        }
        assertEquals(6, messages.getStringList("Helpmessage").size());
        assertTrue(file("saves.yml").exists());
        assertTrue(server.getConsoleMessages().contains("§8[§cSimpleMechanics§8] §bmessages.yml loaded successfully!"));
    }

    @Test
    void joinSetsUpThePlayerOnce() throws Exception {
        start("join Alice");
        YamlConfiguration saves = YamlConfiguration.loadConfiguration(file("saves.yml"));
        assertTrue(saves.getBoolean(entry("Alice") + "togglechat"));
        assertTrue(saves.getBoolean(entry("Alice") + "toggleDeathMsg"));
        assertEquals("", saves.getString(entry("Alice") + "IgnoreList"));

        // Toggling chat stores false, and the third start shows that joining again does not reset
        // it to true.
        start("join Alice", "Alice /togglechat").stop();
        start("join Alice");
        saves = YamlConfiguration.loadConfiguration(file("saves.yml"));
        assertFalse(saves.getBoolean(entry("Alice") + "togglechat"));
    }

    @Test
    void suicideKillsOncePerMinuteAndOnlyPlayers() throws Exception {
        // The first /suicide sends "Alice died" to both players and then the success line. The
        // second, within the minute, gets the spam line and returns false, so the server adds
        // "/suicide". The console is refused the same way.
        Server server = start("join Alice", "join Bob", "Alice /suicide", "Alice /suicide", "/suicide");
        assertEquals(List.of("Alice died", "§aSuccessfully done!", "§4Please don't spam", "/suicide"), messages("Alice"));
        assertEquals(List.of("Alice died"), messages("Bob"));
        assertEquals("/suicide", server.getConsoleMessages().get(server.getConsoleMessages().size() - 1));

        // The cooldown outlasts the rejoin: the new Player gets only the spam line and the usage
        // line.
        server.run("quit Alice");
        server.run("join Alice");
        server.run("Alice /suicide");
        assertEquals(List.of("§4Please don't spam", "/suicide"), messages("Alice"));
    }

    @Test
    void togglesFlipTheStoredValue() throws Exception {
        // Two togglechat calls cancel out and leave true, while one toggleDeathMsgs leaves false;
        // mixed-case labels work because the server lowercases them.
        start("join Alice", "Alice /togglechat", "Alice /toggleDeathMsgs", "Alice /togglechat");
        assertEquals(List.of("§aChatmessages are now §coff", "§aDeathmessages are now §coff", "§aChatmessages are now §aon"), messages("Alice"));
        YamlConfiguration saves = YamlConfiguration.loadConfiguration(file("saves.yml"));
        assertTrue(saves.getBoolean(entry("Alice") + "togglechat"));
        assertFalse(saves.getBoolean(entry("Alice") + "toggleDeathMsg"));
    }

    @Test
    void ignoreTogglesAndTurnsAwayBadTargets() throws Exception {
        // In order: ignore, then unignore, then the usage line for no argument. The offline name
        // is refused, and so is "alice", which finds Alice herself. Each refusal is followed by
        // "/ignore" from the false return.
        start("join Alice", "join Bob", "Alice /ignore Bob", "Alice /ignore Bob", "Alice /ignore", "Alice /ignore Carol", "Alice /ignore alice");
        assertEquals(List.of("§aSuccessfully §bignored §eBob", "§aSuccessfully §cunignored §eBob",
                "§7/§cignore §8<§ePlayer§8>", "/ignore",
                "§4This player is not online§7!", "/ignore",
                "§4You can't ignore yourself§7!", "/ignore"), messages("Alice"));
    }

    @Test
    void ignoreListAndHelpShowWhatIsStored() throws Exception {
        start("join Alice", "join Bob", "join Carol", "Alice /ignore Bob", "Alice /ignore Carol", "Alice /ignorelist", "Bob /ignorelist", "Bob /commands");
        // Index 2 follows the two ignore confirmations, and the names appear in the order they
        // were ignored.
        assertEquals("§eIgnore List§7: Bob, Carol", messages("Alice").get(2));
        // One ignore-list line plus the six help lines gives 7; index 4 is the fourth help line.
        assertEquals(7, messages("Bob").size());
        assertEquals("§eIgnore List§7: ", messages("Bob").get(0));
        assertEquals("§7/§atoggleDeathMsgs §8- §eToggles deathmessages for you", messages("Bob").get(4));
    }

    @Test
    void chatSkipsIgnoringPlayersAndPlayersWithChatOff() throws Exception {
        // Ignoring is one-way: Bob still sees his own line, but Alice does not. Carol, with chat
        // off, gets neither line, only the deactivated-chat notice, while her own line still
        // reaches Alice and Bob.
        start("join Alice", "join Bob", "join Carol", "Alice /ignore Bob", "Carol /togglechat", "Bob hello", "Carol hi");
        assertEquals(List.of("§aSuccessfully §bignored §eBob", "<Carol> hi"), messages("Alice"));
        assertEquals(List.of("<Bob> hello", "<Carol> hi"), messages("Bob"));
        assertEquals(List.of("§aChatmessages are now §coff", "§4You have deactivated chat"), messages("Carol"));
    }

    @Test
    void deathMessageReachesOnlyPlayersWithItOn() throws Exception {
        // Bob turned death messages off, so only Dana sees "Dana died".
        start("join Dana", "join Bob", "Bob /toggledeathmsgs", "Dana /suicide");
        assertEquals(List.of("Dana died", "§aSuccessfully done!"), messages("Dana"));
        assertEquals(List.of("§aDeathmessages are now §coff"), messages("Bob"));
    }

    @Test
    void restartKeepsSettingsAndEditedTexts() throws Exception {
        start("join Alice", "join Bob", "Alice /ignore Bob", "Alice /togglechat").stop();
        Path messages = file("messages.yml").toPath();
        // The replacement only matches if the file holds the default Ignore_List text in
        // single-quoted form; otherwise the file is unchanged and the last check fails.
        Files.writeString(messages, Files.readString(messages).replace("'&eIgnore List&7: '", "'&eIgnoring: '"));

        // Togglechat turning chat on shows that the off setting was kept, and "Bob hi" never
        // reaches Alice because she still ignores Bob.
        start("join Alice", "join Bob", "Alice /ignorelist", "Alice /togglechat", "Bob hi");
        assertEquals(List.of("§eIgnoring: Bob", "§aChatmessages are now §aon"), messages("Alice"));
    }
}
