/*
 * Stand-in for the image loader's request manager of one activity. Loads asked for while the
 * activity is not started wait for its start; a destroy drops those still waiting. Decoded
 * bitmaps are kept in a small cache that a() empties.
 */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class k {
    private static final int CACHE_SIZE = 8;

    private final Context context;
    private final LruCache<Object, Bitmap> cache = new LruCache<>(CACHE_SIZE);
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean started;

    public k(Context context, com.a.a.e.a tracker) {
        this.context = context;
        tracker.a(this);
    }

    /** A request for model: an Integer drawable resource id or a String file path. */
    public c a(Object model) {
        return new c(this, model);
    }

    /** Empties the cache. */
    public void a() {
        cache.evictAll();
    }

    /** The activity started: runs the waiting loads. */
    public void b() {
        started = true;
        List<Runnable> loads = new ArrayList<>(waiting);
        waiting.clear();
        for (Runnable load : loads) {
            load.run();
        }
    }

    /** The activity stopped. */
    public void c() {
        started = false;
    }

    /** The activity is destroyed: drops the waiting loads. */
    public void d() {
        waiting.clear();
    }

    void load(final Object model, final ImageView view) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                view.setImageBitmap(decode(model));
            }
        };
        if (started) {
            load.run();
        } else {
            waiting.add(load);
        }
    }

    private Bitmap decode(Object model) {
        Bitmap bitmap = cache.get(model);
        if (bitmap == null) {
            bitmap = model instanceof Integer
                    ? BitmapFactory.decodeResource(context.getResources(), (Integer) model)
                    : BitmapFactory.decodeFile((String) model);
            if (bitmap != null) {
                cache.put(model, bitmap);
            }
        }
        return bitmap;
    }
}
