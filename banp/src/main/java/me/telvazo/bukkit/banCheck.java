/*
 * Checks each login and refuses any player whose name is in the plugin's bannedplayer.yml list,
 * with a kick message that includes the BanAppealWebsite config value. Players who are not listed
 * are left to the server's normal handling.
 */
package me.telvazo.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class banCheck implements Listener {
  public Main plugin;

  public banCheck(Main instance) {
    this.plugin = instance;
  }

  @EventHandler(ignoreCancelled=true)
  public void onPlayerLogin(PlayerLoginEvent event) {
    String playername = event.getPlayer().getName();
    if (this.plugin.bannedPlayer.contains(playername)) {
      event.setKickMessage(ChatColor.GOLD + "[BanPlus] You Are Banned From This Server You Can Appeal At. "
        + this.plugin.getConfig().getString("BanAppealWebsite"));
      event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
    }
  }
}
