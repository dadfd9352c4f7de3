/*
 * Stand-in for the ad service's interstitial. It serves no ad: each load reports a(3), no fill,
 * to the listener set when the report runs. Only a test's own call sets fill, after which a load
 * reports a(), a() turns true, and b() reports b() then c().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    /** The error code for "no ad to serve". */
    public static final int NO_FILL = 3;
    /** Whether loads are filled; false unless a test sets it. */
    public static boolean fill;

    private a_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    /** The ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad; the result reaches the listener from the main looper. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                report(listener, fill);
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which the user then closes. */
    public void b() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.b();
                listener.c();
            }
        }
    }

    static void report(a_2 listener, boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.a();
        } else {
            listener.a(NO_FILL);
        }
    }
}
