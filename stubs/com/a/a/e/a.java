/*
 * Stand-in for the image loader's lifecycle tracker of one activity: r reports start a(), stop b()
 * and destroy c(), which pass on to the activity's request manager.
 */
package com.a.a.e;

import com.a.a.k;

public class a {
    private k manager;
    private boolean started;

    /** The request manager to tell; told at once if the activity has started already. */
    public void a(k manager) {
        this.manager = manager;
        if (started) {
            manager.b();
        }
    }

    void a() {
        started = true;
        if (manager != null) {
            manager.b();
        }
    }

    void b() {
        started = false;
        if (manager != null) {
            manager.c();
        }
    }

    void c() {
        if (manager != null) {
            manager.d();
        }
    }
}
