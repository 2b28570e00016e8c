/*
 * Drives the plug-in end to end through the Server class. Before each test, a new server starts in
 * a JUnit temporary folder with its output captured in a byte buffer, and the plug-in is loaded
 * and enabled from target/classes, so the main classes and plugin.yml must be built first. Each
 * test feeds console lines through run and checks the printed lines, or reads the plug-in's files
 * under plugins/BanP. A restart is modelled by server.stop followed by start in the same folder,
 * which keeps the files but builds a new server and plug-in.
 */
package me.telvazo.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plug-in, run through the stand-in server: plugin.yml, Main.onEnable and the
 * executors as the server joins them, in a fresh working folder.
 */
public class BanPTest {
  /**
   * The appeal address the default config.yml holds: the first test checks the written config
   * against it, and the kick and refusal lines end with it.
   */
  private static final String SITE = "www.example.com/appeal";
  /**
   * Server.login prints NAME refused: and then the kick message; this message differs from the
   * server's own, so the plug-in has set it. Tests append SITE to get the whole line.
   */
  private static final String REFUSED = "Bob refused: \u00A76[BanPlus] You Are Banned From This Server You Can Appeal At. ";

  @TempDir
  File folder;
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private Server server;

  @BeforeEach
  void start() throws Exception {
    // Autoflush puts every line in the buffer by the time run returns; the constructor also reads
    // banned-players.txt from the folder and makes this server the one Bukkit hands out.
    server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
    // The path is relative to the working directory; onEnable runs here, which is what writes
    // config.yml and bannedplayer.yml into the temporary folder.
    server.load(new File("target/classes"));
  }

  /** Runs console lines and gives what the server printed for them, a line each. */
  private List<String> run(String... lines) {
    // Drops output from onEnable and earlier calls, so the result holds only these lines.
    printed.reset();
    for (String line : lines) {
      server.run(line);
    }
    // \R matches any line break, so the platform separator of println doesn't matter; with nothing
    // printed, the list is one empty string, since splitting "" gives [""].
    return Arrays.asList(new String(printed.toByteArray(), StandardCharsets.UTF_8).split("\\R"));
  }

  private File dataFile(String name) {
    return new File(folder, "plugins/BanP/" + name);
  }

  private List<String> banned() throws IOException {
    return Files.readAllLines(dataFile("bannedplayer.yml").toPath());
  }

  @Test
  void enableWritesConfigAndBanList() throws IOException {
    // Only the first line is compared, so keys written after it don't matter.
    assertEquals("BanAppealWebsite: " + SITE, Files.readAllLines(dataFile("config.yml").toPath()).get(0));
    assertTrue(dataFile("bannedplayer.yml").exists());
  }

  @Test
  void joiningPlayerGetsTheNotice() {
    assertTrue(run("login Bob").contains("to Bob: \u00A76BanP Version 1.0 is enabled on this server!"));
  }

  @Test
  void banKicksBroadcastsStoresAndRefusesLogin() throws IOException {
    // Bob logs in first because banp on a name that is not online only replies, as the last test
    // shows.
    List<String> out = run("login Bob", "banp Bob griefing spawn");
    // The two reason words griefing and spawn come back joined by one space.
    assertTrue(out.contains("Bob kicked: \u00A76You have been banned for griefing spawn by CONSOLE you can appeal at " + SITE));
    assertTrue(out.contains("to everyone: CONSOLE has banned Bob"));
    assertEquals(Arrays.asList("Bob"), banned());
    assertTrue(run("login Bob").contains(REFUSED + SITE));
  }

  @Test
  void banSurvivesRestart() throws Exception {
    // stop runs onDisable; start then builds a new server and plug-in over the same folder, so the
    // refused login shows that the ban was read back from disk.
    run("login Bob", "banp Bob");
    server.stop();
    start();
    assertTrue(run("login Bob").contains(REFUSED + SITE));
  }

