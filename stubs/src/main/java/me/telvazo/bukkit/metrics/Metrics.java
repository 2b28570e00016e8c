// Stand-in for the usage-stats client that the plug-in bundles: the stats server it reports to
// can't be had, so start() only logs what it would report.
package me.telvazo.bukkit.metrics;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
  private final JavaPlugin plugin;

  public Metrics(JavaPlugin plugin) throws IOException {
    this.plugin = plugin;
  }

  public boolean start() {
    PluginDescriptionFile description = plugin.getDescription();
    Logger.getLogger("Minecraft").info("Metrics would report " + description.getName() + " Version " + description.getVersion());
    return true;
  }
}
