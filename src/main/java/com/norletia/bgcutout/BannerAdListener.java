package com.norletia.bgcutout;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

/**
 * Shows the banner from a() and hides it with GONE on an error code.
 */
final class BannerAdListener extends a_2
{
    final AdView adView;
    BannerAdListener(AdView adView)
    {
        super();
        this.adView=adView;
    }

    @Override
    public void a()
    {
        super.a();
        adView.setVisibility(View.VISIBLE);

    }


    @Override
    public void a(int errorCode)
    {
        super.a(errorCode);
        // GONE rather than INVISIBLE, so a failed banner takes no layout space.
        adView.setVisibility(View.GONE);

    }


}
