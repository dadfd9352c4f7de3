/*
 * Stand-in for the ad service's banner view. Like the interstitial it serves no ad unless a test
 * sets InterstitialAd.fill: each load reports to the listener set when the report runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner; the result reaches the listener from the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.report(listener, InterstitialAd.fill);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
