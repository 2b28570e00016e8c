// Stand-in for the Bukkit API: the base of a plug-in's main class, loaded from its jar as the server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
  private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private Server server;
  private URLClassLoader loader;
  private PluginDescriptionFile description;
  private File dataFolder;
  private FileConfiguration config;

  /**
   * Reads plugin.yml from the jar or class folder, creates the main class it names, and gives the
   * plug-in plugins/NAME/ under the server's folder. onEnable is the caller's to call.
   */
  public static JavaPlugin load(Server server, File source) throws Exception {
    // Takes a class folder as well as a jar, whereas Bukkit's plug-in loader only loads jar files.
    URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, JavaPlugin.class.getClassLoader());
    URL yml = loader.findResource("plugin.yml");
    if (yml == null) {
      throw new IOException(source + " holds no plugin.yml");
    }
    PluginDescriptionFile description;
    try (InputStream in = yml.openStream()) {
      description = new PluginDescriptionFile(in);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    plugin.server = server;
    plugin.loader = loader;
    plugin.description = description;
    plugin.dataFolder = new File(new File(server.getFolder(), "plugins"), description.getName());
    for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
      Object usage = command.getValue() == null ? null : command.getValue().get("usage");
      plugin.commands.put(command.getKey(), new PluginCommand(command.getKey(), usage == null ? "/<command>" : usage.toString(), plugin));
    }
    return plugin;
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    return false;
  }

  public Server getServer() {
    return server;
  }

  /** The command of that name in plugin.yml, whatever its case, or null. */
  public PluginCommand getCommand(String name) {
    return commands.get(name);
  }

  public PluginDescriptionFile getDescription() {
    return description;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig() {
    config = new FileConfiguration();
    try {
      config.load(new File(dataFolder, "config.yml"));
      URL defaults = loader.findResource("config.yml");
      if (defaults != null) {
        try (InputStream in = defaults.openStream()) {
          config.loadDefaults(in);
        }
      }
    } catch (IOException e) {
      Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not load config.yml of " + description.getName(), e);
    }
  }

  public void saveConfig() {
    try {
      getConfig().save(new File(dataFolder, "config.yml"));
    } catch (IOException e) {
      Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config.yml of " + description.getName(), e);
    }
  }
}
