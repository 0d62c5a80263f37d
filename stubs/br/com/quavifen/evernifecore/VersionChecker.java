// Stand-in for the core library's (EverNifeCore) VersionChecker: the running server's version, from Bukkit.getBukkitVersion().
package br.com.quavifen.evernifecore;

import org.bukkit.Bukkit;

public class VersionChecker {

    public enum Version {
        v1_8_R1, v1_9_R1, v1_10_R1, v1_11_R1, v1_12_R1;

        public boolean isHigher(Version other) {
            return compareTo(other) > 0;
        }
    }

    public static Version getCurrent() {
        String[] numbers = Bukkit.getBukkitVersion().split("[.-]");
        return Version.valueOf("v" + numbers[0] + "_" + numbers[1] + "_R1");
    }

}
