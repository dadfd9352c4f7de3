/*
 * Stand-in for the support library's popup menu. Hands on to android.widget.PopupMenu.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

public class dr {
    private final PopupMenu popup;

    public dr(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
    }

    public Menu a() {
        return popup.getMenu();
    }

    public MenuInflater b() {
        return popup.getMenuInflater();
    }

    /** The listener that gets the chosen item. */
    public void a(final dv listener) {
        popup.setOnMenuItemClickListener(listener::a);
    }

    /** Shows the menu. */
    public void c() {
        popup.show();
    }
}
