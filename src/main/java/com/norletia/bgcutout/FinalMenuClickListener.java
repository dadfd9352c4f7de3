package com.norletia.bgcutout;

import android.view.View;
import android.widget.PopupMenu;

class FinalMenuClickListener implements View.OnClickListener
{
    final FinalActivity activity;
    FinalMenuClickListener(FinalActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v)
    {
        // A new menu anchored to gohom is built on every click. It is filled from menu1
        // before its listener is set.
        PopupMenu menu = new PopupMenu(activity, activity.gohom);

        menu.getMenuInflater().inflate(R.menu.menu1, menu.getMenu());
        menu.setOnMenuItemClickListener(new FinalMenuItemListener(this));
        menu.show();
    }
}
