/*
 * Binds the plugin's commands to executors. "sell" gets the dispatcher, and "sellhand" and
 * "sellinv" are each given a CMDAliase built from "sell hand" and "sell inv".
 */
package br.com.quavifen.bettersellhand.commands;

import br.com.quavifen.evernifecore.commands.misc.CMDAliase;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandRegisterer {

    /**
     * Each of the three names must be declared as a command of the plugin; otherwise getCommand
     * returns null and the setExecutor call fails.
     */
    public static void registerCommands(JavaPlugin pluginInstance) {

        pluginInstance.getCommand("sell").setExecutor(new CoreCommand());

        pluginInstance.getCommand("sellhand").setExecutor(new CMDAliase("sell hand"));
        pluginInstance.getCommand("sellinv").setExecutor(new CMDAliase("sell inv"));
    }

}
