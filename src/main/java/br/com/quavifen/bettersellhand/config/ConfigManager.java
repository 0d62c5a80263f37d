/*
 * Holds the plugin instance and the two loaded YAML configs in static fields for the rest of the
 * plugin to read. initialize must run before the getters return anything but null. It loads
 * config.yml and SellItems.yml, reads two settings while writing their defaults back when absent,
 * saves the main config, and then rebuilds the sell price table.
 */
package br.com.quavifen.bettersellhand.config;

import br.com.quavifen.bettersellhand.config.selldata.SellController;
import br.com.quavifen.evernifecore.config.Config;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

    public static JavaPlugin instance;

    public static Config mainConfig;
    public static Config sellItems;

    public static JavaPlugin getInstance() {
        return instance;
    }

    public static Config getMainConfig() {
        return mainConfig;
    }

    public static Config getSellItemsConfig() {
        return sellItems;
    }

    public static boolean sellHandEnchancedByDefault = true;

    public static double taxPercentage = 0.1d;

    public static void initialize(JavaPlugin aInstace) {
        instance = aInstace;

        mainConfig = new Config(instance,"config.yml",false);
        sellItems = new Config(instance,"SellItems.yml",false);

        // The current field values act as the defaults, so an absent key is filled with true and
        // 0.1.
        sellHandEnchancedByDefault = mainConfig.getOrSetDefaultValue("BetterSellHand.SellHandCommand.EnchancedByDefault", sellHandEnchancedByDefault);
        taxPercentage = mainConfig.getOrSetDefaultValue("BetterSellHand.Tax", taxPercentage);

        mainConfig.save();

        // Runs last because SellController reads the SellItems config that was just assigned
        // above.
        SellController.initialize();
    }

}
