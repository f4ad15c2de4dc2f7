/*
 * Masks swear words in the chat a player receives, but only for players who have switched the
 * filter on. onEnable loads players.yml, registers the swear command with CommandHandler and hooks
 * outgoing chat packets. For each packet bound to a player whose UUID maps to true, every chat
 * component's JSON is passed through returnCorrected. The word list lives under "swears" in
 * config.yml and the per-player switches under "players.<uuid>" in players.yml, and CommandHandler
 * shares both.
 */
package ralrolio.chatfilter;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChatFilter extends JavaPlugin{
    private ProtocolManager protocolManager;
    /**
     * Prefix placed before the plugin's replies in CommandHandler.
     */
    public String swearString = "[" + ChatColor.DARK_RED + "ToggleSwear" + ChatColor.WHITE + "] ";
    //yaml List file
    private File playersFile;
    private YamlConfiguration playersConfig;
    @Override
    public void onEnable(){
        playersFile = new File(getDataFolder().getAbsolutePath() + "/players.yml");
        // If players.yml does not exist yet, the loaded configuration is empty, so every player
        // starts with the filter off.
        playersConfig = YamlConfiguration.loadConfiguration(playersFile);
        // Writes the bundled config.yml only when no copy exists, so an edited word list survives
        // restarts.
        saveDefaultConfig();
        protocolManager = ProtocolLibrary.getProtocolManager();
        getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Debugger!");
        this.getCommand("swear").setExecutor(new CommandHandler(this));
        protocolManager.addPacketListener(new PacketAdapter(this, PacketType.Play.Server.CHAT) {
            @Override
            public void onPacketSending(PacketEvent event) {
            try {
                // Checked on every packet, so a toggle takes effect on the next message without a
                // restart.
                if (enabledForPlayer(event.getPlayer())) {
                    StructureModifier<WrappedChatComponent> chatComponents = event.getPacket().getChatComponents();
                    for (WrappedChatComponent component : chatComponents.getValues()) {
                        component.setJson(returnCorrected(component.getJson()));
                        chatComponents.write(0, component);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            }

        });
    }

    @Override
    public void onDisable(){

    }
    /**
     * getBoolean yields false for a UUID that was never written, so only players who turned the
     * filter on are filtered.
     */
    public boolean enabledForPlayer(Player player){
        FileConfiguration playersConfig = getPlayersConfig();
        String playerUUID = player.getUniqueId().toString();
        return playersConfig.getBoolean("players." + playerUUID);
    }
    //players file handling

    public FileConfiguration getPlayersConfig(){
        return playersConfig;
    }

    public void savePlayersConfig(){
        try {
            playersConfig.save(playersFile);
        } catch (IOException ex){
            ex.printStackTrace();
        }
    }
    //swear handling
    public List<String> swearList(){
        FileConfiguration config = getConfig();
        return config.getStringList("swears");
    }


    /**
     * Parses the component JSON and masks swears in the root's text and in each direct child of
     * its extra array, then returns the re-serialized root. The children added to parts are the
     * same objects the root holds, so editing them changes what toString emits. Deeper nesting
     * inside those children is not visited.
     */
    private String returnCorrected(String json){
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        JsonArray parts = new JsonArray();
        parts.add(jsonObject);
        if (jsonObject.has("extra")){
            parts.addAll(jsonObject.get("extra").getAsJsonArray());
        }
        for (JsonElement element : parts){
            if (element instanceof JsonObject && ((JsonObject)element).has("text")){
                JsonObject part = (JsonObject)element;
                String text = part.get("text").getAsString();
                // Each listed word is replaced, ignoring case, by as many asterisks as it has
                // characters: with "darn" listed, "Darn it, DARN" becomes "**** it, ****".
                // Pattern.quote keeps any regex characters in a word literal.
                for (String badWord : swearList()){
                    if (StringUtils.containsIgnoreCase(text, badWord)){
                        String repeat = StringUtils.repeat("*", badWord.length());
                        text = text.replaceAll("(?iu)" + Pattern.quote(badWord), repeat);
                    } 
                }
                part.addProperty("text", text);
            }
        }
        return jsonObject.toString();
    }
}
