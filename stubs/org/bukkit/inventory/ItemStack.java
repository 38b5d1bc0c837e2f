// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Holds only enchantments, while Bukkit's ItemStack also has a material and amount.
 */
public record ItemStack(Map<Enchantment, Integer> getEnchantments) {
}
