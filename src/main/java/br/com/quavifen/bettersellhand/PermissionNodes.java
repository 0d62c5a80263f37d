/*
 * Holds the permission node strings checked by the sell commands: one for each sell subcommand,
 * one that extends hand selling to the whole inventory, and one that exempts a player from tax.
 */
package br.com.quavifen.bettersellhand;

public class PermissionNodes {

    //All the permissions of this Plugin

    public final static String commandSell_ADDITEM = "bettersellhand.command.sell.additem";
    public final static String commandSell_INV = "bettersellhand.command.sell.inv";
    public final static String commandSell_HAND = "bettersellhand.command.sell.hand";
    public final static String commandSell_HAND_ENCHANCED = "bettersellhand.command.sell.hand.enchanced";

    public final static String passiveNoTax = "bettersellhand.passive.notax";

}
