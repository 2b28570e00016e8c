// Stand-in for the Bukkit API: the colours the plug-in uses, printed as their colour codes.
package org.bukkit;

public enum ChatColor {
  /**
   * Only three colours, unlike Bukkit, which defines them all.
   */
  GREEN('a'), RED('c'), GOLD('6');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00A7" + code;
  }
}