  @Test
  void kickWithOneWordAndWithSeveral() {
    // One reason word gives the bare reason, while three give the longer "You have been kicked
    // for" text, so the plug-in treats the counts differently.
    assertTrue(run("login Bob", "kickp Bob spam").contains("Bob kicked: spam by CONSOLE"));
    // Bob logs in again because the kick above took him off the online list.
    assertTrue(run("login Bob", "kickp Bob too much spam").contains("Bob kicked: You have been kicked for too much spam by CONSOLE"));
    // Dave never logged in.
    assertTrue(run("kickp Dave spam").contains("to CONSOLE: Dave is not online!"));
  }

  @Test
  void unbanLetsThePlayerBackIn() throws Exception {
    run("login Bob", "banp Bob");
    assertTrue(run("unbanp Bob").contains("to CONSOLE: \u00A76Bob has been unbanned!"));
    assertTrue(banned().isEmpty());
    // Server prints "joined" only when the login event ends ALLOWED.
    assertTrue(run("login Bob").contains("Bob joined"));
    // A name on the plug-in's list alone, with no server ban, is lifted as well.
    server.stop();
    // Written while the plug-in is stopped, so start reads the list afresh; the server's own ban
    // list has no Carol.
    Files.write(dataFile("bannedplayer.yml").toPath(), "Carol\n".getBytes(StandardCharsets.UTF_8));
    start();
    assertTrue(run("unbanp Carol").contains("to CONSOLE: \u00A76Carol has been unbanned!"));
    assertTrue(run("login Carol").contains("Carol joined"));
  }

  @Test
  void reloadReadsTheEditedConfig() throws IOException {
    // The edit goes to disk without a restart, so only banpreload can make the kick message below
    // show the new address.
    Files.write(dataFile("config.yml").toPath(), "BanAppealWebsite: appeal.test\n".getBytes(StandardCharsets.UTF_8));
    assertTrue(run("banpreload").contains("to CONSOLE: \u00A7aBanP has been reloaded!"));
    // With no reason words, the "for ..." part is left out of the kick message.
    assertTrue(run("login Bob", "banp Bob").contains("Bob kicked: \u00A76You have been banned by CONSOLE you can appeal at appeal.test"));
  }

  @Test
  void playerWhoIsNotOpGetsPermissionRepliesAndNothingHappens() throws IOException {
    // Alice is never made op, so Player.hasPermission gives false for her.
    run("login Alice", "login Bob", "banp Bob");
    // Bob's login is refused, so Alice's commands aim at a player who is not online.
    List<String> out = run("login Bob", "Alice: banp Bob", "Alice: unbanp Bob", "Alice: banpreload");
    assertTrue(out.contains("to Alice: \u00A7cYou Do Not Have The Right Permission To Do This Command! banp.ban"));
    assertTrue(out.contains("to Alice: \u00A7cYou Do Not Have The Correct Permissions To Be Able To Do This Command! banp.unban"));
    assertTrue(out.contains("to Alice: \u00A7cYou Do Not Have The Correct Permissions To Be Able To Do This Command! banp.reload"));
    // Nothing was lifted: the list still holds Bob, and his login is still refused.
    assertEquals(Arrays.asList("Bob"), banned());
    assertTrue(out.contains(REFUSED + SITE));
  }

  @Test
  void wrongArgumentCountsBanNobody() throws IOException {
    assertTrue(run("banp").contains("to CONSOLE: \u00A7cERROR: You Didnt Enter A Player!"));
    // Eleven reason words, twelve arguments with the name, pass the plug-in's limit; this test
    // doesn't fix where the limit lies.
    List<String> out = run("login Bob", "banp Bob a b c d e f g h i j k");
    assertTrue(out.contains("to CONSOLE: \u00A7aToo Many Arguments, Try Making The Ban Reason Shorter!"));
    assertFalse(out.stream().anyMatch(line -> line.startsWith("Bob kicked")));
    assertTrue(banned().isEmpty());
    // The usage line is the only output, so no error text comes before it.
    assertEquals(Arrays.asList("to CONSOLE: /unbanp <player>"), run("unbanp"));
  }

  @Test
  void banOfANameNotOnlineIsTurnedAway() throws IOException {
    // The reply is the only line printed, and the list stays empty.
    assertEquals(Arrays.asList("to CONSOLE: \u00A7cCarol is not online!"), run("banp Carol"));
    assertTrue(banned().isEmpty());
  }
}
