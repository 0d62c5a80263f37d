// Stand-in for the core library's (EverNifeCore) VersionChecker: the running server's version, from Bukkit.getBukkitVersion().
package br.com.quavifen.evernifecore;

import org.bukkit.Bukkit;

public class VersionChecker {

    public enum Version {
        v1_8_R1, v1_8_R2, v1_8_R3, v1_9_R1, v1_10_R1, v1_11_R1, v1_12_R1;

        public boolean isHigher(Version other) {
            return compareTo(other) > 0;
        }
    }

    // 1.8 to 1.8.2 ran as v1_8_R1, 1.8.3 as v1_8_R2, 1.8.4 to 1.8.8 as v1_8_R3
    public static Version getCurrent() {
        String[] numbers = Bukkit.getBukkitVersion().split("[.-]");
        int patch = numbers[2].startsWith("R") ? 0 : Integer.parseInt(numbers[2]);
        int revision = numbers[1].equals("8") ? Math.min(Math.max(patch - 1, 1), 3) : 1;
        return Version.valueOf("v" + numbers[0] + "_" + numbers[1] + "_R" + revision);
    }

}
