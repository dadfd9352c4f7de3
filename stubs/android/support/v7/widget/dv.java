/*
 * Stand-in for the support library's popup menu item listener.
 */
package android.support.v7.widget;

import android.view.MenuItem;

public interface dv {
    boolean a(MenuItem item);
}
