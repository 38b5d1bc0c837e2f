// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours exist here; Bukkit's ChatColor has many more.
     */
    RED, GREEN;

    @Override
    public String toString() {
        return this == RED ? "\u00a7c" : "\u00a7a";
    }
}
