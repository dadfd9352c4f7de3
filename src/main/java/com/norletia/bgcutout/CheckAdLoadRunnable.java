/*
 * Runnable that, when run, makes AdsManager show a loaded interstitial or start loading one.
 */
package com.norletia.bgcutout;

class CheckAdLoadRunnable implements Runnable
{
    final CheckActivity activity;
    CheckAdLoadRunnable(CheckActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void run()
    {
        AdsManager.showAd();

    }
}
