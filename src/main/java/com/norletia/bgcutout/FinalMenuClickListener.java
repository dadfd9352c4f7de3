package com.norletia.bgcutout;

import android.support.v7.widget.dr;
import android.view.View;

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
        dr menu = new dr(activity, activity.gohom);

        menu.b().inflate(R.menu.menu1, menu.a());
        menu.a(new FinalMenuItemListener(this));
        menu.c();
    }
}
