/*
 * Bans an online player through the banp command and sets up the plugin at start. On enable it
 * logs the plugin's name, version and authors, writes the default config to disk, and hands
 * banpreload and kickp to BanPReload and KickP. banp gets no executor here, so Bukkit sends it to
 * this class's onCommand. That handler kicks the target with a gold message holding an optional
 * reason, the sender's name and the BanAppealWebsite config value, then marks the player banned,
 * logs the ban and broadcasts it. BanPReload reloads this same config, so a reload changes the
 * appeal text for later bans.
 */
package me.telvazo.ban.bukkit;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Single-space separator used between the later reason words; changing it alters every gap
	 * after args[4].
	 */
	public String space = " ";

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version "
				+ pdfFile.getVersion() + " Made By " + pdfFile.getAuthors()
				+ " has been enabled!");
		// copyDefaults(true) merges the defaults from the config bundled in the plugin jar into
		// the loaded config, and saveConfig writes the result, so keys such as BanAppealWebsite
		// exist on disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// getCommand returns null for a name not declared in plugin.yml, and setExecutor on null
		// then throws, so both names must be declared.
		getCommand("banpreload").setExecutor(new BanPReload(this));
		getCommand("kickp").setExecutor(new KickP(this));
	}

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
	}

	/**
	 * Receives only commands without their own executor, which after onEnable means banp; the name
	 * check below still filters the rest.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		Player targetplayer = args.length > 0 ? Bukkit.getServer().getPlayer(
				args[0]) : null;
		if (sender.hasPermission("banp.ban")
				&& cmd.getName().equalsIgnoreCase("banp")) {
			// An unknown name gets a red reply and returns true, so every branch below that reads
			// targetplayer sees a non-null player.
			if (args.length > 0 && targetplayer == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return true;
			}

			// With no name, only the red error is sent: no length branch matches, and the method
			// returns false.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED
						+ "ERROR: You Didnt Enter A Player!");
			}
			// Each length branch runs the same steps: read display and sender names, log, kick
			// with the gold message, call setBanned(true), then broadcast.
			if (args.length == 1) {
				// The broadcast uses the display name while the log line uses getName, so the two
				// may name the player differently.
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				// With no reason, Admin banning Steve gives "You have been banned by Admin you can
				// appeal at " followed by the BanAppealWebsite value.
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned by " + sender.getName()
						+ " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				// The ban flag is set after the kick; a banned player is refused on later joins.
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			// Reason words follow "banned for", e.g. "/banp Steve hacking" from Admin gives "You
			// have been banned for hacking by Admin you can appeal at ...".
			if (args.length == 2) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer
						.kickPlayer(ChatColor.GOLD + "You have been banned for "
								+ args[1] + " by " + sender.getName()
								+ " you can appeal at "
								+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			// From here the reason is args[1] through args[length-1], joined by one space taken
			// from " " literals or the space field.
			if (args.length == 3) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " by " + sender.getName() + " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 4) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " by " + sender.getName()
						+ " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);

			}
			if (args.length == 5) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + " by "
						+ sender.getName() + " You can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 6) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ " by " + sender.getName() + " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 7) {
				String playername = targetplayer.getDisplayName();
				String sendername = sender.getName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ " You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ space + args[6] + " by " + sender.getName()
						+ " You can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 8) {
				String sendername = sender.getName();
				String playername = targetplayer.getDisplayName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ " You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ space + args[6] + space + args[7] + " by "
						+ sender.getName() + " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 9) {
				String sendername = sender.getName();
				String playername = targetplayer.getDisplayName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ space + args[6] + space + args[7] + space + args[8]
						+ " by " + sender.getName() + " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 10) {
				String sendername = sender.getName();
				String playername = targetplayer.getDisplayName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ "You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ space + args[6] + space + args[7] + space + args[8]
						+ space + args[9] + " by " + sender.getName()
						+ " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			if (args.length == 11) {
				String sendername = sender.getName();
				String playername = targetplayer.getDisplayName();
				this.logger.info(targetplayer.getName() + " has been banned by "
						+ sender.getName());
				targetplayer.kickPlayer(ChatColor.GOLD
						+ " You have been banned for " + args[1] + " " + args[2]
						+ " " + args[3] + " " + args[4] + space + args[5]
						+ space + args[6] + space + args[7] + space + args[8]
						+ space + args[9] + space + args[10] + " by "
						+ sender.getName() + " you can appeal at "
						+ getConfig().getString("BanAppealWebsite"));
				targetplayer.setBanned(true);
				Bukkit.broadcastMessage(sendername + " has banned "
						+ playername);
			}
			// Twelve arguments get only a green reply, with no kick or ban; thirteen or more match
			// no branch and do nothing.
			if (args.length == 12) {
				sender.sendMessage(ChatColor.GREEN
						+ "Too Many Arguments, Kestrel77 was to lazy to do anymore!");
			}

		}

		// As in KickP, every path that reaches here returns false, including a finished ban.
		return false;

	}
}
