// Stand-in for the Bukkit API: whoever types a command, the console or a player.
package org.bukkit.command;

public interface CommandSender {
  String getName();

  boolean hasPermission(String permission);

  void sendMessage(String message);
}
