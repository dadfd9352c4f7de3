/*
 * Robolectric test of the animation base class from the loading-view library, driven through a
 * Pulse subclass. Pulse's overrides count starts, frames and repeat callbacks and keep the last
 * animated value. The test idles the main looper past the end of one run, then starts a second run
 * in REVERSE mode and stops it early with f().
 */
package com.norletia.bgcutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimatedViewTest {

    static class Pulse extends com.ldoublem.loadingviewlib.view.animation.a {
        /**
         * The test expects the animator c to take its repeat mode from c(), which returns this
         * field; the field is switched to REVERSE before the second run.
         */
        int repeatMode = ValueAnimator.RESTART, starts, frames, repeats;
        float value;

        Pulse(Context context) {
            super(context);
        }

        @Override protected void b() { }
        @Override protected void a(ValueAnimator animation) { frames++; value = (float) animation.getAnimatedValue(); }
        @Override protected int c() { return repeatMode; }
        @Override protected int e() { return 2; }
        @Override protected void a(Animator animation) { repeats++; }
        @Override protected void d() { starts++; }
        @Override protected int a() { return 0; }
    }

    @Test
    public void runsFramesAndRepeatsThenStops() {
        Pulse pulse = new Pulse(RuntimeEnvironment.getApplication());
        pulse.a(100);
        assertEquals(1, pulse.starts);
        assertEquals(ValueAnimator.RESTART, pulse.c.getRepeatMode());
        // Two repeat callbacks are expected, matching the 2 that e() returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(pulse.frames > 3);
        assertEquals(2, pulse.repeats);
        assertEquals(1f, pulse.value, 0f);
        assertFalse(pulse.c.isRunning());

        pulse.repeatMode = ValueAnimator.REVERSE;
        pulse.a(1000);
        assertEquals(ValueAnimator.REVERSE, pulse.c.getRepeatMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only 100 ms have been idled when f() is called, and the animator must already be stopped
        // afterwards.
        pulse.f();
        assertFalse(pulse.c.isRunning());
        assertEquals(6, pulse.a(3f));
    }
}
