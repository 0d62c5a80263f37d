// Stand-in for a Minecraft server running Bukkit: loads the plug-in that plugin.yml on the class path names, with the
// data folder plugins/<name>/, makes its commands and enables it; then one player, Steve, acts by lines of standard input
// (see README.md). The server's version is -Dbukkit.version, 1.12.2 when unset.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {

    public final Player steve = new Player("Steve");
    public final List<String> consoleLines = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            consoleLines.add(message);
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final Map<String, Command> commands = new HashMap<>();
    public final JavaPlugin plugin;

    public ConsoleServer(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // Only each command's own name is registered. A Bukkit server also registers the aliases
        // that plugin.yml lists for it.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    @Override
    public String getBukkitVersion() {
        return System.getProperty("bukkit.version", "1.12.2") + "-R0.1-SNAPSHOT";
    }

    @Override
    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // On false, Bukkit sends the command's usage text from plugin.yml, if it has one. This
        // stub only returns the false.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // One line of input: an action of Steve's or the console's
    public void type(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "console":
                    dispatchCommand(console, line.trim().substring("console".length()));
                    return;
                case "give":
                    ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2]),
                            words.length > 3 ? Short.parseShort(words[3]) : 0);
                    if (words.length > 4 && words[4].equals("named")) {
                        item.getItemMeta().setDisplayName("§bItem especial");
                    } else if (words.length > 4 && words[4].equals("lore")) {
                        item.getItemMeta().setLore(Collections.singletonList("§7Lembrança"));
                    }
                    steve.getInventory().setItem(steve.getInventory().firstEmpty(), item);
                    return;
                case "hold":
                    steve.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
                    return;
                case "perm":
                    steve.permissions.add(words[1]);
                    return;
                case "inv":
                    for (int slot = 0; slot < steve.getInventory().getSize(); slot++) {
                        if (steve.getInventory().getItem(slot) != null) {
                            System.out.println("slot " + slot + ": " + steve.getInventory().getItem(slot));
                        }
                    }
                    return;
            }
            if (line.startsWith("/")) {
                dispatchCommand(steve, line.substring(1));
                return;
            }
        } catch (RuntimeException e) {
            System.out.println("Could not do: " + line + " (" + e + ")");
            return;
        }
        System.out.println("Unknown line: " + line);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        ConsoleServer server = new ConsoleServer(new File("plugins"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = input.readLine()) != null; ) {
            server.type(line);
        }
        server.plugin.onDisable();
    }

}
