/*
 * Application subclass that, once per process start, loads the two asset fonts into shared Utils
 * fields, starts the Mobile Ads SDK with the app id string and records whether WhatsApp is
 * installed.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.ads.MobileAds;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // This runs before any activity is created, so the Utils typefaces that the activities
        // apply are already set.
        Utils.typeFaceNormal = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/NSR.ttf");
        Utils.typeFaceBold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/NSB.ttf");
        MobileAds.initialize(this, getApplicationContext().getString(R.string.admobid));
        try {
            // Any exception here leaves WhatsAppInstalled at its prior value.
            Utils.WhatsAppInstalled = Utils.isPackageExisted(getApplicationContext(), "com.whatsapp");
        } catch (Exception e) {

        }
    }
}
