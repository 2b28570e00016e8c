/*
 * Refuses logins by names on the plugin's bannedPlayer list. onPlayerLogin checks the joining
 * player's name against the list and sets a KICK_BANNED result whose message carries the
 * configured appeal address. Main registers it in onEnable, and ignoreCancelled skips events that
 * are already cancelled.
 */
package me.telvazo.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * PlayerLoginEvent listener
 *
 */
public class banCheck implements Listener {

    public Main plugin;

    public banCheck(Main instance)
    {
        plugin = instance;
    }

    @EventHandler(ignoreCancelled=true)
    public void onPlayerLogin(final PlayerLoginEvent event) {
        final String playername = event.getPlayer().getName();


        if (plugin.bannedPlayer.contains(playername)) {
                event.setKickMessage(ChatColor.GOLD + "[BanPlus] You Are Banned From This Server You Can Appeal At " + plugin.getConfig().getString("BanAppealWebsite"));
                event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
        }
    }   
            
}
