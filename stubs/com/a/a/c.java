/*
 * Stand-in for the image loader's request: one model, optionally centre-cropped, loaded into an
 * ImageView through its request manager.
 */
package com.a.a;

import android.widget.ImageView;

public class c {
    private final k manager;
    private final Object model;
    private boolean centreCrop;

    c(k manager, Object model) {
        this.manager = manager;
        this.model = model;
    }

    /** Centre-crops the image in its view. */
    public c h() {
        centreCrop = true;
        return this;
    }

    /** Loads the model into view. */
    public void a(ImageView view) {
        if (centreCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        manager.load(model, view);
    }
}
