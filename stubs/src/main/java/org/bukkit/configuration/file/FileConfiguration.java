// Stand-in for the Bukkit API: a plug-in's config.yml, read over the defaults bundled in its jar.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Concrete and flat here: keys are top-level only, with no dotted paths into sections, while
 * Bukkit's FileConfiguration is abstract and YamlConfiguration follows nested paths.
 */
public class FileConfiguration {
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private boolean copyDefaults;

  /** The value set in the file, else the default, else null. */
  public String getString(String path) {
    Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
    return value == null ? null : value.toString();
  }

  public Options options() {
    return new Options();
  }

  public class Options {
    /** With copyDefaults on, save writes the defaults that the file lacks. */
    public Options copyDefaults(boolean value) {
      copyDefaults = value;
      return this;
    }
  }

  public void load(File file) throws IOException {
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        read(in, values);
      }
    }
  }

  public void loadDefaults(InputStream in) {
    read(in, defaults);
  }

  public void save(File file) throws IOException {
    Map<String, Object> saved = new LinkedHashMap<>();
    if (copyDefaults) {
      saved.putAll(defaults);
    }
    saved.putAll(values);
    file.getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      new Yaml(options).dump(saved, out);
    }
  }

  @SuppressWarnings("unchecked")
  private static void read(InputStream in, Map<String, Object> into) {
    Map<String, Object> read = (Map<String, Object>) new Yaml().load(in);
    if (read != null) {
      into.putAll(read);
    }
  }
}
