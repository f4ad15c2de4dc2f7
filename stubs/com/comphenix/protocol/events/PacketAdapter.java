// Stand-in for ProtocolLib's PacketAdapter: a plugin's listener for the CHAT packets the server sends.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter {
    /**
     * Unlike ProtocolLib, keeps neither the plugin nor the packet types.
     */
    public PacketAdapter(JavaPlugin plugin, PacketType... types) {
    }

    public void onPacketSending(PacketEvent event) {
    }
}
