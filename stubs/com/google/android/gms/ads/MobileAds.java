/*
 * Stand-in for the Google Mobile Ads SDK class of this name, which no registry here serves: an ad
 * service is not rebuilt. Only the member that the app calls; it starts nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
