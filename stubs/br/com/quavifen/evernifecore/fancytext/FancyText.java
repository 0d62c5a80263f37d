// Stand-in for the core library's (EverNifeCore) FancyText: a chat line with a hover text and a click command.
// A real client shows the hover on mouse-over and runs the command on click; a player of the stand-in server gets them after the text.
package br.com.quavifen.evernifecore.fancytext;

import org.bukkit.entity.Player;

public class FancyText {

    private final String text;
    private final String hoverText;
    private final String clickCommand;

    public FancyText(String text, String hoverText) {
        this(text, hoverText, null);
    }

    public FancyText(String text, String hoverText, String clickCommand) {
        this.text = text;
        this.hoverText = hoverText;
        this.clickCommand = clickCommand;
    }

    public static void sendTo(Player player, FancyText fancyText) {
        player.sendMessage(fancyText.text + " [hover: " + fancyText.hoverText + "]"
                + (fancyText.clickCommand == null ? "" : " [click: " + fancyText.clickCommand + "]"));
    }

}
