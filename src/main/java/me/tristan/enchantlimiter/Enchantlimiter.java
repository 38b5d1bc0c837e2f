/*
 * Limits enchantments on enchanting tables and anvils, using a map of enchantments to maximum
 * levels read from the plugin config. onEnable fills the map before registering the listeners, so
 * neither handler runs against an empty map at startup. The reload command rebuilds the same map
 * in place. Both handlers treat a stored level of 0 as blocking every level and any higher level
 * as a cap.
 */
package me.tristan.enchantlimiter;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Enchantlimiter extends JavaPlugin implements Listener {

    /**
     * Holds the highest allowed level per enchantment, where 0 means none allowed; both handlers
     * read it and loadBlockedEnchantments rewrites it.
     */
    private final Map<Enchantment, Integer> blockedEnchantments = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadBlockedEnchantments();
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("EnchantLimiter enabled with " + blockedEnchantments.size() + " blocked enchantments.");
    }

    private void loadBlockedEnchantments() {
        // Clearing first makes a reload drop entries removed from the config; with no section at
        // all the map stays empty and nothing is limited.
        blockedEnchantments.clear();
        if (!getConfig().isConfigurationSection("blocked-enchantments")) return;

        for (String key : getConfig().getConfigurationSection("blocked-enchantments").getKeys(false)) {
            // Keys are lowercased and looked up in the minecraft namespace, so "SHARPNESS" and
            // "sharpness" resolve alike; unresolved keys are only logged.
            Enchantment enchant = Enchantment.getByKey(NamespacedKey.minecraft(key.toLowerCase()));
            // A missing or non-numeric value falls back to 0, which blocks the enchantment
            // entirely.
            int level = getConfig().getInt("blocked-enchantments." + key, 0);
            if (enchant != null) {
                blockedEnchantments.put(enchant, level);
            } else {
                getLogger().warning("Unknown enchantment in config: " + key);
            }
        }
    }

    @EventHandler
    public void onEnchantItem(EnchantItemEvent event) {
        // Drop blocked enchantments (a max level of 0 blocks every level) from those being applied
        event.getEnchantsToAdd().entrySet().removeIf(entry -> {
            Enchantment enchant = entry.getKey();
            int level = entry.getValue();
            if (!blockedEnchantments.containsKey(enchant)) return false;

            int maxAllowed = blockedEnchantments.get(enchant);
            // With a max of 3, level 4 is removed and level 3 kept; one message is sent per
            // removed enchantment.
            if (level > maxAllowed || maxAllowed == 0) {
                event.getEnchanter().sendMessage(ChatColor.RED + "That enchantment is not allowed!");
                return true;
            }
            return false;
        });
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        AnvilInventory inv = event.getInventory();
        ItemStack result = event.getResult();
        // Without a result there is nothing to check.
        if (result == null) return;

        for (Map.Entry<Enchantment, Integer> entry : result.getEnchantments().entrySet()) {
            Enchantment enchant = entry.getKey();
            int level = entry.getValue();

            if (!blockedEnchantments.containsKey(enchant)) continue;

            int maxAllowed = blockedEnchantments.get(enchant);
            if (level > maxAllowed || maxAllowed == 0) {
                // The first over-limit enchantment clears the whole result, and the break stops
                // any repeat messages.
                event.setResult(null);
                if (inv.getViewers().size() > 0) {
                    inv.getViewers().forEach(viewer ->
                            viewer.sendMessage(ChatColor.RED + "You cannot apply that enchantment!"));
                }
                break;
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("enchantlimiterreload")) {
            // The file is re-read before the map is rebuilt, so the new limits take effect.
            reloadConfig();
            loadBlockedEnchantments();
            sender.sendMessage(ChatColor.GREEN + "EnchantLimiter config reloaded!");
            return true;
        }
        return false;
    }
}
