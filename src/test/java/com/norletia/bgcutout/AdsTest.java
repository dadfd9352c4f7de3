/*
 * Robolectric tests of AdsManager's banner and interstitial handling. InterstitialAd.fill decides
 * whether an ad request in the test runtime gets an ad, and the @After method turns it off so the
 * next test starts without one. Requests complete only when the main looper is idled, which is why
 * idle() follows them.
 */
package com.norletia.bgcutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        InterstitialAd.fill = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The banner stays GONE while no ad comes back and becomes VISIBLE once one does.
     */
    @Test
    public void bannerHiddenWithoutAdAndShownWithOne() {
        AdView banner = new AdView(context, null);
        AdsManager.loadBannerAd(banner);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        InterstitialAd.fill = true;
        AdsManager.loadBannerAd(banner);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * Steps through the interstitial cycle: showAd on an empty interstitial loads one, and showAd
     * on a loaded one shows it, leaving it unloaded. The next idle loads it again.
     */
    @Test
    public void showAdLoadsWhenEmptyShowsWhenLoadedAndAsksAgainOnClose() {
        AdsManager.initAds(context);
        idle();
        assertFalse(AdsManager.interstitial.isLoaded());
        InterstitialAd.fill = true;
        AdsManager.showAd();
        idle();
        assertTrue(AdsManager.interstitial.isLoaded());
        AdsManager.showAd();
        assertFalse(AdsManager.interstitial.isLoaded());
        idle();
        assertTrue(AdsManager.interstitial.isLoaded());
    }
}
