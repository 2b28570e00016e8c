/*
 * Handles /unbanp <name>. With banp.unban, it lifts a ban recorded either by the server's ban flag
 * or in bannedplayer.yml, and clears both, so neither the server nor banCheck keeps the player
 * out. getOfflinePlayer lets a player be unbanned while away. It returns true only after an unban;
 * a missing name, a name that is not banned, or a missing permission all return false.
 */
package me.telvazo.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanP implements CommandExecutor {
  public Main plugin;

  public UnbanP(Main instance) {
    this.plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    // No player name given
    if (args.length == 0) {
      return false;
    }
    OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
    if (commandLabel.equalsIgnoreCase("unbanp")) {
      if (sender.hasPermission("banp.unban")) {
        // Both lists are cleared when the server's ban flag is set or the name is in
        // bannedplayer.yml.
        if (target.isBanned() || this.plugin.bannedPlayer.contains(args[0])) {
          target.setBanned(false);
          Bukkit.getServer().getBannedPlayers().remove(target);
          this.plugin.bannedPlayer.remove(args[0]);
          // Saving immediately keeps bannedplayer.yml in step with memory, so the removal is
          // already on disk for a restart.
          this.plugin.bannedPlayer.save();
          sender.sendMessage(ChatColor.GOLD + args[0] + " has been unbanned!");
          return true;
        }
      }
      else {
        sender.sendMessage(ChatColor.RED + "You Do Not Have The Correct Permissions To Be Able To Do This Command! banp.unban");
      }
    }
    return false;
  }
}
