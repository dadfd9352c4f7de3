/*
 * Robolectric tests of the image loader's per-activity request manager k, reached through h_2. One
 * test checks that a load asked for before the activity starts only runs at start, and that a load
 * still waiting at destroy is dropped. The other checks that file paths decode once, so two views
 * share the cached bitmap, until the activity reports low memory.
 */
package com.norletia.bgcutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.a.a.h_2;
import com.a.a.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadsWaitForStartAndDestroyDropsThem() {
        // create without start, so the activity is not yet started and loads must wait.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        Activity activity = controller.get();
        k manager = h_2.a(activity);
        ImageView view = new ImageView(activity);
        // h() asks for centre crop; the load is queued in k, so the view stays empty until start.
        manager.a(R.drawable.bg_sky).h().a(view);
        assertNull(view.getDrawable());
        controller.start();
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        // The expected top-left colour of bg_sky shows the queued resource load ran at start.
        assertEquals(0xFF81D4FA, shown(view).getPixel(0, 0));
        controller.resume().pause().stop();
        ImageView dropped = new ImageView(activity);
        // h_2.b casts the context to an Activity and takes the same path as h_2.a; the activity is
        // stopped, so this load waits.
        h_2.b(activity).a(R.drawable.bg_grass).a(dropped);
        controller.destroy();
        // b() runs whatever loads are still waiting, so an empty view shows the destroy dropped
        // the grass load.
        manager.b();
        assertNull(dropped.getDrawable());
    }

    @Test
    public void filePathsLoadThroughCacheThatLowMemoryEmpties() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "a.png");
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView first = new ImageView(activity), second = new ImageView(activity), third = new ImageView(activity);
        h_2.a(activity).a(file.getPath()).a(first);
        h_2.a(activity).a(file.getPath()).a(second);
        assertEquals(0xFFFF0000, shown(first).getPixel(1, 1));
        // k caches by model, so the same path string returns the same Bitmap instance to both
        // views.
        assertSame(shown(first), shown(second));
        // After low memory the cache is expected to be empty, so the third view gets a freshly
        // decoded bitmap.
        activity.onLowMemory();
        h_2.a(activity).a(file.getPath()).a(third);
        assertNotNull(third.getDrawable());
        assertNotSame(shown(first), shown(third));
    }
}
