/*
 * Passes every frame of the base view's animator to that view's a(ValueAnimator) hook.
 */
package com.ldoublem.loadingviewlib.view.animation;

import android.animation.ValueAnimator;

class b implements ValueAnimator.AnimatorUpdateListener {
    final a a;

    b(a animation) {
        this.a = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        a.a(animator);
    }
}
