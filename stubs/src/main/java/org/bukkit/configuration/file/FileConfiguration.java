// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<String, Object> values, defaults;
    private boolean copyDefaults;

    public FileConfiguration(String yaml, String defaultsYaml)
    {
        values = Objects.requireNonNullElse(new Yaml().load(yaml), new HashMap<>());
        defaults = new Yaml().load(defaultsYaml);
    }

    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) { copyDefaults = value; }

    public int getInt(String path)
    {
        // A value that is not a number gives 0 here, while Bukkit falls back to the default
        // instead.
        return values.getOrDefault(path, defaults.get(path)) instanceof Number n ? n.intValue() : 0;
    }

    public String saveToString()
    {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        return new Yaml().dumpAsMap(saved);
    }
}
