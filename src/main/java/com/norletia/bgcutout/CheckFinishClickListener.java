package com.norletia.bgcutout;

import android.view.View;

class CheckFinishClickListener implements View.OnClickListener
{
    final CheckActivity activity;
    CheckFinishClickListener(CheckActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        // Passes prl as it is at click time, not at construction.
        activity.gotofinale(activity.prl);
    }
}
