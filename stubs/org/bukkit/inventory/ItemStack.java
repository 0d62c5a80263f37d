// Stand-in for the Bukkit API's ItemStack: a type, an amount, a damage value and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short damage;
    private final ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return damage;
    }

    public boolean hasItemMeta() {
        return meta.hasDisplayName() || meta.hasLore();
    }

    /**
     * Bukkit returns a copy that needs setItemMeta. Here, changes to this meta change the item at
     * once.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " damage " + damage + (meta.hasDisplayName() ? " named" : "") + (meta.hasLore() ? " lore" : "");
    }

}
