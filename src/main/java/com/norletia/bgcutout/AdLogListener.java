/*
 * Reacts to interstitial ad callbacks through the static fields of AdsManager. When an ad is
 * closed it starts a new load; the other callbacks log or do nothing.
 */
package com.norletia.bgcutout;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs interstitial events. Only onAdClosed changes state.
 */
final class AdLogListener extends AdListener
{
    /**
     * Left empty, so a finished load writes no log entry.
     */
    @Override
    public void onAdLoaded()
    {
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        super.onAdFailedToLoad(errorCode);
        Log.e(AdsManager.logTag, "onAdFailedToLoad....");
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
        Log.e(AdsManager.logTag, "onAdOpened....---------------------------------------- :) ");
    }

    @Override
    public void onAdClosed()
    {
        Log.d(AdsManager.logTag, "onAdClosed");
        // Reloads with the shared request as soon as an ad is dismissed, so a later showAd can
        // find one ready. Needs initAds to have set interstitial and adRequest first.
        AdsManager.interstitial.loadAd(AdsManager.adRequest);
        Log.w(AdsManager.logTag, "Send New Ads Request................ :) ");
    }

    @Override
    public void onAdLeftApplication()
    {
        super.onAdLeftApplication();
        Log.d(AdsManager.logTag, "onAdLeftApplication....");
    }
}
