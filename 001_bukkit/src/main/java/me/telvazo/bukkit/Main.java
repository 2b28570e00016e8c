/*
 * Bans online players and turns banned names away at login. onEnable registers the banCheck
 * listener and the executors for the banpreload, unbanp and kickp commands. It then creates the
 * data folder, loads the bannedPlayer list from bannedplayer.yml and writes the default config.
 * onCommand bans a player: it adds the typed name to bannedPlayer and saves it, kicks the player
 * with an optional reason and the BanAppealWebsite value, sets the server ban flag and broadcasts.
 * bannedPlayer is shared state that banCheck reads on each login and UnbanP edits. It is assigned
 * only in onEnable, so commands and logins depend on onEnable having run.
 */
package me.telvazo.bukkit;

import java.io.File;
import java.util.logging.Logger;

import me.telvazo.bukkit.util.ListStore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	/**
	 * The server's shared "Minecraft" logger, so the enable, disable and ban lines land in the
	 * normal server log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	/**
	 * Names of banned players, persisted to bannedplayer.yml. It stays null until onEnable assigns
	 * it; banCheck reads it on every login, onCommand adds to it and UnbanP removes from it, and
	 * each change is followed by save().
	 */
	public ListStore bannedPlayer;
	
	/**
	 * Built at construction with this plugin, before onEnable runs; it only takes effect once
	 * onEnable registers it.
	 */
	public final banCheck bc = new banCheck(this);

	
	
	public void onEnable()
	{
		final PluginManager pm = this.getServer().getPluginManager();
		
		
        // From here banCheck receives PlayerLoginEvent and reads bannedPlayer, which is assigned
        // further down, so the list has to be loaded before a login reaches the listener.
        pm.registerEvents(bc, this);
		
		// Each of these command names has to be declared in the plugin's plugin.yml, since
		// getCommand returns null for an unknown name and setExecutor would then throw. Commands
		// of this plugin without an executor of their own go to onCommand below.
		getCommand("banpreload").setExecutor(new ReloadConfig(this));
		getCommand("unbanp").setExecutor(new UnbanP(this));
		getCommand("kickp").setExecutor(new KickP(this));
				

		final PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!" );

		// The data folder is created first because the list file sits inside it, at
		// plugins/<plugin name>/bannedplayer.yml.
		final String pluginFolder = this.getDataFolder().getAbsolutePath();
		(new File(pluginFolder)).mkdirs();
		bannedPlayer = new ListStore(new File(pluginFolder + File.separator + "bannedplayer.yml"));
		// Loaded once per enable; later changes are written back with save() as they happen.
		bannedPlayer.load();
		// copyDefaults(true) makes the defaults from the bundled config.yml part of the config, so
		// saveConfig writes missing keys such as BanAppealWebsite to disk; the kick messages and
		// banCheck read that key.
		this.getConfig().options().copyDefaults(true);
		saveConfig();

	}

	/**
	 * Only logs; the ban list needs no save here because every change to it is saved straight
	 * away.
	 */
	@Override
	public void onDisable()

	{
		final PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName()  + " has been disabled!" );

	}
    /**
     * Handles this plugin's commands that have no executor of their own; cmd and commandLabel are
     * never checked, so any such command bans. args[0] is the player name and any further words
     * are the reason.
     */
    public boolean onCommand(final CommandSender sender,final Command cmd, final String commandLabel,final String[] args) {
	// This is null when no argument is given, and also when Bukkit.getServer().getPlayer finds no
	// online match. An offline name is turned away before any ban branch runs.
	Player targetplayer = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
	    // Without banp.ban nothing is sent and false is returned.
	    if (sender.hasPermission("banp.ban"))
	    {
	    	
                // This early return is the only path that returns true, and it guarantees
                // targetplayer is non-null in every branch below that uses it.
                if (args.length > 0 && targetplayer == null) {
                    sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
                    return true;
                }
                // No return here: with zero arguments none of the length branches match, so
                // control falls through to return false.
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "ERROR: You Didnt Enter A Player!");
                }
                // Order in each ban branch: the typed name is added and saved first, so banCheck
                // already refuses that name when the kicked player reconnects; the display name is
                // read before kickPlayer so the broadcast can use it.
                if (args.length == 1) {
                        bannedPlayer.add(args[0]);
                        bannedPlayer.save();
                        String playername = targetplayer.getDisplayName();
                        String sendername = sender.getName();
                        this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                        targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                        // Besides our own list, the player is also put on the server's ban list.
                        // UnbanP lifts both.
                        targetplayer.setBanned(true);
                        Bukkit.broadcastMessage(sendername + " has banned " + playername);
                }
                // From two arguments on, words 1..n-1 form the reason. For example, "/banp Bob
                // x-ray hacks" gives "banned for x-ray hacks by <sender>".
                if (args.length == 2) {
                        bannedPlayer.add(args[0]);
                        bannedPlayer.save();
                        String playername = targetplayer.getDisplayName();
                        String sendername = sender.getName();
                        this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                        targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                        targetplayer.setBanned(true);
                        Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                
                }
                // Branches 3 to 11 differ only in how many reason words they join: branch n puts
                // args[1] to args[n-1] between "for" and "by", one space apart, so a call with 4
                // arguments gives a 3-word reason.
                if (args.length == 3) {
                            bannedPlayer.add(args[0]);
                            bannedPlayer.save();
                            String playername = targetplayer.getDisplayName();
                            String sendername = sender.getName();
                            this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                            targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                            targetplayer.setBanned(true);
                            Bukkit.broadcastMessage(sendername + " has banned " + playername);
                            
                }
                if (args.length == 4) {
                                bannedPlayer.add(args[0]);
                                bannedPlayer.save();
                                String playername = targetplayer.getDisplayName();
                                String sendername = sender.getName();
                                this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                                targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                                targetplayer.setBanned(true);
                                Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                                        
                }
                if (args.length == 5) {
                                bannedPlayer.add(args[0]);
                                bannedPlayer.save();
                                String playername = targetplayer.getDisplayName();
                                String sendername = sender.getName();
                                this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                                targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " by " + sender.getName() + " You can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                                targetplayer.setBanned(true);
                                Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                
                }
                if (args.length == 6) {
                                bannedPlayer.add(args[0]);
                                bannedPlayer.save();
                                String playername = targetplayer.getDisplayName();
                                String sendername = sender.getName();
                                this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                                targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                                targetplayer.setBanned(true);
                                Bukkit.broadcastMessage(sendername + " has banned " + playername);
                           
                }
                if (args.length == 7) {
                                bannedPlayer.add(args[0]);
                                bannedPlayer.save();
                                String playername = targetplayer.getDisplayName();
                                String sendername = sender.getName();
                                this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                                targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " by " + sender.getName() + " You can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                                targetplayer.setBanned(true);
                                Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                
                 }
                if (args.length == 8) {
                               bannedPlayer.add(args[0]);
                               bannedPlayer.save();
                               String sendername = sender.getName();
                               String playername = targetplayer.getDisplayName();
                               this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                               targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                               targetplayer.setBanned(true);
                               Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                
                 }
                if (args.length == 9) {
                               bannedPlayer.add(args[0]);
                               bannedPlayer.save();
                               String sendername = sender.getName();
                               String playername = targetplayer.getDisplayName();
                               this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                               targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                               targetplayer.setBanned(true);
                               Bukkit.broadcastMessage(sendername + " has banned " + playername);
                              
                 }
                if (args.length == 10) {
                               bannedPlayer.add(args[0]);
                               bannedPlayer.save();
                               String sendername = sender.getName();
                               String playername = targetplayer.getDisplayName();
                               this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                               targetplayer.kickPlayer(ChatColor.GOLD + "You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                               targetplayer.setBanned(true);
                               Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                
                }
                if (args.length == 11) {
                               bannedPlayer.add(args[0]);
                               bannedPlayer.save();
                               String sendername = sender.getName();
                               String playername = targetplayer.getDisplayName();
                               this.logger.info(targetplayer.getName() + " has been banned by " + sender.getName());
                               targetplayer.kickPlayer(ChatColor.GOLD + " You have been banned for " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9] + " " + args[10] + " by " + sender.getName() + " you can appeal at " + this.getConfig().getString("BanAppealWebsite"));
                               targetplayer.setBanned(true);
                               Bukkit.broadcastMessage(sendername + " has banned " + playername);
                                 
                }
                // Twelve arguments only sends a notice and bans nobody; thirteen or more match no
                // branch, so nothing is sent or stored.
                if (args.length == 12) {
                                sender.sendMessage(ChatColor.GREEN + "Too Many Arguments, Devsample was to lazy to do anymore!");
                                      
                                        }
                                 }
	    	// Every path that reaches here returns false, including successful bans; Bukkit
	    	// answers false by sending the sender the command's usage text from plugin.yml.
	    	return false;
	    }
	
}
