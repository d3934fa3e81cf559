package me.randomtp.froggydood;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomTP extends JavaPlugin
{
    String prefix;
    HashMap<String, Long> cooldowns = new HashMap<>();

    @Override
    public void onEnable()
    {
        loadConfig();
    }

    @Override
    public void onDisable()
    {

    }

    public void loadConfig()
    {
        // Fills keys missing from config.yml with the bundled defaults and writes them to disk, so
        // the getInt lookups below find values.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(cmd.getName().equalsIgnoreCase("rtp"))
        {
            if(sender instanceof Player)
            {
                // Only "reload" is accepted as an argument. It is reached only by players, and any
                // other argument is refused without teleporting.
                if(args.length > 0)
                {
                    if(args[0].equalsIgnoreCase("reload"))
                    {
                        if(sender.hasPermission("randomtp.reload"))
                            reloadConfig();
                        else sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to use this command");
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.DARK_RED + "You have used too many arguments");
                    }
                    return true;
                }
                Player plr = (Player)sender;
                if(plr.hasPermission("randomtp.rtp")) //if player has permission to teleport, teleport them
                {
                    if(!plr.hasPermission("randomtp.override")) //if they do not have override mode on
                    {
                        // The vip cooldown replaces the default rather than adding to it.
                        int cooldownTime = getConfig().getInt("default-cooldown");
                        if(plr.hasPermission("randomtp.vip"))
                            cooldownTime = getConfig().getInt("vip-cooldown");
                        if(cooldowns.containsKey(plr.getName()))
                        {
                            Long secondsLeft = Utils.getSecondsLeft(cooldowns.get(plr.getName()), cooldownTime);

                            if(secondsLeft > 0)
                            {
                                plr.sendMessage(ChatColor.DARK_RED + "You have to wait " + ChatColor.RED + ChatColor.BOLD + secondsLeft + ChatColor.DARK_RED + " seconds before teleporting again");
                                return true;
                            }
                        }
                        // The timestamp is set before the teleport and is kept only in memory.
                        // Players with override are never recorded.
                        cooldowns.put(plr.getName(), System.currentTimeMillis());
                    }


                    Random rand = new Random();
                    Location oldLoc = plr.getLocation(); //get current location
                    Location newLoc = oldLoc.clone(); //clone current location
                    Block topBlock = plr.getWorld().getHighestBlockAt(newLoc);
                    // Both settings are halved and applied per axis. For example, max 1000 and min
                    // 200 give an offset of 100 to 500 on each of x and z, with a random sign.
                    int maxDist = getConfig().getInt("max-distance") / 2;
                    int minDist = getConfig().getInt("min-distance") / 2;
                    double xAdd = 0;
                    double zAdd = 0;
                    double x = 0;
                    double z = 0;
                    int count = 0;

                    // newLoc starts equal to oldLoc, so at least one try always runs. After three
                    // tries the player may still land on liquid.
                    while((topBlock.isLiquid() || newLoc.equals(oldLoc)) && count < 3) //while the block is liquid or the location is unchanged, up to three tries
                    {
                        count++;
                        xAdd = rand.nextDouble() * (maxDist - minDist) + minDist; //set a new x value
                        xAdd = rand.nextDouble() - 0.5 > 0 ? xAdd : -xAdd; //choose a side to place the final location
                        zAdd = rand.nextDouble() * (maxDist - minDist) + minDist; //set a new z value
                        zAdd = rand.nextDouble() - 0.5 > 0 ? zAdd : -zAdd; //choose a side to place the final location


                        x = oldLoc.getX() + xAdd; //add the offset to the x coordinate to teleport randomly
                        z = oldLoc.getZ() + zAdd; //add the offset to the z coordinate to teleport randomly

                        newLoc = new Location(plr.getWorld(), x, plr.getWorld().getHighestBlockYAt((int)Math.floor(x), (int)Math.floor(z)) - 1, z); //make new location
                        topBlock = newLoc.getBlock();
                    }

                    newLoc.setY(newLoc.getY() + 2); //move up so the player stands on top of the block
                    plr.teleport(newLoc); //teleport the player
                    // This sums the axis offsets rather than taking the straight-line distance.
                    int distance = (int)(Math.abs(xAdd) + Math.abs(zAdd)); //get the probable distance teleported
                    plr.sendMessage(ChatColor.GREEN + "Teleported you " + ChatColor.DARK_GREEN + ChatColor.BOLD + distance + ChatColor.GREEN + " blocks away");
                }
                else plr.sendMessage(ChatColor.DARK_RED + "You do not have permission to use this command"); //send player message
                return true;
            }
            else sender.sendMessage(ChatColor.DARK_RED + "You have to be a player to use this command"); //send message if not player
        }
        // This is reached for other commands and for non-player senders. Bukkit then shows the
        // command usage.
        return false;
    }

}
