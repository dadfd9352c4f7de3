/*
 * Dialog button listener that sends every click to the activity's onDialogConfirmed, whatever
 * button id it receives.
 */
package com.norletia.bgcutout;

import android.content.DialogInterface;

class CheckDialogListener implements DialogInterface.OnClickListener
{
    final CheckActivity activity;
    CheckDialogListener(CheckActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialogInter, int id)
    {
        activity.onDialogConfirmed();
    }
}
