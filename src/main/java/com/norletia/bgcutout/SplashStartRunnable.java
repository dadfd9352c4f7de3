/*
 * Runnable that calls the splash activity's finishSplash on whatever thread runs it.
 */
package com.norletia.bgcutout;

class SplashStartRunnable implements Runnable
{
    final SplashActivity activity;
    SplashStartRunnable(SplashActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run()
    {
        activity.finishSplash();
    }
}
