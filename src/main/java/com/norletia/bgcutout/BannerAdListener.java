package com.norletia.bgcutout;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner when an ad loads and hides it with GONE on an error code.
 */
final class BannerAdListener extends AdListener
{
    final AdView adView;
    BannerAdListener(AdView adView)
    {
        super();
        this.adView=adView;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE, so a failed banner takes no layout space.
        adView.setVisibility(View.GONE);

    }


}
