package me.telvazo.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /unbanp. It clears both the server ban and this plugin's stored name.
 */
public class UnbanP implements CommandExecutor {

    public Main plugin;

    public UnbanP(Main instance)
    {
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // No player name given
        if (args.length == 0)
        {
            return false;
        }
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
   
        if (sender.hasPermission("banp.unban"))
        {



                // A name that is only in bannedPlayer, with no server ban, is taken off the list too.
                if (target.isBanned() || plugin.bannedPlayer.contains(args[0])) //if the player is banned
                {
                	target.setBanned(false);
                	Bukkit.getBannedPlayers().remove(target);
                	// This removes the exact typed string, so the case has to match the entry that
                	// was added when banning.
                	plugin.bannedPlayer.remove(args[0]);
        			plugin.bannedPlayer.save();
        			sender.sendMessage(ChatColor.GOLD + args[0] + " has been unbanned!");
        			return true;
                }
                
        }
        return false;
    }
}
