/*
 * Seeds tax default entries into the main config and pairs a tax percentage with a permission.
 */
package br.com.quavifen.bettersellhand.config.selldata;

import br.com.quavifen.bettersellhand.config.ConfigManager;

public class CustomTaxex {

    Double taxPercentage;
    String permission;

    public static void initiliaze(){
        ConfigManager.getMainConfig().setDefaultValue("BetterSellHand.Taxex.Default", 10);
        // The sample custom entries are written only when the CustomOnes section is absent, so
        // existing entries are never replaced by the samples.
        if (!ConfigManager.getMainConfig().contains("BetterSellHand.Taxex.CustomOnes")){
            ConfigManager.getMainConfig().setDefaultValue("BetterSellHand.Taxex.CustomOnes.merchant", 8);
            ConfigManager.getMainConfig().setDefaultValue("BetterSellHand.Taxex.CustomOnes.comerciante", 5);
            ConfigManager.getMainConfig().setDefaultValue("BetterSellHand.Taxex.CustomOnes.vip", 0);
        }

        ///Refatorar isso depois
        ConfigManager.getMainConfig().setDefaultValue("BetterSellHand.Tax.default", 0);



    }

    public CustomTaxex(Double taxPercentage, String permission) {
        // The percentage is kept boxed, so it may be null.
        this.taxPercentage = taxPercentage;
        this.permission = permission;
    }
}
