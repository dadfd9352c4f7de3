/*
 * Stand-in for the image loader's entry point (the loader whose lifecycle fragment
 * com.a.a.e.r is in the app's own code): gives the request manager of an activity.
 */
package com.a.a;

import android.app.Activity;
import android.content.Context;

import com.a.a.e.o;

public class h_2 {

    public static k a(Activity activity) {
        return o.a().a(activity);
    }

    /** The request manager of the activity that context is. */
    public static k b(Context context) {
        return a((Activity) context);
    }
}
