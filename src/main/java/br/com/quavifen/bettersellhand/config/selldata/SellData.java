/*
 * Represents one price entry for an item type and damage value, which is either loaded from or
 * written to SellItems.yml. The one-argument constructor reads a YAML key under SellItems. The
 * three-argument constructor builds an entry in memory. saveDataOnYML writes the entry back under
 * "type:damage" and saves the file.
 */
package br.com.quavifen.bettersellhand.config.selldata;

import br.com.quavifen.bettersellhand.config.ConfigManager;

import org.bukkit.inventory.ItemStack;

public class SellData {
    private String itemType;
    private Integer damageValue;
    private Double price;

    public SellData(String itemType) {
        ///TODO TRY TO RESOLVE THIS ITEMTYPE AND DAMAGE VALUE
        this.itemType       =   itemType.split(":")[0];
        // The full key is used for the lookups, and missing fields default to 0 and 0.0.
        this.damageValue    =   ConfigManager.getSellItemsConfig().getInt("SellItems." + itemType + ".damageValue", 0);
        this.price          =   ConfigManager.getSellItemsConfig().getDouble("SellItems." + itemType + ".price",0D);
    }

    public SellData(String itemType, Integer damageValue, Double price){
        this.itemType       =   itemType;
        this.damageValue    =   damageValue;
        this.price          =   price;
    }

    public void saveDataOnYML(){
        // The path is built from the type and damage, so addNewSellData("WOOL", 14, 2.5) writes
        // SellItems.WOOL:14 and reloads with the same map key.
        ConfigManager.getSellItemsConfig().setValue("SellItems." + itemType + ":" + damageValue + ".price", price);
        ConfigManager.getSellItemsConfig().setValue("SellItems." + itemType + ":" + damageValue + ".damageValue", damageValue);
        ConfigManager.getSellItemsConfig().save();
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getDamageValue() {
        return damageValue;
    }

    public Double getPrice() {
        return price;
    }

    ///When using the "-1" Damage Value it means that ALL items of this type will have the same price
    public boolean match(ItemStack itemStack) {
        // damageValue is unboxed for both comparisons, so it must not be null.
        if (itemStack.getType().name().equals(itemType) && (damageValue == -1 || damageValue == itemStack.getDurability())) {
            return true;
        }

        return false;
    }
}
