/*
 * Plug-in entry point: enabling it first sets up ConfigManager, then registers the commands, and
 * info prints a console line with a grey prefix, turning '&' colour codes into '§' ones.
 */
package br.com.quavifen.bettersellhand;

import br.com.quavifen.bettersellhand.commands.CommandRegisterer;
import br.com.quavifen.bettersellhand.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterSellHand extends JavaPlugin {

    @Override
    public void onEnable() {
        ConfigManager.initialize(this);
        CommandRegisterer.registerCommands(this);
    }

    public static void info(String message) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[BetterSellHand] " + message));
    }

}
