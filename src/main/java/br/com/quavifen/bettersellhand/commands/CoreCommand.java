/*
 * Handles /sell and its subcommands: help, additem, hand, and inv (with the alias all). additem
 * stores a price for the held item's type and durability through SellController, where durability
 * -1 marks a price that applies to any durability. hand and inv look prices up the same way: first
 * by the exact stack, then by type with -1. They then remove the sold stacks, multiply amount by
 * price, and take ConfigManager.taxPercentage unless the player has the no-tax permission. Both
 * report the sale with a hoverable FancyText and credit the net amount through
 * FCBukkitUtil.ecoGive.
 */
package br.com.quavifen.bettersellhand.commands;

import br.com.quavifen.bettersellhand.PermissionNodes;
import br.com.quavifen.bettersellhand.config.ConfigManager;
import br.com.quavifen.bettersellhand.config.selldata.SellController;
import br.com.quavifen.bettersellhand.config.selldata.SellData;
import br.com.quavifen.evernifecore.FCBukkitUtil;
import br.com.quavifen.evernifecore.VersionChecker;
import br.com.quavifen.evernifecore.fancytext.FancyText;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CoreCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Indexes 0 to 2 are read below without size checks, so the list returned here must hold
        // at least that many entries even when the player typed fewer arguments.
        List<String> argumentos = FCBukkitUtil.parseBukkitArgsToList(args,4);
        // Every branch returns true, including the unknown-argument branch, so Bukkit never prints
        // the command's usage text; the error message here is the only feedback.
        switch (argumentos.get(0).toLowerCase()) {
            case "":
            case "?":
            case "help":
                return help(label,sender,argumentos);

            case "additem":
                return addItem(label,sender,argumentos);
            case "hand":
                return hand(label,sender,argumentos);
            case "all":
            case "inv":
                return inv(label,sender,argumentos);
            default:
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cErro de parametros, por favor use /sell help"));
                return true;
        }
    }

    /**
     * Consoles get only a notice that the command is in-game only. Players get hoverable lines
     * built with the label actually typed, and the additem line appears only to holders of its
     * permission.
     */
    public static boolean help(String label, CommandSender sender, List<String> argumentos){
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6&m--------------------&6(  &a&lSellHand&e  &6)&m--------------------"));
        if (!(sender instanceof Player)){//Não foi executado por um player
            sender.sendMessage("Esse comando só pode ser utilizado dentro do jogo!");
        } else {
            Player player = (Player) sender;
            FancyText.sendTo(player, new FancyText("§3§l ▶ §a/" + label + " hand","§bVende todos os itens do seu inventário que são do mesmo tipo do que está na sua mão!","/" + label + " hand"));
            FancyText.sendTo(player, new FancyText("§3§l ▶ §a/" + label + " all|inv","§bVende todos os itens do seu inventário!","/" + label + " inv"));
            if (sender.hasPermission(PermissionNodes.commandSell_ADDITEM)){
                FancyText.sendTo(player, new FancyText("§3§l ▶ §a/" + label + " addItem <Preço>","§bCadastra um item com um determinado valor"));
            }
            sender.sendMessage("");
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&oPasse o mouse em cima dos comandos para ver a descrição!"));
        }




        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6&m-----------------------------------------------------"));
        return true;
    }

    /**
     * Permission is checked before the player check, so a console without the node gets the
     * permission response rather than the in-game notice.
     */
    public static boolean addItem(String label, CommandSender sender, List<String> argumentos){
        if (!FCBukkitUtil.hasThePermission(sender,PermissionNodes.commandSell_ADDITEM)){
            return true;
        }
        if (!(sender instanceof Player)){
            sender.sendMessage("Apenas jogadores físicos podem usar esse comando.");
            return true;
        }
        Player player = (Player) sender;
        ItemStack heldItem;
        // Servers newer than 1.8 R3 read the main hand; older ones use the single-hand getter.
        if (VersionChecker.getCurrent().isHigher(VersionChecker.Version.v1_8_R3)){
            heldItem = player.getInventory().getItemInMainHand();
        }else{
            heldItem = player.getItemInHand();
        }

        if (heldItem == null){
            player.sendMessage("§cVocê precisa estar segurando um item para fazer isso!");
            return true;
        }
        Double newPrice;
        try {
            // A non-numeric price aborts before anything is looked up or stored.
            newPrice = Double.parseDouble(argumentos.get(1));
        } catch (NumberFormatException e) {
            player.sendMessage("Erro de parâmetros... por favor insira um numero DOUBLE válido!");
            return true;
        }

        String itemTypeName = heldItem.getType().name();
        Integer durability = (int) heldItem.getDurability();

        // A third argument of any, -a or qualquer replaces the stack's durability with -1. For
        // example, /sell additem 2.5 any on a damaged tool stores 2.5 for every durability of that
        // type, which hand and inv reach through their -1 fallback lookup.
        switch (argumentos.get(2).toLowerCase()){
            case "any":
            case "-a":
            case "qualquer":
                durability = -1;
                break;
        }


        // An entry with the same price stops the command without changes. A different price only
        // shows the old value, and addNewSellData is then called in either case.
        SellData sellData = SellController.getDataOf(itemTypeName,durability);
        if (sellData != null){
            if (sellData.getPrice().equals(newPrice)){
                player.sendMessage("§6Esse item já foi cadastrado com esse mesmo valor!");
                return true;
            }
            player.sendMessage("§6Antigo sellData Price: " + sellData.getPrice());
        }

        SellController.addNewSellData(itemTypeName, durability ,newPrice);
        FancyText.sendTo(player, new FancyText("§a Item [" + itemTypeName + "] adicionado pelo preço " + newPrice,"ItemDamage: " + durability));
        return true;
    }

    /**
     * Sells the held stack and, when enhanced selling is on, every other plain matching stack in
     * the inventory. The sale is a single payout under a single price.
     */
    public static boolean hand(String label, CommandSender sender, List<String> argumentos){
        if (!(sender instanceof Player)){
            sender.sendMessage("Apenas jogadores físicos podem usar esse comando.");
            return true;
        }
        if (!FCBukkitUtil.hasThePermission(sender,PermissionNodes.commandSell_HAND)){
            return true;
        }
        Player player = (Player) sender;

        ItemStack heldItem;
        if (VersionChecker.getCurrent().isHigher(VersionChecker.Version.v1_8_R3)){
            heldItem = player.getInventory().getItemInMainHand();
        }else{
            heldItem = player.getItemInHand();
        }
        if (heldItem == null){
            player.sendMessage("§cVocê precisa estar segurando um item para fazer isso!");
            return true;
        }

        // The exact lookup by stack comes first, so a price registered for a specific durability
        // wins over one registered with -1 for the same type.
        SellData sellData = SellController.getDataOf(heldItem);
        if (sellData == null){//Tenta achar pelo DurabilityAny
            sellData = SellController.getDataOf(heldItem.getType().name(),-1);
        }

        if (sellData == null){
            player.sendMessage("§cEsse item não pode ser vendido!");
            return true;
        }

        // The amount is read before the hand is cleared. Clearing it before the scan below leaves
        // that slot empty, so the held stack is not counted a second time.
        int amoutOfItems = heldItem.getAmount();
        if (VersionChecker.getCurrent().isHigher(VersionChecker.Version.v1_8_R3)){
            player.getInventory().setItemInMainHand(null);
        }else{
            player.setItemInHand(null);
        }

        // Enhanced selling applies to everyone when the config flag is set, and otherwise only to
        // holders of the enhanced permission.
        if ( ConfigManager.sellHandEnchancedByDefault || player.hasPermission(PermissionNodes.commandSell_HAND_ENCHANCED)){
            for (int slotNumber = 0; slotNumber < player.getInventory().getSize(); slotNumber++) {
                ItemStack itemStack = player.getInventory().getItem(slotNumber);
                if (itemStack == null){
                    continue;
                }
                // Stacks with a custom name or lore are never sold, even if their type and
                // durability match.
                if (itemStack.hasItemMeta() &&itemStack.getItemMeta().hasDisplayName()){
                    continue;
                }
                if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasLore()){
                    continue;
                }
                if (sellData.match(itemStack)){
                    amoutOfItems += itemStack.getAmount();
                    player.getInventory().setItem(slotNumber,null);
                }
            }
        }

        // For example, a price of 2.0 with a held stack of 64 and other matching stacks of 64 and
        // 10 gives 138 items and 276.0. With a taxPercentage of 0.1, the tax is 27.6 and the
        // player receives 248.4.
        Double moneyToReceive = sellData.getPrice() * amoutOfItems;

        Double imposto = 0d;
        if (!player.hasPermission(PermissionNodes.passiveNoTax)){
            imposto = FCBukkitUtil.normalizeDouble(moneyToReceive * ConfigManager.taxPercentage);
            moneyToReceive = FCBukkitUtil.normalizeDouble(moneyToReceive * (1 - ConfigManager.taxPercentage));
        }
        // The tax is zero for exempt players or when the computed tax normalizes to zero; the
        // tooltip then omits the breakdown. Otherwise it shows the gross total rebuilt as net plus
        // tax.
        if (imposto == 0){
            String sellToolTipNoTaxex = "Item Vendido: " + sellData.getItemType() + "\n Quantidade de Itens Vendidos: " + amoutOfItems + "\n Valor Total: " + moneyToReceive;
            FancyText.sendTo(player, new FancyText("§6§lVocê recebeu §7§l[§a§l" + moneyToReceive + "§7§l] §6§lCoins", sellToolTipNoTaxex));
        }else{
            String sellTooltipWithTaxex = "Item Vendido: " + sellData.getItemType()
                    + "\n Quantidade de Itens Vendidos: " + amoutOfItems
                    + "\n Valor Total: " + (moneyToReceive+imposto)
                    + "\n Pago em impostos: " + imposto
                    + "\n Valor que você recebeu: " + moneyToReceive;
            FancyText.sendTo(player, new FancyText("§6§lVocê recebeu §7§l[§a§l" + moneyToReceive + "§7§l] §6§lCoins (pagou "+imposto+" em impostos)", sellTooltipWithTaxex));
        }

        // Only the net amount is credited; the tax is deducted and not paid to anyone here.
        FCBukkitUtil.ecoGive(player,moneyToReceive);

        return true;
    }

    /**
     * Sells every plain stack in the inventory that has a price, each at its own price, and pays
     * the total once.
     */
    public static boolean inv(String label, CommandSender sender, List<String> argumentos){
        if (!(sender instanceof Player)){
            sender.sendMessage("Apenas jogadores físicos podem usar esse comando.");
            return true;
        }
        if (!FCBukkitUtil.hasThePermission(sender, PermissionNodes.commandSell_INV)){
            return true;
        }
        Player player = (Player) sender;

        int amoutOfItems = 0;
        Double moneyToReceive = 0D;

        List<SellData> otimizedListOfSellDatas = new ArrayList<>();

        for (int slotNumber = 0; slotNumber < player.getInventory().getSize(); slotNumber++) {
            ItemStack itemStack = player.getInventory().getItem(slotNumber);
            if (itemStack == null){
                continue;
            }
            if (itemStack.hasItemMeta() &&itemStack.getItemMeta().hasDisplayName()){
                continue;
            }
            if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasLore()){
                continue;
            }
            for (SellData sellData : otimizedListOfSellDatas){
                if (sellData.match(itemStack)){
                    amoutOfItems += itemStack.getAmount();
                    moneyToReceive += itemStack.getAmount() * sellData.getPrice();
                    player.getInventory().setItem(slotNumber,null);
                }
            }

            // Prices are resolved per slot with the same exact-then-any-durability order as hand,
            // so one inventory can mix items sold at different prices.
            SellData sellData = SellController.getDataOf(itemStack);
            if (sellData == null){//Tenta achar pelo DurabilityAny
                sellData = SellController.getDataOf(itemStack.getType().name(),-1);
            }

            if (sellData != null){
                amoutOfItems += itemStack.getAmount();
                moneyToReceive += itemStack.getAmount() * sellData.getPrice();
                player.getInventory().setItem(slotNumber,null);
            }
        }

        // With nothing sold, no tax is computed and no money is given.
        if (amoutOfItems == 0){
            player.sendMessage("§cParece que você não tem nenhum item que possa ser vendido no sei inventário!");
            return true;
        }

        // The tax is applied once to the summed total, not per stack, so rounding from
        // normalizeDouble happens only once.
        Double imposto = 0d;
        if (!player.hasPermission(PermissionNodes.passiveNoTax)){
            imposto = FCBukkitUtil.normalizeDouble(moneyToReceive * ConfigManager.taxPercentage);
            moneyToReceive = FCBukkitUtil.normalizeDouble(moneyToReceive * (1 - ConfigManager.taxPercentage));
        }

        if (imposto == 0){
            String sellToolTipNoTaxex = "Quantidade de Itens Vendidos: " + amoutOfItems + "\n Valor Total: " + moneyToReceive;
            FancyText.sendTo(player, new FancyText("§6§lVocê recebeu §7§l[§a§l" + moneyToReceive + "§7§l] §6§lCoins", sellToolTipNoTaxex));
        }else{
            String sellTooltipWithTaxex = "Quantidade de Itens Vendidos: " + amoutOfItems
                    + "\n Valor Total: " + (moneyToReceive+imposto)
                    + "\n Pago em impostos: " + imposto
                    + "\n Valor que você recebeu: " + moneyToReceive;
            FancyText.sendTo(player, new FancyText("§6§lVocê recebeu §7§l[§a§l" + moneyToReceive + "§7§l] §6§lCoins (pagou "+imposto+" em impostos)", sellTooltipWithTaxex));
        }

        FCBukkitUtil.ecoGive(player,moneyToReceive);


        return true;
    }

}
