// Stand-in for the Bukkit API: only the members the plug-in calls, handed on to the running Server.
package org.bukkit;

public final class Bukkit {
  static Server server;

  private Bukkit() {
  }

  public static Server getServer() {
    return server;
  }

  public static void broadcastMessage(String message) {
    server.broadcastMessage(message);
  }

  public static OfflinePlayer getOfflinePlayer(String name) {
    return server.getOfflinePlayer(name);
  }
}
