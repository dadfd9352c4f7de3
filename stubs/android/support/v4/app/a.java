/*
 * Stand-in for the support library's activity helper: the permission check it inherits, and the
 * permission request. Hands on to android.app.Activity.
 */
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.b.a_2;

public class a extends a_2 {

    /** Asks for the permissions; the answer reaches onRequestPermissionsResult with requestCode. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
