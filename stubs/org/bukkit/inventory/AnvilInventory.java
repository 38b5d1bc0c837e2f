// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Viewers here are fixed CommandSenders; Bukkit's viewers are HumanEntity objects.
 */
public record AnvilInventory(List<CommandSender> getViewers) {
}
