package br.com.quavifen.bettersellhand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.quavifen.bettersellhand.config.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;
import server.Economy;

class BetterSellHandTest {

    /**
     * JUnit gives each test a new empty directory. The server names the data folder after the name
     * in plugin.yml, and folder assumes that name is BetterSellHand.
     */
    @TempDir
    File plugins;
    File folder;

    @BeforeEach
    void setUp() {
        folder = new File(plugins, "BetterSellHand");
        Economy.balances.clear();
        // each start of a real server loads the plug-in anew; these tests start it again in one JVM
        ConfigManager.taxPercentage = 0.1;
        ConfigManager.sellHandEnchancedByDefault = true;
        // When the property is unset the server reports 1.12.2, so a test that switches to 1.8.8
        // does not leak into the next one.
        System.clearProperty("bukkit.version");
    }

    // Steve types a line; what he was told
    private static String type(ConsoleServer server, String line) {
        // Clearing first keeps only this line's replies. Several replies are joined by newlines,
        // so checks can look for one reply at the start or the end.
        server.steve.messages.clear();
        server.type(line);
        return String.join("\n", server.steve.messages);
    }

    private void write(String fileName, String yaml) throws IOException {
        folder.mkdirs();
        Files.write(new File(folder, fileName).toPath(), yaml.getBytes("UTF-8"));
    }

    private ConsoleServer startWithPrices(String... lines) throws Exception {
        // DIRT's damageValue of -1 lets any damage value sell, as a DIRT stack of damage 3 does
        // below.
        write("SellItems.yml", "SellItems:\n  DIAMOND: {price: 5.0, damageValue: 0}\n  DIRT: {price: 0.5, damageValue: -1}\n");
        ConsoleServer server = new ConsoleServer(plugins);
        for (String line : lines) {
            server.type(line);
        }
        return server;
    }

    private String read(String fileName) throws IOException {
        return new String(Files.readAllBytes(new File(folder, fileName).toPath()), "UTF-8");
    }

    @Test
    void enablesAndKeepsItsConfig() throws Exception {
        ConsoleServer server = new ConsoleServer(plugins);
        assertTrue(read("config.yml").contains("EnchancedByDefault: true"));
        assertTrue(read("config.yml").contains("Tax: 0.1"));
        assertTrue(server.consoleLines.contains("§7[BetterSellHand] §aFinished Loading SellData of 0 items!"));

        // Only Tax is given here. The restart keeps 0.25 over the default 0.1 and loads the two
        // prices.
        write("config.yml", "BetterSellHand:\n  Tax: 0.25\n");
        server = startWithPrices();
        assertTrue(server.consoleLines.contains("§7[BetterSellHand] §aFinished Loading SellData of 2 items!"));
        assertTrue(read("config.yml").contains("Tax: 0.25"));
    }

    @Test
    void helpListsTheCommandsThatTheSenderMayUse() throws Exception {
        ConsoleServer server = new ConsoleServer(plugins);
        String help = type(server, "/sell help");
        assertTrue(help.contains("[click: /sell hand]"), help);
        assertTrue(help.contains("[click: /sell inv]"), help);
        // Without any permission the hand and inv lines still show. addItem is listed only once
        // its permission is granted.
        assertFalse(help.contains("addItem"), help);

        server.type("perm bettersellhand.command.sell.additem");
        assertTrue(type(server, "/sell ?").contains("addItem <Preço> [hover: §bCadastra"));
        assertEquals(type(server, "/sell ?"), type(server, "/sell"));

        server.type("console sell help");
        assertEquals("Esse comando só pode ser utilizado dentro do jogo!", server.consoleLines.get(server.consoleLines.size() - 2));
        assertEquals("§cErro de parametros, por favor use /sell help", type(server, "/sell foo"));
    }

    @Test
    void addItemRegistersTheHeldItem() throws Exception {
        ConsoleServer server = new ConsoleServer(plugins);
        assertTrue(type(server, "/sell addItem 5").contains("não tem permissão"));
        server.type("perm bettersellhand.command.sell.additem");
        assertEquals("§cVocê precisa estar segurando um item para fazer isso!", type(server, "/sell addItem 5"));
        server.type("give DIAMOND 3");
        assertEquals("Erro de parâmetros... por favor insira um numero DOUBLE válido!", type(server, "/sell addItem abc"));
        assertEquals("Erro de parâmetros... por favor insira um numero DOUBLE válido!", type(server, "/sell addItem"));
        assertFalse(new File(folder, "SellItems.yml").exists());

        assertEquals("§a Item [DIAMOND] adicionado pelo preço 5.0 [hover: ItemDamage: 0]", type(server, "/sell addItem 5"));
        // Same material, damage value and price as before, so it is refused as a repeat. A new
        // price instead reports the old one and replaces it.
        assertEquals("§6Esse item já foi cadastrado com esse mesmo valor!", type(server, "/sell addItem 5"));
        assertTrue(type(server, "/sell addItem 7").startsWith("§6Antigo sellData Price: 5.0\n§a Item [DIAMOND] adicionado pelo preço 7.0"));
        // The wool goes to the first empty slot, 1, since the diamond is in slot 0, and hold 1
        // makes it the held item. 'any' stores damage -1.
        server.type("give WOOL 2 14");
        server.type("hold 1");
        assertTrue(type(server, "/sell addItem 2 any").endsWith("[hover: ItemDamage: -1]"));
        // Without 'any', the damage-14 wool gets its own WOOL:14 entry and WOOL:-1 stays at 2.0.
        // With DIAMOND:0 these make the three items loaded after the restart.
        server.type("/sell addItem 3");
        assertTrue(read("SellItems.yml").contains("DIAMOND:0:\n    price: 7.0\n    damageValue: 0"));
        assertTrue(read("SellItems.yml").contains("WOOL:-1:\n    price: 2.0\n    damageValue: -1"));

        System.setProperty("bukkit.version", "1.8.8");
        server = new ConsoleServer(plugins);
        assertTrue(server.consoleLines.contains("§7[BetterSellHand] §aFinished Loading SellData of 3 items!"));
        server.type("perm bettersellhand.command.sell.additem");
        server.type("give STONE 1");
        assertTrue(type(server, "/sell addItem 1").contains("Item [STONE]"));
    }

