// Stand-in for the server's economy plug-in, which the core library pays into through Vault on a real server:
// balances kept in memory, by player name.
package server;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

public class Economy {

    public static final Map<String, Double> balances = new HashMap<>();

    public static void deposit(String playerName, double amount) {
        double balance = balances.merge(playerName, amount, Double::sum);
        Bukkit.getConsoleSender().sendMessage("[Economy] " + playerName + " +" + amount + ", balance: " + balance);
    }

}
