// Stand-in for the core library's (EverNifeCore) FCBukkitUtil, written from this plug-in's calls.
package br.com.quavifen.evernifecore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import server.Economy;

public class FCBukkitUtil {

    // The arguments, padded with empty strings to at least minSize
    public static List<String> parseBukkitArgsToList(String[] args, int minSize) {
        List<String> argumentos = new ArrayList<>(Arrays.asList(args));
        while (argumentos.size() < minSize) {
            argumentos.add("");
        }
        return argumentos;
    }

    public static boolean hasThePermission(CommandSender sender, String permission) {
        if (sender.hasPermission(permission)) {
            return true;
        }
        sender.sendMessage("§cVocê não tem permissão para fazer isso! §7(" + permission + ")");
        return false;
    }

    // Money: rounded to two decimals
    public static double normalizeDouble(double value) {
        return Math.round(value * 100) / 100D;
    }

    // A real server pays through Vault into its economy plug-in; here into the in-memory stand-in
    public static void ecoGive(Player player, double amount) {
        Economy.deposit(player.getName(), amount);
    }

}
