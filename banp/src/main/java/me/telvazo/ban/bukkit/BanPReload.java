/*
 * Handles the banpreload command: a sender with the banp.reload permission makes the plugin
 * re-read its config from disk, write it back, and get a gold confirmation naming the plugin.
 */
package me.telvazo.ban.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BanPReload implements CommandExecutor {
	public Main plugin;

	public BanPReload(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (sender.hasPermission("banp.reload")
				&& cmd.getName().equalsIgnoreCase("banpreload")) {
			plugin.reloadConfig();
			plugin.saveConfig();
			sender.sendMessage(ChatColor.GOLD
					+ plugin.getDescription().getName() + " Config Reloaded!");

		}

		return false;

	}
}
