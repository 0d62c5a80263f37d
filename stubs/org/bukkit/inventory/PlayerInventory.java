// Stand-in for the Bukkit API's PlayerInventory: 36 slots, an empty one is null, and the held hotbar slot. The main hand
// came with 1.9: on 1.8 its methods are missing.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private int heldItemSlot;

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public ItemStack getItemInMainHand() {
        since1_9("getItemInMainHand");
        return slots[heldItemSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        since1_9("setItemInMainHand");
        slots[heldItemSlot] = item;
    }

    private static void since1_9(String method) {
        if (Bukkit.getBukkitVersion().startsWith("1.8")) {
            throw new NoSuchMethodError(method);
        }
    }

}
