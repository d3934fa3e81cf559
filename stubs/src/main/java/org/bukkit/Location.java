// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
    private final World world;
    private final double x, z;
    private double y;

    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setY(double y) { this.y = y; }
    /**
     * Gives the top block at this x and z, unlike Bukkit, which gives the block at this exact
     * location.
     */
    public Block getBlock() { return world.getHighestBlockAt(this); }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    @Override
    public boolean equals(Object other) { return other instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z; }
}
