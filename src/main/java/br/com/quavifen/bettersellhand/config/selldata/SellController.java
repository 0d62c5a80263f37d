/*
 * Keeps an in-memory price table keyed "TYPE:damage", built from the SellItems section of
 * SellItems.yml, and answers lookups for item stacks. initialize clears and refills the table, so
 * it needs ConfigManager to have loaded the configs first. addNewSellData updates both the table
 * and the file.
 */
package br.com.quavifen.bettersellhand.config.selldata;

import br.com.quavifen.bettersellhand.BetterSellHand;
import br.com.quavifen.bettersellhand.config.ConfigManager;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public class SellController {

    /**
     * String: The itemType:itemDamageValue
     */

    public static HashMap<String,SellData> mapOfItemPrices = new HashMap<>();

    public static void initialize(){
        mapOfItemPrices.clear();

        for (String key : ConfigManager.getSellItemsConfig().getKeys("SellItems")){
            SellData sellData =   new SellData(key);
            // The key is built from the parsed type and the configured damageValue, not from the
            // YAML key itself, so an entry "STONE:1" lacking damageValue is stored as "STONE:0".
            mapOfItemPrices.put(sellData.getItemType() + ":" + sellData.getDamageValue(),sellData);
        }

        BetterSellHand.info("&aFinished Loading SellData of " + mapOfItemPrices.size() + " items!");

    }

    public static boolean hasDataOf(ItemStack itemStack){
        // Also true when the type has a wildcard entry with damage -1, so WOOL:-1 covers a WOOL
        // stack with durability 14.
        return mapOfItemPrices.containsKey(itemStack.getType().name() + ":" + itemStack.getDurability()) || getDataOf(itemStack.getType().name(), -1) != null;
    }

    public static SellData getDataOf(ItemStack itemStack){
       return getDataOf(itemStack.getType().name(),itemStack.getDurability());
    }

    public static SellData getDataOf(String itemTypeName , int damageValue ){
        // Returns null when no entry has exactly this type and damage.
        return mapOfItemPrices.getOrDefault( itemTypeName + ":" + damageValue, null);
    }

    public static void addNewSellData(String itemType, Integer damageValue, Double price) {
        SellData sellData = new SellData(itemType,damageValue,price);
        // Replaces any entry with the same key, then persists it to the file.
        mapOfItemPrices.put(itemType + ":" + damageValue , sellData);
        sellData.saveDataOnYML();
    }
}
