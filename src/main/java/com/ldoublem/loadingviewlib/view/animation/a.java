/*
 * An abstract View whose drawing is driven by one linear ValueAnimator running from 0 to 1. The
 * constructor calls the subclass hook b(), so b() runs before the subclass's own field
 * initializers. a(int) first stops any current animator through f() and then builds a new one,
 * taking its repeat count from e() and its repeat mode from c(). Listener classes b and c pass
 * each frame and each repeat back to the subclass hooks. d() runs just before start.
 */
package com.ldoublem.loadingviewlib.view.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public abstract class a extends View {
    public ValueAnimator c;

    public a(Context context) {
        this(context, null);
    }

    public a(Context context,   AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a(Context context,  AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        b();

    }

    protected abstract void b();

    protected abstract void a(ValueAnimator animation);

    protected abstract int c();

    protected abstract int e();

    protected abstract void a(Animator animation);

    protected abstract void d();

    protected abstract int a();

    /**
     * dp to px
     */
    public int a(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 1.5 gives 15.5, which becomes 15.
        return (int) (dp * scale + 0.5f);
    }

    private ValueAnimator a(float from, float to, long time) {
        c = ValueAnimator.ofFloat(from, to);
        c.setDuration(time);
        c.setInterpolator(new LinearInterpolator());
        c.setRepeatCount(e());

        // The repeat mode is set only when c() returns RESTART or REVERSE; any other value keeps
        // the animator's default.
        if (ValueAnimator.RESTART == c()) {
            c.setRepeatMode(ValueAnimator.RESTART);
        } else if (ValueAnimator.REVERSE == c()) {
            c.setRepeatMode(ValueAnimator.REVERSE);
        }

        c.addUpdateListener(new b(this));
        c.addListener(new c(this));
        if (!c.isRunning()) {
            d();
            c.start();
        }
        return c;
    }

    public void a(int time) {
       f();

        a(0, 1, time);
    }

    public void f() {
        if (c != null) {
            this.clearAnimation();
            c.setRepeatCount(0);
            c.cancel();
            c.end();
            if (a() == 0) {
                c.setRepeatCount(0);
                c.cancel();
                c.end();
            }
        }

    }
}
