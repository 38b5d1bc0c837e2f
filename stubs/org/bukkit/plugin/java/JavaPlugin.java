// Bukkit stand-in: the plugin base class, and a server that loads one plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    private String name;
    private File configFile;
    private YamlConfiguration config;

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("plugins"));
        // Each console line is a command label.
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String label = console.nextLine().trim();
            if (!plugin.onCommand(System.out::println, new Command(label), label, new String[0])) {
                System.out.println("Unknown command");
            }
        }
    }

    /**
     * Bukkit has no such method; a real server builds and enables the class named by plugin.yml's
     * main key itself.
     */
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"))
                .getDeclaredConstructor().newInstance();
        plugin.name = description.getString("name");
        plugin.configFile = new File(pluginsFolder, plugin.name + "/config.yml");
        plugin.onEnable();
        return plugin;
    }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reloadConfig() {
        // Unlike Bukkit, the bundled config.yml is not set as defaults here.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    public YamlConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
}
