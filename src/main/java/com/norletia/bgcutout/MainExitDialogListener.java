package com.norletia.bgcutout;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    MainExitDialogListener(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInter, int id)
    {
        // Closes every activity in this task first, then leaves MainActivity without the prompt.
        activity.finishAffinity();
        MainActivity.exitActivity(activity);
    }
}
