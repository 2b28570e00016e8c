/*
 * Kicks an online player named by the first argument and builds the kick text from any further
 * arguments plus the sender's name. Main creates one instance for the kickp command. Only senders
 * with banp.kick get past the first check. An unknown name or an empty argument list gets a reply
 * to the sender. Each argument count from one to fourteen has its own branch, so longer input
 * kicks no one.
 */
package me.telvazo.ban.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickP implements CommandExecutor {
	public Main plugin;

	public KickP(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// The lookup runs only when a name was given, so args[0] is never read from an empty
		// array.
		Player targetplayer = args.length > 0 ? Bukkit.getServer().getPlayer(
				args[0]) : null;
		// A missing permission or a different command name skips everything and returns false.
		if (sender.hasPermission("banp.kick")
				&& cmd.getName().equalsIgnoreCase("kickp")) {
			// An unknown name stops here with true, so the branches below see a non-null
			// targetplayer unless args is empty.
			if (args.length > 0 && targetplayer == null) {
				sender.sendMessage(args[0] + " is not online!");
				return true;
			}
			// With no arguments only this message is sent: no later branch matches, and control
			// reaches the final return.
			if (args.length == 0) {
				sender.sendMessage("You dident enter a player to kick");
			}
			// A lone name gives the generic text, e.g. "/kickp Steve" from Admin shows "You have
			// been kicked by Admin".
			if (args.length == 1) {
				targetplayer.kickPlayer("You have been kicked by "
						+ sender.getName());
			}
			// One reason word gets no "You have been kicked for" prefix: "/kickp Steve spam" from
			// Admin gives "spam by Admin".
			if (args.length == 2) {
				targetplayer.kickPlayer(args[1] + " by " + sender.getName());
			}
			// From here each branch joins args[1] through args[length-1] with single spaces, e.g.
			// "/kickp Steve bad words" gives "You have been kicked for bad words by Admin".
			if (args.length == 3) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " by " + sender.getName());
			}
			if (args.length == 4) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " by "
						+ sender.getName());
			}
			if (args.length == 5) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " by "
						+ sender.getName());
			}
			if (args.length == 6) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " by " + sender.getName());
			}
			if (args.length == 7) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " by " + sender.getName());
			}
			if (args.length == 8) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " by "
						+ sender.getName());
			}
			if (args.length == 9) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " by " + sender.getName());
			}
			if (args.length == 10) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " " + args[9] + " by " + sender.getName());
			}
			if (args.length == 11) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " " + args[9] + " " + args[10] + " by "
						+ sender.getName());
			}
			if (args.length == 12) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " " + args[9] + " " + args[10] + " "
						+ args[11] + " by " + sender.getName());
			}
			if (args.length == 13) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " " + args[9] + " " + args[10] + " "
						+ args[11] + " " + args[12] + " by " + sender.getName());
			}
			if (args.length == 14) {
				targetplayer.kickPlayer("You have been kicked for " + args[1]
						+ " " + args[2] + " " + args[3] + " " + args[4] + " "
						+ args[5] + " " + args[6] + " " + args[7] + " "
						+ args[8] + " " + args[9] + " " + args[10] + " "
						+ args[11] + " " + args[12] + " " + args[13] + " by "
						+ sender.getName());
			}
		}
		// Every path that reaches here returns false, which Bukkit answers with the command's
		// usage text if one is defined.
		return false;
	}
}
