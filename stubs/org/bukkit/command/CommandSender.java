// Stand-in for Bukkit's CommandSender: the console or a player; the server prints what it is sent.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
    private final Server server;
    private final String name;
    private boolean op;

    public CommandSender(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        // Unlike Bukkit, ops also get permissions that default to false.
        return op || server.defaultPermissions.contains(permission);
    }

    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }
}
