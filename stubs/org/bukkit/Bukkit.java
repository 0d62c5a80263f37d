// Stand-in for the Bukkit API's static facade: hands each call on to the server that runs (server.ConsoleServer here).
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public final class Bukkit {

    private static Server server;

    /**
     * Replaces any server already set, unlike Bukkit, which throws.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static String getBukkitVersion() {
        return server.getBukkitVersion();
    }

    public static Command getPluginCommand(String name) {
        return server.getPluginCommand(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

}
