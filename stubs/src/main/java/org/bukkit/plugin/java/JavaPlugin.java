// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
    Path configFile;
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

    /**
     * Gives null until reloadConfig runs, unlike Bukkit, which loads the config on first use.
     */
    public FileConfiguration getConfig() { return config; }

    public void reloadConfig()
    {
        try
        {
            config = new FileConfiguration(Files.exists(configFile) ? Files.readString(configFile) : "",
                new String(getClass().getResourceAsStream("/config.yml").readAllBytes()));
        }
        catch(IOException e) { throw new UncheckedIOException(e); }
    }

    public void saveConfig()
    {
        try
        {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, getConfig().saveToString());
        }
        catch(IOException e) { throw new UncheckedIOException(e); }
    }
}
