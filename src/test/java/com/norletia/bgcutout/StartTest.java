/*
 * A Robolectric test of the app's launch path: it finds the launcher activity from the package's
 * launch intent rather than a fixed class, builds it, and checks that ads are set up. After three
 * seconds of main-looper time it must have started MainActivity and be finishing, and the intent
 * it passed must be one MainActivity can be set up with.
 */
package com.norletia.bgcutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherSetsUpAdsAndOpensMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher from the manifest, so the test follows
        // whatever activity the manifest marks for launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(AdsManager.interstitial);
        // Runs posted work due within three seconds, which must include the switch to the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the very intent the launcher sent checks that it starts
        // without error.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
