// Stand-in for the Minecraft server: loads a plug-in and runs the console lines in the README.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StubServer
{
    public static void main(String[] args) throws Exception
    {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StubServer.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getConstructor().newInstance();
        plugin.configFile = Path.of("plugins", (String)description.get("name"), "config.yml");
        plugin.reloadConfig();
        plugin.onEnable();
        Map<String, Map<String, String>> commands = (Map)description.get("commands");
        World world = new World();
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null;)
        {
            List<String> words = List.of(line.split(" "));
            boolean as = words.get(0).equals("as");
            CommandSender sender = as ? players.get(words.get(1)) : new CommandSender(List.of());
            String name = words.get(as ? 2 : 0);
            String[] rest = words.subList(as ? 3 : 1, words.size()).toArray(new String[0]);
            // The join and water commands are handled by this stub alone; a Minecraft server has
            // no such console commands.
            if(name.equals("join"))
                players.put(rest[0], new Player(rest[0], new Location(world, 0.5, 65, 0.5), List.of(rest).subList(1, rest.length)));
            else if(name.equals("water"))
                world.setLiquid(Arrays.stream(rest).mapToInt(Integer::parseInt).toArray());
            else if(!commands.containsKey(name))
                sender.sendMessage("Unknown command");
            else if(!plugin.onCommand(sender, new Command(name), name, rest))
                sender.sendMessage(commands.get(name).get("usage").replace("<command>", name));
        }
    }
}
