/*
 * Stand-in for the support library's RecyclerView: a LinearLayout that, given its layout manager
 * and adapter, makes and binds a holder for every item and shows their views in the manager's
 * orientation. Nothing is recycled.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(ec adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            fd holder = adapter.a(this, 0);
            adapter.a(holder, i);
            addView(holder.a);
        }
    }
}
