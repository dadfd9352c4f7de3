/*
 * Dialog button listener that ignores which button was pressed and closes the screen through the
 * static ImageActivity.exitActivity.
 */
package com.norletia.bgcutout;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
    final ImageActivity activity;
    ExitDialogListener(ImageActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInter, int id)
    {
        // Closes only the edit screen, without the prompt.
        ImageActivity.exitActivity(activity);
    }
}
