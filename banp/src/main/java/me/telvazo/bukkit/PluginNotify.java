/*
 * Each join triggers a gold line built from the name and version in the description of the Main
 * instance passed to the constructor, so the text follows plugin.yml. The handler runs only for a
 * registered listener, and only after a login the server allowed.
 */
package me.telvazo.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Tells each player who joins which version of the plugin the server runs.
 */
public class PluginNotify implements Listener {
  public Main plugin;

  public PluginNotify(Main instance) {
    this.plugin = instance;
  }

  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event) {
    PluginDescriptionFile pdfFile = this.plugin.getDescription();
    event.getPlayer().sendMessage(ChatColor.GOLD + pdfFile.getName() + " Version " + pdfFile.getVersion() + " is enabled on this server!");
  }
}
