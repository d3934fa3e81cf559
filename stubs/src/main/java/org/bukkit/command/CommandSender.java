// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class CommandSender
{
    private final List<String> permissions;

    public CommandSender(List<String> permissions) { this.permissions = permissions; }
    public void sendMessage(String message) { System.out.println(message); }
    /**
     * Checks only plain list membership, unlike Bukkit, where unset permissions fall back to
     * defaults such as operator status.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
