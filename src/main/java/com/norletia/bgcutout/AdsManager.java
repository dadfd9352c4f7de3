package com.norletia.bgcutout;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

/**
 * Keeps one shared interstitial and request for the whole app. initAds must run before showAd or
 * AdLogListener, or these fields are null.
 */
public class AdsManager
{
    public static com.google.android.gms.ads.j interstitial;
    public static d_2 adRequest;


    public static String  logTag = "AdsLog";
    public static String  exampleText = "EXAMPLE";

    public static void showAd()
    {
        if (interstitial.a())
        {
            interstitial.b();
            Log.w(logTag, "Ads Is Show................ :) ");
        }
        else
        {
            interstitial.a(adRequest);
        }
        // The listener is set again on every call. AdLogListener.c sends adRequest again, so each
        // shown ad is followed by a new request.
        interstitial.a(new AdLogListener());
    }

    public static void initAds(final Context context)
    {
        interstitial = new com.google.android.gms.ads.j(context);
        interstitial.a("ca-app-pub-0000000000000000/0000000000");
        adRequest = new com.google.android.gms.ads.f().a();

        interstitial.a(adRequest);
        Log.d(logTag, "Send New Ads Request................ :) ");
    }


    /**
     * Each call builds a fresh request. BannerAdListener then shows or hides the view.
     */
    public static void loadBannerAd(final AdView adView)
    {
        adView.a(new com.google.android.gms.ads.f().a());
        adView.setAdListener(new BannerAdListener(adView));
    }


}
