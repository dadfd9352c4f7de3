/*
 * Handles the camera button on MainActivity. It checks that camera and storage permissions are
 * granted, and once both are, it starts the system image capture. The result returns to
 * MainActivity.onActivityResult under request code 2.
 */
package com.norletia.bgcutout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {

		final MainActivity activity;

		CameraClickListener(MainActivity owner) {
			this.activity = owner;
		}

		@Override
		public void onClick(View v) {
			// requestPermissions returns at once and the user's answer arrives later, so the
			// checks below still see the state from before this click; the capture starts only on
			// a click where both permissions were already held.
			activity.checkPermissions();
			if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
	            activity.requestPermissions(
	                    new String[]{Manifest.permission.CAMERA},
	                    1);
	        }
			if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				//granted
				if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
		            activity.requestPermissions(
		                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
		                    1);
		        }
				if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			            activity.startActivityForResult(i, 2);
			            }
		        }
	        }
			   
	}
}
