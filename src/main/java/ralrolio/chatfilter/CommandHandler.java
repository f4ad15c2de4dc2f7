/*
 * Handles the swear command for players. toggle flips the caller's own flag in players.yml, add
 * and remove edit the lowercase word list under "swears" in config.yml, and reload re-reads
 * config.yml. Every change goes through the ChatFilter given to the constructor, which owns both
 * configurations and saves them to disk. toggle needs swear.admin or swear.user, and the other
 * subcommands need swear.admin.
 */
package ralrolio.chatfilter;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
    /**
     * Plugin that owns config.yml and players.yml; all reads and saves go through it.
     */
    private ChatFilter plugin;

    public CommandHandler(ChatFilter plugin) {
        this.plugin = plugin;
    }

    /**
     * Always returns true, so Bukkit never prints the command's usage text, and problems are
     * reported through chat messages instead. Non-player senders get a refusal. An unrecognised
     * subcommand falls through the switch and gets no reply.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player)sender;
            if (command.getLabel().equalsIgnoreCase("swear")) {
                if (args.length == 0) {
                    player.sendMessage("Provide a argument to use this command.");
                } else {
                    // Lowercasing the subcommand makes "/swear TOGGLE" behave like "/swear
                    // toggle".
                    switch(args[0].toLowerCase()) {
                        //Toggle chat filter
                        case "toggle":
                            if(sender.hasPermission("swear.admin") || sender.hasPermission("swear.user")) {
                                FileConfiguration playersConfig = plugin.getPlayersConfig();
                                // A key that was never set counts as off here, so the first toggle
                                // always turns the filter on and later toggles flip the stored
                                // value. Each branch saves players.yml at once, so the choice
                                // survives a restart.
                                String playerUUID = player.getUniqueId().toString();
                                //if they are on list
                                if (playersConfig.isSet("players." + playerUUID)) {
                                    //if enabled
                                    if (playersConfig.getBoolean("players." + playerUUID)) {
                                        player.sendMessage(plugin.swearString + "You disabled the chat filter");
                                        playersConfig.set("players." + playerUUID, false);
                                    } else {
                                        player.sendMessage(plugin.swearString + "You enabled the chat filter");
                                        playersConfig.set("players." + playerUUID, true);
                                    }
                                    plugin.savePlayersConfig();
                                } else {
                                    player.sendMessage(plugin.swearString + "You enabled the chat filter");
                                    playersConfig.set("players." + playerUUID, true);
                                    plugin.savePlayersConfig();
                                }
                            }
                            //no permission
                            else {
                                sender.sendMessage(plugin.swearString + ChatColor.RED + "You don't have permission to use this command");
                            }
                            break;
                        case "add":
                            if(sender.hasPermission("swear.admin")) {
                                // Re-reads config.yml first so that edits made on disk since the
                                // last load are kept and not overwritten by the save below.
                                plugin.reloadConfig();
                                FileConfiguration config = plugin.getConfig();
                                //check if there is a 2nd param
                                if (args.length == 2) {
                                    // Words are stored lowercased and the duplicate check uses the
                                    // lowercased argument, so "Darn" and "darn" count as one
                                    // entry, and the matching in ChatFilter ignores case anyway.
                                    // The changed list is written back with config.set before
                                    // saveConfig so that it reaches config.yml.
                                    List<String> swears = plugin.swearList();
                                    //check if word already existed
                                    if (!swears.contains(args[1].toLowerCase())) {
                                        player.sendMessage(plugin.swearString + "Added '" + ChatColor.GOLD + args[1] + ChatColor.WHITE + "' to swear list");
                                        swears.add(args[1].toLowerCase());
                                        config.set("swears", swears);
                                        plugin.saveConfig();
                                    } else {
                                        player.sendMessage(plugin.swearString + "'" + ChatColor.GOLD + args[1] + ChatColor.WHITE + "' already on swear list");
                                    }
                                    //no arguments
                                } else {
                                    // Shown for a missing word and for extra words alike, since
                                    // only exactly two arguments pass the check above.
                                    player.sendMessage(plugin.swearString + "Provide a word to add to the swear list");
                                    player.sendMessage(plugin.swearString + "usage: /swear add {word}");
                                }
                            }
                            //no permission
                            else {
                                sender.sendMessage(plugin.swearString + ChatColor.RED + "You don't have permission to use this command");
                            }
                            break;
                        case "remove":
                            if(sender.hasPermission("swear.admin")) {
                                plugin.reloadConfig();
                                FileConfiguration config = plugin.getConfig();
                                //check if there is a 2nd param
                                if (args.length == 2) {
                                    List<String> swears = plugin.swearList();
                                    //check if word is on the list
                                    if (swears.contains(args[1].toLowerCase())) {
                                        player.sendMessage(plugin.swearString + "Removed '" + ChatColor.GOLD + args[1] + ChatColor.WHITE + "' from swear list");
                                        // Removes only the first matching entry. The lookup uses
                                        // the lowercased argument, which matches how add stores
                                        // words.
                                        swears.remove(args[1].toLowerCase());
                                        config.set("swears", swears);
                                        plugin.saveConfig();
                                    } else {
                                        player.sendMessage(plugin.swearString + "'" + ChatColor.GOLD + args[1] + ChatColor.WHITE + "' not on swear list");
                                    }
                                    //no arguments
                                } else {
                                    // Shown whenever the argument count is not exactly two.
                                    player.sendMessage(plugin.swearString + "Provide a word to remove from the swear list");
                                    player.sendMessage(plugin.swearString + "usage: /swear remove {word}");
                                }
                            }
                            //no permission
                            else {
                                sender.sendMessage(plugin.swearString + ChatColor.RED + "You don't have permission to use this command");
                            }
                            break;
                        case "reload":
                            if(sender.hasPermission("swear.admin")) {
                                // Only config.yml is re-read, and players.yml stays as loaded in
                                // onEnable. ChatFilter reads the word list from the config for
                                // each chat part, so the reloaded words apply from the next
                                // message.
                                plugin.reloadConfig();
                                player.sendMessage(plugin.swearString + ChatColor.GREEN + "Plugin reloaded");
                            }
                            //no permission
                            else {
                                sender.sendMessage(plugin.swearString + ChatColor.RED + "You don't have permission to use this command");
                            }
                            break;
                    }
                }
            }
        }
        else {
            // Subcommands act on the sender's own UUID and reply through Player methods, so only
            // players may use them.
            sender.sendMessage(plugin.swearString + "You can't execute Commands for This plugin");
        }
        return true;
    }
}
