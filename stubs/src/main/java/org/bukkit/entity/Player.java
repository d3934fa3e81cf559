// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
    private final String name;
    private Location location;

    public Player(String name, Location location, List<String> permissions) { super(permissions); this.name = name; this.location = location; }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }

    @Override
    public void sendMessage(String message) { super.sendMessage("[" + name + "] " + message); }

    /**
     * Unlike Bukkit, teleport prints the move to standard output and returns no result.
     */
    public void teleport(Location to)
    {
        System.out.println(name + " teleported to " + to.getX() + " " + to.getY() + " " + to.getZ());
        location = to;
    }
}
