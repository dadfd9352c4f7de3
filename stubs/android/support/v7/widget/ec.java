/*
 * Stand-in for the support library's RecyclerView adapter.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ec {

    /** The item count. */
    public abstract int a();

    /** A new holder for an item view in parent. */
    public abstract fd a(ViewGroup parent, int viewType);

    /** Binds holder to item position. */
    public abstract void a(fd holder, int position);
}
