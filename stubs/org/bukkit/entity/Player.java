// Stand-in for Bukkit's Player: an offline-mode player, whose messages reach it as CHAT packets
// that pass ProtocolLib's packet listeners.
package org.bukkit.entity;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(Server server, String name) {
        super(server, name);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        PacketContainer packet = new PacketContainer(new WrappedChatComponent(
                "{\"extra\":[{\"text\":" + new JsonPrimitive(message) + "}],\"text\":\"\"}"));
        ProtocolLibrary.getProtocolManager().sendServerPacket(this, packet);
        JsonObject json = JsonParser.parseString(packet.getChatComponents().getValues().get(0).getJson()).getAsJsonObject();
        StringBuilder text = new StringBuilder(json.get("text").getAsString());
        for (JsonElement part : json.getAsJsonArray("extra")) {
            text.append(part.getAsJsonObject().get("text").getAsString());
        }
        super.sendMessage(text.toString());
    }
}
