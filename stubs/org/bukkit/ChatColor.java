// Stand-in for Bukkit's ChatColor: as text, a colour is its code, '§' and the colour's character.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), DARK_RED('4'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
