// Stand-in for ProtocolLib's WrappedChatComponent: a chat message as Minecraft's JSON text.
package com.comphenix.protocol.wrappers;

public class WrappedChatComponent {
    private String json;

    public WrappedChatComponent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
