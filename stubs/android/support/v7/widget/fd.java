/*
 * Stand-in for the support library's RecyclerView view holder.
 */
package android.support.v7.widget;

import android.view.View;

public class fd {
    /** The item view. */
    public final View a;

    public fd(View itemView) {
        this.a = itemView;
    }
}
