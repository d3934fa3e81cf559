// Stand-in for the Bukkit API: top blocks at y 64 (65 at odd x), one liquid area.
package org.bukkit;

import org.bukkit.block.Block;

public class World
{
    private int[] liquid = {0, 0, -1, -1};

    public void setLiquid(int... area) { liquid = area; }
    public int getHighestBlockYAt(int x, int z) { return 64 + (x & 1); }

    public Block getHighestBlockAt(Location location)
    {
        double x = location.getX(), z = location.getZ();
        return new Block(liquid[0] <= x && x < liquid[2] + 1 && liquid[1] <= z && z < liquid[3] + 1);
    }
}
