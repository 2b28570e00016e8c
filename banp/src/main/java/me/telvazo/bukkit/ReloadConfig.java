/*
 * Handles /banpreload. A sender with banp.reload makes the plugin re-read config.yml, so a changed
 * BanAppealWebsite shows up in later ban and login messages, and gets a confirmation. Other
 * senders get a permission message. The method returns false on every path, including success.
 */
package me.telvazo.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadConfig implements CommandExecutor {
  public Main plugin;

  public ReloadConfig(Main instance) {
    this.plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (commandLabel.equalsIgnoreCase("banpreload")) {
      if (sender.hasPermission("banp.reload")) {
        this.plugin.reloadConfig();
        sender.sendMessage(ChatColor.GREEN + this.plugin.getDescription().getName() + " has been reloaded!");
      } else {
        sender.sendMessage(ChatColor.RED + "You Do Not Have The Correct Permissions To Be Able To Do This Command! banp.reload");
      }
    }
    return false;
  }
}
