// Stand-in for ProtocolLib's ProtocolManager: passes each packet the server sends through the listeners, in order.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        for (PacketAdapter listener : listeners) {
            // Unlike ProtocolLib, ignores which packet types listeners named.
            listener.onPacketSending(new PacketEvent(receiver, packet));
        }
    }
}
