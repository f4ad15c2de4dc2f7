/*
 * Drives the ChatFilter plugin end to end through the stub server: each test types lines as
 * "<name>: <text>", reads what the server printed, and checks the YAML files the plugin writes in
 * its folder under a temporary directory. A fresh server is built before every test, and the same
 * setup lines run each time, so no state carries over between tests. say clears the captured
 * output before each batch, so a test's assertions see only the output of the lines it just sent.
 */
package ralrolio.chatfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatFilterTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(plugins.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
        // The op line gives alice the operator flag that the add, remove and reload tests rely on,
        // while bob and carol stay ordinary. A name becomes a player only once it has typed a
        // line, so bob and carol speak here to be among the players who receive later chat.
        say("console: /op alice", "bob: hi", "carol: hi");
    }

    private String say(String... lines) {
        // Clearing first keeps the returned text to what these lines produced, not the setup
        // chatter from start.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private String file(String name) throws Exception {
        return Files.readString(new File(plugins.getRoot(), "ChatFilter/" + name).toPath());
    }

    @Test
    public void toggleTurnsFilterOnThenOff() throws Exception {
        assertTrue(say("bob: /swear toggle").contains("You enabled the chat filter"));
        // The pattern needs exactly one entry under players, keyed by some non-blank id and set to
        // true, so a second entry for the same player would fail it.
        assertTrue(file("players.yml").matches("players:\\s+\\S+: true\\s*"));
        assertTrue(say("bob: /swear toggle").contains("You disabled the chat filter"));
        assertTrue(file("players.yml").matches("players:\\s+\\S+: false\\s*"));
    }

    @Test
    public void addKeepsWordInLowerCaseOnce() throws Exception {
        // The echo keeps the word as typed, with the sender's "[alice]" prefix and § colour codes,
        // while config.yml below must hold it lowercased as "darn".
        assertTrue(say("alice: /swear add Darn").contains("[alice] [§4ToggleSwear§f] Added '§6Darn§f'"));
        assertTrue(file("config.yml").matches("swears:\\s+- darn\\s*"));
        assertTrue(say("alice: /swear add darn").contains("already on swear list"));
        assertTrue(say("alice: /swear add").contains("usage: /swear add {word}"));
        assertTrue(say("bob: /swear add heck").contains("[bob] [§4ToggleSwear§f] §cYou don't have permission"));
        assertFalse(file("config.yml").contains("heck"));
    }

    @Test
    public void removeTakesListedWordOnly() throws Exception {
        say("alice: /swear add darn", "alice: /swear add heck");
        assertTrue(say("alice: /swear remove darn").contains("Removed"));
        assertTrue(file("config.yml").matches("swears:\\s+- heck\\s*"));
        assertTrue(say("alice: /swear remove darn").contains("not on swear list"));
    }

    @Test
    public void reloadReadsListFromDisk() throws Exception {
        say("alice: /swear add darn", "bob: /swear toggle");
        // The file is rewritten behind the plugin's back. After the reload, "darn" passes and
        // "heck" is starred, which shows that reload reads the list from disk. Bob's earlier
        // toggle is still in force.
        Files.writeString(new File(plugins.getRoot(), "ChatFilter/config.yml").toPath(), "swears: [heck]\n");
        assertTrue(say("alice: /swear reload").contains("Plugin reloaded"));
        assertTrue(say("carol: darn heck").contains("[bob] <carol> darn ****"));
    }

    @Test
    public void filterCensorsOnlyForPlayersWhoTurnedItOn() {
        say("alice: /swear add darn", "alice: /swear add fudge", "bob: /swear toggle");
        String chat = say("alice: oh Fudge, darn it");
        // Each match becomes as many stars as it has letters: "Fudge" gives five and "darn" gives
        // four. The capital F shows that matching ignores case, and carol, who never toggled, sees
        // the text unchanged.
        assertTrue(chat.contains("[bob] <alice> oh *****, **** it"));
        assertTrue(chat.contains("[carol] <alice> oh Fudge, darn it"));
    }

    @Test
    public void refusesConsoleAndMissingArgument() {
        // The stub server makes the console an operator, so this refusal does not come from a
        // missing permission.
        assertTrue(say("console: /swear toggle").contains("[console] [§4ToggleSwear§f] You can't execute"));
        assertTrue(say("bob: /swear").contains("[bob] Provide a argument to use this command."));
    }
}
