/*
 * Stand-in for the ad service's request, made by its Builder. It carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code for "no ad to serve". */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
