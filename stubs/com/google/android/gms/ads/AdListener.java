/*
 * Stand-in for the ad service's listener base: an ad loaded, failed to load, opened, closed, or
 * sent the user out of the app. Every step does nothing unless overridden.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
