/*
 * Runs the Enchantlimiter plugin against the stub server: each test loads it with JavaPlugin.load,
 * passes it one table or anvil event, and checks the result. JUnit 4 builds a new instance for
 * each test, so every test gets its own nanoTime folder and an empty messages list.
 */
package me.tristan.enchantlimiter;

import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class EnchantlimiterTest {

    private final List<String> messages = new ArrayList<>();
    private final File folder = new File("target/plugins-" + System.nanoTime());

    @Test
    public void tableDropsOverMax() throws Exception {
        Map<Enchantment, Integer> enchants = new HashMap<>(Map.of(SHARPNESS, 4, UNBREAKING, 9));
        ((Enchantlimiter) JavaPlugin.load(folder)).onEnchantItem(new EnchantItemEvent(messages::add, enchants));
        // The handler must change the map it was given in place, removing SHARPNESS at level 4 and
        // keeping UNBREAKING at level 9.
        assertEquals(Map.of(UNBREAKING, 9), enchants);
    }

    @Test
    public void anvilClearsOverMax() throws Exception {
        PrepareAnvilEvent event = new PrepareAnvilEvent(new AnvilInventory(List.of(messages::add)),
                new ItemStack(Map.of(MENDING, 1)));
        ((Enchantlimiter) JavaPlugin.load(folder)).onPrepareAnvil(event);
        // A null result means the anvil output for the MENDING item was cleared.
        assertNull(event.getResult());
    }

    @Test
    public void reloadReadsFile() throws Exception {
        Enchantlimiter plugin = (Enchantlimiter) JavaPlugin.load(folder);
        // The file is overwritten after load has already enabled the plugin, so the new SHARPNESS
        // limit of 0 applies only after the reload command.
        Files.writeString(new File(folder, "EnchantLimiter/config.yml").toPath(), "blocked-enchantments:\n  SHARPNESS: 0\n");
        assertTrue(plugin.onCommand(messages::add, new org.bukkit.command.Command("enchantlimiterreload"), "enchantlimiter:enchantlimiterreload", null));
        Map<Enchantment, Integer> enchants = new HashMap<>(Map.of(SHARPNESS, 1));
        plugin.onEnchantItem(new EnchantItemEvent(messages::add, enchants));
        assertEquals(Map.of(), enchants);
        assertEquals(List.of("\u00a7aEnchantLimiter config reloaded!", "\u00a7cThat enchantment is not allowed!"), messages);
    }
}
