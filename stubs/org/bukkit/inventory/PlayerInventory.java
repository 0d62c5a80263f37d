// Stand-in for the Bukkit API's PlayerInventory: 36 slots, an empty one is null, and the held hotbar slot.
package org.bukkit.inventory;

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

    public ItemStack getItemInMainHand() {
        return slots[heldItemSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        slots[heldItemSlot] = item;
    }

}
