// Stand-in for the core library's (EverNifeCore) CMDAliase: runs "<target> <arguments>" as the same sender.
package br.com.quavifen.evernifecore.commands.misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMDAliase implements CommandExecutor {

    private final String target;

    public CMDAliase(String target) {
        this.target = target;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return Bukkit.dispatchCommand(sender, target + " " + String.join(" ", args));
    }

}
