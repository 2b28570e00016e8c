// Stand-in for the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, Object> yaml;

  @SuppressWarnings("unchecked")
  public PluginDescriptionFile(InputStream in) {
    this.yaml = (Map<String, Object>) new Yaml().load(in);
  }

  public String getName() {
    // A missing name gives "null" here; Bukkit refuses such a plugin.yml.
    return String.valueOf(yaml.get("name"));
  }

  public String getVersion() {
    return String.valueOf(yaml.get("version"));
  }

  public String getMain() {
    return String.valueOf(yaml.get("main"));
  }

  @SuppressWarnings("unchecked")
  public List<String> getAuthors() {
    return (List<String>) yaml.getOrDefault("authors", new ArrayList<String>());
  }

  /** Each command's name and its settings, such as usage. */
  @SuppressWarnings("unchecked")
  public Map<String, Map<String, Object>> getCommands() {
    return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", new LinkedHashMap<String, Object>());
  }
}
