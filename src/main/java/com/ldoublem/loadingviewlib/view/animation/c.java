/*
 * Listens to the base view's animator and passes only repeat events to its a(Animator) hook. Start
 * and end events fall through to the adapter's empty defaults.
 */
package com.ldoublem.loadingviewlib.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class c extends  AnimatorListenerAdapter {
    final a a;

    c(a animation) {
        this.a = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        a.a(animator);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

    }
}
