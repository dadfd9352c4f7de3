/*
 * Runs AdsManager.showAd, which shows the interstitial if loaded or else requests a new one.
 */
package com.norletia.bgcutout;

class CheckAdRunnable implements Runnable
{
    final CheckActivity activity;
    CheckAdRunnable(CheckActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run()
    {
        AdsManager.showAd();

    }
}
