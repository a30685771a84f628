/*
 * Stand-in for the Google Mobile Ads SDK class of this name, which no registry here serves: the
 * callbacks that the screens override, doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
