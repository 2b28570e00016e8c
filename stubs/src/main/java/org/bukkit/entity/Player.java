// Stand-in for the Bukkit API: an online player, who may type commands; ops have every permission.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
  public Player(Server server, String name) {
    super(server, name);
  }

  public String getDisplayName() {
    return getName();
  }

  public void kickPlayer(String message) {
    server.kick(this, message);
  }

  public boolean hasPermission(String permission) {
    return server.isOp(getName());
  }

  public void sendMessage(String message) {
    server.print("to " + getName() + ": " + message);
  }
}