    @Test
    void sellHandSellsTheHeldItemAndItsLike() throws Exception {
        ConsoleServer server = startWithPrices("give DIAMOND 10", "give DIAMOND 6", "give DIAMOND 3 0 named", "give DIRT 4");
        assertTrue(type(server, "/sell hand").contains("não tem permissão"));
        server.type("perm bettersellhand.command.sell.hand");
        // The slots hold 10 held diamonds, 6 diamonds, 3 named diamonds and 4 dirt. With the
        // enhanced default, both plain diamond stacks sell: 16 × 5.0 = 80, less 10% tax of 8, so
        // 72 is paid. The named stack and the dirt stay.
        String sold = type(server, "/sell hand");
        assertTrue(sold.startsWith("§6§lVocê recebeu §7§l[§a§l72.0§7§l] §6§lCoins (pagou 8.0 em impostos)"), sold);
        assertTrue(sold.contains("Quantidade de Itens Vendidos: 16"), sold);
        assertEquals(72.0, Economy.balances.get("Steve"));
        assertNull(server.steve.getInventory().getItem(1));
        assertTrue(server.steve.getInventory().getItem(2).getItemMeta().hasDisplayName());
        assertEquals(4, server.steve.getInventory().getItem(3).getAmount());

        assertEquals("§cVocê precisa estar segurando um item para fazer isso!", type(server, "/sell hand"));
        server.type("give STONE 1");
        assertEquals("§cEsse item não pode ser vendido!", type(server, "/sell hand"));
        server.type("hold 3");
        // The held slot 3 holds 4 dirt: 4 × 0.5 = 2.0. With notax the whole sum is paid, and a
        // hover replaces the tax text.
        server.type("perm bettersellhand.passive.notax");
        assertTrue(type(server, "/sellhand").startsWith("§6§lVocê recebeu §7§l[§a§l2.0§7§l] §6§lCoins [hover:"));
        server.type("console sell hand");
        assertTrue(server.consoleLines.contains("Apenas jogadores físicos podem usar esse comando."));

        write("config.yml", "BetterSellHand:\n  SellHandCommand:\n    EnchancedByDefault: false\n");
        System.setProperty("bukkit.version", "1.8.8");
        // With the enhanced default off, the held DIRT 5 of damage 3 in slot 0 sells through the
        // -1 entry, and the 7 dirt in slot 1 stays.
        server = startWithPrices("perm bettersellhand.command.sell.hand", "give DIRT 5 3", "give DIRT 7");
        assertTrue(type(server, "/sell hand").contains("Quantidade de Itens Vendidos: 5\n"));
        assertEquals(7, server.steve.getInventory().getItem(1).getAmount());
    }

    @Test
    void sellInvSellsTheWholeInventory() throws Exception {
        ConsoleServer server = startWithPrices("give DIAMOND 10", "give DIRT 20", "give STONE 5", "give DIAMOND 2 0 lore");
        assertTrue(type(server, "/sell inv").contains("não tem permissão"));
        server.type("perm bettersellhand.command.sell.inv");
        // The inventory holds 10 diamonds, 20 dirt, 5 unpriced stone and 2 diamonds with lore. 10
        // × 5.0 + 20 × 0.5 = 60, less 6 tax, so 54 is paid for 30 items.
        String sold = type(server, "/sell inv");
        assertTrue(sold.startsWith("§6§lVocê recebeu §7§l[§a§l54.0§7§l] §6§lCoins (pagou 6.0 em impostos)"), sold);
        assertTrue(sold.contains("Quantidade de Itens Vendidos: 30"), sold);
        assertEquals(54.0, Economy.balances.get("Steve"));
        assertEquals(5, server.steve.getInventory().getItem(2).getAmount());
        assertEquals(2, server.steve.getInventory().getItem(3).getAmount());

        assertTrue(type(server, "/sell inv").startsWith("§cParece que você não tem nenhum item"));
        server.type("give DIRT 2");
        // 2 dirt give 1.0, less 0.1 tax, so 0.9 is paid. The single diamond that follows gives
        // 5.0, less 0.5, so 4.5 is paid.
        assertTrue(type(server, "/sell all").contains("[§a§l0.9§7§l]"));
        server.type("give DIAMOND 1");
        assertTrue(type(server, "/sellinv").contains("[§a§l4.5§7§l]"));
        // 54 + 0.9 + 4.5 equals 59.4 only up to double rounding, hence the tolerance.
        assertEquals(59.4, Economy.balances.get("Steve"), 1e-9);
    }

}
