package me.telvazo.bukkit.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A list of names kept in a file, one name a line. Names are kept exactly as given, so the case
 * counts, and each name is kept once.
 */
public class ListStore {
  private final File storageFile;
  /**
   * Insertion order keeps the file's order, with names added later at the end, and a second add of
   * the same name changes nothing.
   */
  private final Set<String> values = new LinkedHashSet<String>();

  public ListStore(File file) {
    this.storageFile = file;
  }

  /**
   * Reads the names from the file. On the first start the file isn't there yet: it is created
   * empty, and the list stays empty.
   */
  public void load() {
    try {
      if (!this.storageFile.exists()) {
        this.storageFile.createNewFile();
      }
      // Lines are trimmed and blank ones dropped, so a name with spaces around it loads as the
      // bare name.
      for (String line : Files.readAllLines(this.storageFile.toPath(), StandardCharsets.UTF_8)) {
        if (!line.trim().isEmpty()) {
          this.values.add(line.trim());
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Writes the names back to the file, one a line.
   */
  public void save() {
    try {
      // Rewrites the whole file each time; an empty list leaves an empty file.
      Files.write(this.storageFile.toPath(), this.values, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public boolean contains(String value) {
    return this.values.contains(value);
  }

  public void add(String value) {
    this.values.add(value);
  }

  public void remove(String value) {
    this.values.remove(value);
  }
}
