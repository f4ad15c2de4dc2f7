// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and feeds it the lines
// "<name>: <text>" that players and the console type, commands ("/...") and chat.
package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final PrintStream out;
    public final Set<String> defaultPermissions = new HashSet<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, CommandSender> senders = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    public Server(File plugins, PrintStream out) throws Exception {
        this.out = out;
        senders.put("console", new CommandSender(this, "console"));
        getConsoleSender().setOp(true);
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new PluginCommand(name));
        }
        ConfigurationSection permissions = yml.getConfigurationSection("permissions");
        for (String name : permissions.getKeys(true)) {
            // A permission is granted to everyone here only when its default is literally true. A
            // default of op or not op grants nothing, unlike Bukkit, which gives such permissions
            // to operators or to non-operators.
            if (permissions.getBoolean(name + ".default")) {
                defaultPermissions.add(name);
            }
        }
        ProtocolLibrary.enable();
        plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(plugins, yml.getString("name")));
        plugin.onEnable();
    }

    public CommandSender getConsoleSender() {
        return senders.get("console");
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    private CommandSender sender(String name) {
        return senders.computeIfAbsent(name, n -> new Player(this, n));
    }

    public void handle(String line) {
        int colon = line.indexOf(": ");
        if (colon < 0) {
            return;
        }
        CommandSender sender = sender(line.substring(0, colon));
        String text = line.substring(colon + 2);
        if (!text.startsWith("/")) {
            // Chat goes only to players and the console prints none of it, unlike Bukkit, which
            // also logs chat on the console.
            for (CommandSender player : senders.values()) {
                if (player instanceof Player) {
                    player.sendMessage("<" + sender.getName() + "> " + text);
                }
            }
            return;
        }
        String[] args = text.substring(1).split(" ");
        PluginCommand command = commands.get(args[0]);
        if (command != null) {
            command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        } else if (args[0].equals("op") && args.length == 2) {
            sender(args[1]).setOp(true);
        } else {
            sender.sendMessage("Unknown command");
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }
}
