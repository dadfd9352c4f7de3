/*
 * Holds one interstitial and its request in static fields shared with AdLogListener, and loads
 * banners with a fresh request each. initAds must run before showAd, since showAd and the listener
 * read interstitial and adRequest without null checks. showAd shows an ad only when one is already
 * loaded.
 */
package com.norletia.bgcutout;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager
{
    public static InterstitialAd interstitial;
    public static AdRequest adRequest;


    public static String  logTag = "AdsLog";
    public static String  exampleText = "EXAMPLE";

    public static void showAd()
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
            Log.w(logTag, "Ads Is Show................ :) ");
        }
        else
        {
            // Nothing is shown on this call. A later call may find this load finished.
            interstitial.loadAd(adRequest);
        }
        // The listener is set again on every call. AdLogListener.onAdClosed sends adRequest again, so
        // each shown ad is followed by a new request.
        interstitial.setAdListener(new AdLogListener());
    }

    public static void initAds(final Context context)
    {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        Log.d(logTag, "Send New Ads Request................ :) ");
    }


    public static void loadBannerAd(final AdView adView)
    {
        adView.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the load starts, and BannerAdListener then sets the view
        // to VISIBLE or GONE.
        adView.setAdListener(new BannerAdListener(adView));
    }


}
