/*
 * Stand-in for the image loader's retriever: finds, or adds, the r fragment of an activity's
 * fragment manager, and gives that activity's request manager.
 */
package com.a.a.e;

import android.app.Activity;
import android.app.FragmentManager;

import com.a.a.k;

public class o {
    static final String TAG = "com.a.a.e.r";
    private static final o RETRIEVER = new o();

    /** The one retriever. */
    public static o a() {
        return RETRIEVER;
    }

    /** The r on this manager, added when there is none. */
    public r a(FragmentManager fragmentManager) {
        r fragment = (r) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new r();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** The request manager of activity, kept by its r. */
    public k a(Activity activity) {
        r fragment = a(activity.getFragmentManager());
        k manager = fragment.L();
        if (manager == null) {
            manager = new k(activity, fragment.a());
            fragment.a(manager);
        }
        return manager;
    }
}
