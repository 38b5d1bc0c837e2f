// Bukkit stand-in.
package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;

/**
 * The enchanter here is any CommandSender; Bukkit's event gives a Player.
 */
public record EnchantItemEvent(CommandSender getEnchanter, Map<Enchantment, Integer> getEnchantsToAdd) {
}
