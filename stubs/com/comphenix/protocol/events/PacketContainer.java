// Stand-in for ProtocolLib's PacketContainer: a CHAT packet's chat components.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import java.util.Arrays;
import java.util.List;

public class PacketContainer {
    private final List<WrappedChatComponent> chatComponents;

    public PacketContainer(WrappedChatComponent... components) {
        chatComponents = Arrays.asList(components);
    }

    public StructureModifier<WrappedChatComponent> getChatComponents() {
        return new StructureModifier<>(chatComponents);
    }
}
