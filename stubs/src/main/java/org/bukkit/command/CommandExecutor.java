// Stand-in for the Bukkit API: runs a command; false makes the server show the command's usage.
package org.bukkit.command;

public interface CommandExecutor {
  boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
