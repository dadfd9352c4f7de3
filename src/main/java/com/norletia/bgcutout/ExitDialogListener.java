package com.norletia.bgcutout;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    ExitDialogListener(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInter, int id)
    {
        // Closes every activity in this task first, then calls exitApp.
        activity.finishAffinity();
        activity.exitApp();
    }
}
