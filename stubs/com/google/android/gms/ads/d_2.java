/*
 * Stand-in for the ad service's request. It carries nothing.
 */
package com.google.android.gms.ads;

public final class d_2 {
    d_2() {
    }
}
