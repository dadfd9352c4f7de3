/*
 * Opens the system picker for one local image once storage and camera permission are both granted.
 * If storage access is missing, it asks for that first.
 */
package com.norletia.bgcutout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class PickImageClickListener implements View.OnClickListener
{
    final MainActivity activity;
    PickImageClickListener(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {

        activity.checkPermissions();
        // requestPermissions returns before the user answers, so right after a request the check
        // below still fails on the same click, and the user must tap again.
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)
        {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
        // Camera access is only checked here, not requested, so it must already be granted.
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED&&activity.checkSelfPermission(Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED)
        {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Asks pickers to offer only images already stored on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            // Request code 1 comes back to the activity's onActivityResult along with the picked
            // image.
            activity.startActivityForResult(intent, 1);
        }
    }
}
