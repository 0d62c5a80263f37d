// Stand-in for the Bukkit API's JavaPlugin: the server gives it its data folder, then enables it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private File dataFolder;

    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

}
