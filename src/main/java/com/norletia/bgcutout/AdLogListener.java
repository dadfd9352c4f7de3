package com.norletia.bgcutout;

import android.util.Log;

import com.google.android.gms.ads.a_2;

/**
 * Logs interstitial events. Only c() changes state.
 */
final class AdLogListener extends a_2
{
    @Override
    public void a()
    {
    }

    @Override
    public void a(int errorCode)
    {
        super.a(errorCode);
        Log.e(AdsManager.logTag, "onAdFailedToLoad....");
    }

    @Override
    public void b()
    {
        super.b();
        Log.e(AdsManager.logTag, "onAdOpened....---------------------------------------- :) ");
    }

    @Override
    public void c()
    {
        Log.d(AdsManager.logTag, "onAdClosed");
        // Sends the shared request again so an ad is ready for the next showAd. This needs initAds
        // to have run first.
        AdsManager.interstitial.a(AdsManager.adRequest);
        Log.w(AdsManager.logTag, "Send New Ads Request................ :) ");
    }

    @Override
    public void d()
    {
        super.d();
        Log.d(AdsManager.logTag, "onAdLeftApplication....");
    }
}
