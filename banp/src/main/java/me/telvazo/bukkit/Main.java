/*
 * Lets senders with banp.ban ban an online player by name, keeping those names in bannedplayer.yml
 * through a ListStore, and wires up the companion pieces for the banpreload, unbanp and kickp
 * commands and the login check. onEnable registers the banCheck listener and the command
 * executors, creates the data folder, loads the stored list, writes the config and starts metrics.
 * The /banp command has no executor of its own, so it falls through to this class's onCommand. The
 * bannedPlayer field is shared state: this class adds and saves names, UnbanP removes them, and
 * banCheck reads it on each login, so it must be loaded before any of them run.
 */
package me.telvazo.bukkit;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import me.telvazo.bukkit.metrics.Metrics;
import me.telvazo.bukkit.util.ListStore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Writes through the logger named "Minecraft", so messages appear alongside the server's own
	 * console output.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Null until onEnable loads it from disk. It is read by banCheck at login and changed by this
	 * class and by UnbanP.
	 */
	public ListStore bannedPlayer;
	/**
	 * Built during field initialisation with this plugin as its owner, so the same instance can be
	 * registered as a listener in onEnable.
	 */
	public final banCheck bc = new banCheck(this);

	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(bc, this);
		this.getCommand("banpreload").setExecutor(new ReloadConfig(this));
		this.getCommand("unbanp").setExecutor(new UnbanP(this));
		this.getCommand("kickp").setExecutor(new KickP(this));
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!");
		String pluginFolder = this.getDataFolder().getAbsolutePath();
		// The data folder is created first because the ListStore file lives inside it. mkdirs does
		// nothing when the folder already exists.
		new File(pluginFolder).mkdirs();
		this.bannedPlayer = new ListStore(new File(pluginFolder + File.separator + "bannedplayer.yml"));
		// Fills the list from bannedplayer.yml. The executors and listener registered above read
		// it only when they are later invoked.
		this.bannedPlayer.load();
		// copyDefaults(true) followed by saveConfig writes the bundled default keys into
		// config.yml. BanAppealWebsite, read for every ban and login message, comes from this
		// config.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		this.getServer().getPluginManager().registerEvents(new PluginNotify(this), this);
		// A failure to start metrics is only printed to standard output, and enabling carries on.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			System.out.println("Failed to submit the stats :-(");
		}
	}

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
	}

	/**
	 * Handles /banp. args[0] names the target and args[1] to args[10] form an optional reason.
	 * Each argument count from 1 to 11 has its own branch that stores the name, saves, logs,
	 * kicks, sets the server ban flag and broadcasts, differing only in how many reason words go
	 * into the kick message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Resolved once, up front. getPlayer looks only at online players and returns null when
		// none matches, and the length check keeps args[0] from being read on an empty array.
		Player targetplayer = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
		if (commandLabel.equalsIgnoreCase("banp")) {	
			if (sender.hasPermission("banp.ban")) {
				// An offline target ends the command here, before anything is stored.
				if (args.length > 0 && targetplayer == null) {
					sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
					return true;
				}
				// Every branch below tests an exact length, so with no arguments only this message
				// is sent.
				if (args.length == 0) {
					sender.sendMessage(ChatColor.RED + "ERROR: You Didnt Enter A Player!");
				}
				// A bare name bans with no reason. The name is stored exactly as typed in args[0],
				// not as the resolved player's name, and is saved straight away so the ban
				// persists on disk.
				if (args.length == 1) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					// targetplayer cannot be null here because an offline target has already
					// returned. The display name is read before the kick so it can be used in the
					// broadcast.
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(
							ChatColor.GOLD + "You have been banned by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					// Marks the player banned in the server's own list as well. unbanp clears both
					// this flag and the stored name.
					targetplayer.setBanned(true);
					// The broadcast uses the display name captured above, while the log line uses
					// the account name.
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				// args[1] onward is the reason, joined with single spaces. Example: "/banp Steve
				// griefing spawn" kicks with "You have been banned for griefing spawn by <sender>
				// ...".
				if (args.length == 2) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(
							ChatColor.GOLD + "You have been banned for " + args[1] + " by " + sender.getName()
									+ " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 3) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(
							ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " by " + sender.getName() + " you can appeal at "
									+ this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 4) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " by " + sender.getName() + " you can appeal at "
							+ this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 5) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " by " + sender.getName() + " You can appeal at "
							+ this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 6) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " by " + sender.getName()
							+ " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				// The branches up to length 11 follow the same pattern, each adding one more
				// argument to the reason. A reason of n words needs the branch for length n + 1,
				// so a ten-word reason is handled by the length 11 branch.
				if (args.length == 7) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String playername = targetplayer.getDisplayName();
					String sendername = sender.getName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " by "
							+ sender.getName() + " You can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 8) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String sendername = sender.getName();
					String playername = targetplayer.getDisplayName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " by "
							+ sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 9) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String sendername = sender.getName();
					String playername = targetplayer.getDisplayName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " "
							+ args[8] + " by " + sender.getName() + " you can appeal at "
							+ this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 10) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String sendername = sender.getName();
					String playername = targetplayer.getDisplayName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " "
							+ args[8] + " " + args[9] + " by " + sender.getName() + " you can appeal at "
							+ this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				if (args.length == 11) {
					this.bannedPlayer.add(args[0]);
					this.bannedPlayer.save();
					String sendername = sender.getName();
					String playername = targetplayer.getDisplayName();
					this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
					targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2]
							+ " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " "
							+ args[8] + " " + args[9] + " " + args[10] + " by " + sender.getName()
							+ " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
					targetplayer.setBanned(true);
					Bukkit.broadcastMessage(sendername + " has banned " + playername);
				}
				// Exactly 12 arguments, which is an 11-word reason, gets only this reply and no
				// ban. Longer commands match no branch at all.
				if (args.length == 12) {
					sender.sendMessage(ChatColor.GREEN + "Too Many Arguments, Try Making The Ban Reason Shorter!");
				}

			} else {
				// Senders without banp.ban get this reply whatever arguments they gave.
				sender.sendMessage(ChatColor.RED + "You Do Not Have The Right Permission To Do This Command! banp.ban");
			}
		}
		// Reached by every path except the offline-target return above.
		return false;
	}
}
