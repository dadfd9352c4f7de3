/*
 * Writes the activity's bitmap as a JPEG into the Eraser folder of external storage and reports
 * the outcome in a toast. The file is named from column 1 of the last row of fimage.
 */
package com.norletia.bgcutout;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageClickListener implements View.OnClickListener {

    final FinalActivity activity;
    SaveImageClickListener(FinalActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.cursor = activity.db.rawQuery("select * from fimage",null);
        // The last row is taken as the newest image. On an empty table there is no row, so the
        // getString below throws outside the try.
        activity.cursor.moveToLast();
        String myDir = Environment.getExternalStorageDirectory().toString();
        myDir = myDir + "/Eraser/";
        File dir = new File(myDir);
        // The result of mkdirs is not checked. If the folder is missing, the stream fails to open
        // and the error toast shows.
        dir.mkdirs();
        // column 1 holds the file name of the latest image
        String fname = activity.cursor.getString(1);
        activity.cursor.close();
        File file = new File(dir, fname);
        String path = file.getPath();
        // try-with-resources closes the stream whether the write succeeds or fails. Any exception
        // here shows the error toast and skips the success toast.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100. Any transparency in bitmap is lost.
            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Error in Saving Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Told only once the file is written
        Toast.makeText(activity.getApplicationContext(), "Saved to "+path, Toast.LENGTH_LONG).show();
    }
}
