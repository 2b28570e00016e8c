// Stand-in for a Bukkit server: not a game server, only the host's part that lets the plug-in run.
// It loads one plug-in jar, logs players in, runs the commands they or the console type, keeps its
// ban list in banned-players.txt, and prints every message, broadcast and kick as a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is a class here, whereas Bukkit's Server is an interface; the login NAME and NAME: command
 * lines that run accepts are this class's own console forms.
 */
public class Server {
  private static final Logger LOG = Logger.getLogger("Minecraft");
  private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+):\\s*(.*)");

  private final File folder;
  private final PrintStream out;
  private final Map<String, Player> online = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private final Set<String> ops = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
  private final Set<String> banned = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
  private final PluginManager pluginManager = new PluginManager();
  private final CommandSender console = new CommandSender() {
    public String getName() {
      return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
      return true;
    }

    public void sendMessage(String message) {
      print("to CONSOLE: " + message);
    }
  };
  private JavaPlugin plugin;

  /** A server started in folder, printing to out; it becomes the one that Bukkit hands on. */
  public Server(File folder, PrintStream out) throws IOException {
    this.folder = folder;
    this.out = out;
    Bukkit.server = this;
    if (bannedFile().exists()) {
      for (String name : Files.readAllLines(bannedFile().toPath(), StandardCharsets.UTF_8)) {
        if (!name.trim().isEmpty()) {
          banned.add(name.trim());
        }
      }
    }
  }

  /** java -jar stubs.jar PLUGIN.jar: loads the plug-in, then reads console lines until stop or the end of input. */
  public static void main(String[] args) throws Exception {
    System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
    Server server = new Server(new File("").getAbsoluteFile(), new PrintStream(System.out, true, "UTF-8"));
    server.load(new File(args[0]));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while ((line = in.readLine()) != null && server.run(line)) {
    }
    server.stop();
  }

  /** Loads the plug-in from a jar or class folder and enables it. */
  public void load(File source) throws Exception {
    plugin = JavaPlugin.load(this, source);
    plugin.onEnable();
  }

  public void stop() {
    plugin.onDisable();
  }

  /** Runs one console line; false for stop. */
  public boolean run(String line) {
    line = line.trim();
    Matcher player = PLAYER_LINE.matcher(line);
    if (line.equals("stop")) {
      return false;
    } else if (line.startsWith("login ")) {
      login(line.substring(6).trim());
    } else if (line.startsWith("op ")) {
      String name = line.substring(3).trim();
      ops.add(name);
      print(name + " is op");
    } else if (player.matches()) {
      Player sender = getPlayer(player.group(1));
      if (sender == null) {
        print(player.group(1) + " is not online");
      } else {
        dispatch(sender, player.group(2));
      }
    } else if (!line.isEmpty()) {
      dispatch(console, line);
    }
    return true;
  }

  private void login(String name) {
    Player player = new Player(this, name);
    PlayerLoginEvent login = new PlayerLoginEvent(player);
    if (isBanned(name)) {
      login.setResult(PlayerLoginEvent.Result.KICK_BANNED);
      login.setKickMessage("You are banned from this server!");
    }
    pluginManager.callEvent(login);
    if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
      print(name + " refused: " + login.getKickMessage());
      return;
    }
    online.put(name, player);
    print(name + " joined");
    pluginManager.callEvent(new PlayerJoinEvent(player));
  }

  private void dispatch(CommandSender sender, String line) {
    String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
    PluginCommand command = plugin.getCommand(words[0]);
    if (command == null) {
      sender.sendMessage("Unknown command");
      return;
    }
    try {
      command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    } catch (RuntimeException e) {
      sender.sendMessage("An internal error occurred while attempting to perform this command");
      LOG.log(Level.SEVERE, "Could not run /" + line + " for " + sender.getName(), e);
    }
  }

  public File getFolder() {
    return folder;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  /** The online player of exactly that name, whatever its case, or null. */
  public Player getPlayer(String name) {
    return online.get(name);
  }

  public OfflinePlayer getOfflinePlayer(String name) {
    Player player = getPlayer(name);
    return player != null ? player : new OfflinePlayer(this, name);
  }

  /** A copy of the ban list, as players. */
  public Set<OfflinePlayer> getBannedPlayers() {
    Set<OfflinePlayer> players = new HashSet<>();
    for (String name : banned) {
      players.add(getOfflinePlayer(name));
    }
    return players;
  }

  public void broadcastMessage(String message) {
    print("to everyone: " + message);
  }

  public void kick(Player player, String message) {
    // Only drops the player and prints; no event fires, whereas Bukkit fires a PlayerKickEvent
    // that a listener can cancel.
    online.remove(player.getName());
    print(player.getName() + " kicked: " + message);
  }

  public boolean isOp(String name) {
    return ops.contains(name);
  }

  public boolean isBanned(String name) {
    return banned.contains(name);
  }

  public void setBanned(String name, boolean ban) {
    if (ban) {
      banned.add(name);
    } else {
      banned.remove(name);
    }
    try {
      Files.write(bannedFile().toPath(), banned, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void print(String line) {
    out.println(line);
  }

  private File bannedFile() {
    return new File(folder, "banned-players.txt");
  }
}
