// Stand-in for Bukkit's Player: an offline-mode player, whose messages reach it as CHAT packets of
// one JSON text component that pass ProtocolLib's packet listeners.
package org.bukkit.entity;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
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
        PacketContainer packet = new PacketContainer(new WrappedChatComponent("{\"text\":" + new JsonPrimitive(message) + "}"));
        ProtocolLibrary.getProtocolManager().sendServerPacket(this, packet);
        String json = packet.getChatComponents().getValues().get(0).getJson();
        super.sendMessage(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
    }
}
