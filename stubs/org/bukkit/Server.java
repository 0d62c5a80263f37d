// Stand-in for the Bukkit API's Server: only the members that the plug-in and the core library reach.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Server {

    String getBukkitVersion();

    Command getPluginCommand(String name);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    CommandSender getConsoleSender();

}
