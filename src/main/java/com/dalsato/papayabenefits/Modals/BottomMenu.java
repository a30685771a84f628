/*
 * Holds the four texts of the home list's last row: share caption and text, rate caption and text.
 */
package com.dalsato.papayabenefits.Modals;

public class BottomMenu {

    public String ShareApp, ShareAppText, RateApp, RateAppText;


    public BottomMenu(String shareApp, String shareAppText, String rateApp, String rateAppText) {

        this.ShareApp = shareApp;
        this.ShareAppText = shareAppText;

        this.RateApp = rateApp;
        this.RateAppText = rateAppText;
    }
}
