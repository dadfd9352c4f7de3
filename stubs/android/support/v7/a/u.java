/*
 * Stand-in for the support library's compat activity, the base of every screen. Hands on to
 * android.app.Activity.
 */
package android.support.v7.a;

import android.app.Activity;
import android.app.FragmentManager;

public class u extends Activity {

    /** The activity's fragment manager. */
    public FragmentManager e() {
        return getFragmentManager();
    }
}
