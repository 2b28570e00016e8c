/*
 * Kicks an online player for the kickp command that Main registers. Unlike a ban, it writes
 * nothing to bannedPlayer or the server ban list, so the player can rejoin at once. The first
 * argument names the player and up to thirteen further words form the reason; the kick messages
 * carry no colour codes.
 */
package me.telvazo.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickP implements CommandExecutor {
    public Main plugin;

    public KickP(Main instance)
    {
        plugin = instance;
    }
	
	

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Null both when no argument is given and when no online player matches args[0].
		Player targetplayer = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
		
	    if (sender.hasPermission("banp.kick"))
	    {
	    	// Returning true here stops before any branch can call kickPlayer on null.
	    	if (args.length > 0 && targetplayer == null)
	    	{
	    		sender.sendMessage(args[0] + " is not online!");
	    		return true;
	    	}
	    	// No return: with zero arguments no later branch matches, and the method ends with
	    	// false.
	    	if (args.length == 0)
	    	{
	    		sender.sendMessage("You didnt enter a player to kick");
	    	}
	    	if (args.length == 1)
	    	{
				targetplayer.kickPlayer("You have been kicked by " + sender.getName());	
	    	}
	    	// With two arguments the message is the reason alone followed by the sender: "/kickp
	    	// Bob spamming" shows "spamming by <sender>", without the "You have been kicked for"
	    	// prefix of the longer forms.
	    	if (args.length == 2)
	    	{
				targetplayer.kickPlayer(args[1] + " by " + sender.getName());		
	    	}
	    	// From three arguments up, branch n joins args[1] to args[n-1] with single spaces.
	    	// Fourteen arguments give a 13-word reason, and fifteen or more match no branch, so
	    	// nobody is kicked.
	    	if (args.length == 3)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " by " + sender.getName());		
	    	}
	    	if (args.length == 4)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " by " + sender.getName());		
	    	}
	    	if (args.length == 5)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " by " + sender.getName());		
	    	}
	    	if (args.length == 6)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " by " + sender.getName());		
	    	}
	    	if (args.length == 7)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " by " + sender.getName());		
	    	}
	    	if (args.length == 8)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " by " + sender.getName());		
	    	}
	    	if (args.length == 9)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " by " + sender.getName());	
	    	}
	    	if (args.length == 10)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8]+ " " + args[9] + " by " + sender.getName());	
	    	}
	    	if (args.length == 11)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8]+ " " + args[9] + " " + args[10] + " by " + sender.getName());	
	    	}
	    	if (args.length == 12)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8]+ " " + args[9] + " " + args[10] + " " + args[11] + " by " + sender.getName());	
	    	}
	    	if (args.length == 13)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8]+ " " + args[9] + " " + args[10] + " " + args[11] + " " + args[12] + " by " + sender.getName());	
	    	}
	    	if (args.length == 14)
	    	{
				targetplayer.kickPlayer("You have been kicked for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8]+ " " + args[9] + " " + args[10] + " " + args[11] + " " + args[12] + " " + args[13] + " by " + sender.getName());	
	    	}
	    	
	    	
	    	
	    }
		// Reached on every path except the not-online return, including after a kick and when
		// banp.kick is missing, in which case nothing is sent.
		return false;
    }
}
