// Stand-in for the Bukkit API's Material: a few item types.
package org.bukkit;

public enum Material {
    DIAMOND, DIRT, STONE, WOOL, COBBLESTONE, IRON_INGOT, GOLD_INGOT
}
