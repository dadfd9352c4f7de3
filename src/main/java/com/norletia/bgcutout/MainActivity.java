/*
 * Runs the start screen. onCreate opens the shared image database, creates the camera, fimage and
 * image tables, and shows fimage rows newest first in a horizontal list, or a no-photos text when
 * the table is empty. It also shows a fixed PhotoAdapter list. onActivityResult handles request
 * code 1, a chosen image URI, and code 2, a capture started by CameraClickListener. In both cases
 * it saves the bitmap as a JPEG with saveCameraImage and records its URI in the camera table, and
 * only then starts ImageActivity, which reads that newest row. Rate and share are offered from the
 * options menu and the popup menu, and back asks before leaving.
 */
package com.norletia.bgcutout;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	
	Bitmap bitmap;
	RecyclerView recentList;
	RecyclerView appsList;
	RecentPhotoAdapter recentAdapter;
	PhotoAdapter appsAdapter;
	ImageButton menuButton,cameraButton,galleryButton;
	static int requestCode = 1;
	TextView noPhotosText;
	SQLiteDatabase database;
	Cursor cursor;

	// Leaves the app without the exit prompt; called from the exit dialog
	static void exitActivity(MainActivity activity) {
		activity.closeWithoutPrompt();
	}

	/**
	 * Saves b as a JPEG under Eraser/Capture. The name is the last camera id plus 1: last id 7
	 * gives Image-8.jpeg. Unlike ImageActivity.saveBitmap, this method inserts no row; the caller
	 * does that. A failed write (or a null b) shows an error toast and returns null.
	 */
	public Uri saveCameraImage(Context context, Bitmap b) {

		// Reads the camera table that onCreate creates, so this must run after onCreate.
		Cursor cameraCursor = database.rawQuery("select * from camera", null);
		String path=Environment.getExternalStorageDirectory().toString();
		File folder = new File(path + "/Eraser/Capture");
		folder.mkdirs();
		int imageIndex;
		// moveToFirst only tests for any row before moveToLast picks the id to add 1 to.
		if (cameraCursor.moveToFirst()) {
			cameraCursor.moveToLast();
			imageIndex = cameraCursor.getInt(0) + 1;
		} else {
			imageIndex = 1;
		}
		cameraCursor.close();
		String imgName="Image-"+imageIndex+".jpeg";
		File file = new File(folder,imgName);
		Uri mImageUri=Uri.fromFile(file);
             
        try (OutputStream outStream = new FileOutputStream(file)) {
                // JPEG at quality 90 of 100 is lossy, unlike the PNG output of
                // ImageActivity.saveBitmap.
                b.compress(CompressFormat.JPEG, 90, outStream);
                outStream.flush();
            
        } catch (Exception e) {
           
                e.printStackTrace();
                Toast.makeText(context, "Error in Saving Image", Toast.LENGTH_SHORT).show();
                return null;
           
        }
		return mImageUri;
	}

	/**
	 * index must be within ImageResources.LINKS; an out-of-range value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void openLink(int index){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ImageResources.LINKS[index]));
		startActivity(intent);
	}
	public void rateApp(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
		startActivity(intent);
	}

	public void shareApp(){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Background Cut Out");
		String shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
		String shareStr = "Background Cut Out \n\n" +
				"\n" +
				"Make Your Photo Look Perfect Using Our Application" +
				"\n\n" + shareUrl;
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
		startActivity(Intent.createChooser(sharingIntent, "choose one"));
	}
	/**
	 * Code 1 expects a content URI from getData; code 2 expects the camera result, which holds a
	 * small bitmap in the data extra, as ACTION_IMAGE_CAPTURE returns when given no output URI.
	 * Other codes and results other than RESULT_OK do nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (requestCode == 1) {

			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				try {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
						selectedImage);
				} catch (Exception e) {
					// Not the previous pick: with no bitmap the save below fails and nothing is recorded
					bitmap = null;
				}
		     	// Even a picked image is copied into Eraser/Capture, so in both cases
		     	// ImageActivity reads a file URI written here.
		     	Uri uri = saveCameraImage(MainActivity.this, bitmap);			
				if (uri == null) return;
				// The row must be inserted before ImageActivity starts, since that activity opens
				// the newest camera row; a failed save returns above, so no row points at a file
				// that was never written.
				database.execSQL("INSERT INTO camera(path) VALUES(?)", new Object[]{uri.toString()});
				Intent intent=new Intent(MainActivity.this,ImageActivity.class);
				startActivity(intent);

			}

		} else if (requestCode == 2) {

			if (resultCode == RESULT_OK) {
				// The data extra is a thumbnail-sized bitmap, so the image sent to the editor has
				// that low resolution.
				Bitmap bp = (Bitmap) imageReturnedIntent.getExtras().get("data");
             // The application context is used only for the error toast.
             Uri uri = saveCameraImage(getApplicationContext(), bp);
				if (uri == null) return;
				database.execSQL("INSERT INTO camera(path) VALUES(?)", new Object[]{uri.toString()});
				Intent intent=new Intent(MainActivity.this,ImageActivity.class);
				startActivity(intent);
				
			}
		}
	}

	/**
	 * Yes goes to MainExitDialogListener; No, with a null listener, only dismisses the dialog.
	 */
	@Override
		public void onBackPressed() {

		         AlertDialog.Builder alert=new AlertDialog.Builder(MainActivity.this);

		         alert.setMessage("Are you sure you want to exit?");

		         alert.setPositiveButton("Yes", new MainExitDialogListener(this));

		         alert.setNegativeButton("No", null);

		         alert.show();

		    }	
 /**
  * checkPermissions checks these in this order and requests any missing ones together.
  */
 String[] permissions = new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
            ,Manifest.permission.CAMERA};
 /**
  * Returns true only when all three are granted. Otherwise it requests just the missing ones under
  * code 3 and returns false at once, before the user answers. For example, with only CAMERA
  * missing, a one-item request is sent.
  */
 final boolean checkPermissions() {
     int result;
     List<String> listPermissionsNeeded = new ArrayList<>();
     for (String p : permissions) {
         result = checkSelfPermission(p);
         if (result != PackageManager.PERMISSION_GRANTED) {
             listPermissionsNeeded.add(p);
         }
     }
     if (!listPermissionsNeeded.isEmpty()) {
         requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
         return false;
     }
     return true;
 }
	@Override

	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// ImageActivity opens the same database name and reads the camera table created here.
		database = openOrCreateDatabase("image", MODE_PRIVATE, null);
		// IF NOT EXISTS lets these run on every launch without touching existing rows.
		database.execSQL("CREATE TABLE IF NOT EXISTS camera(id INTEGER PRIMARY KEY AUTOINCREMENT,path VARCHAR)");
		database.execSQL("CREATE TABLE IF NOT EXISTS fimage(id INTEGER PRIMARY KEY AUTOINCREMENT,iname VARCHAR,path VARCHAR)");
		database.execSQL("CREATE TABLE IF NOT EXISTS image(id INTEGER PRIMARY KEY AUTOINCREMENT,iname VARCHAR,path VARCHAR)");
	         Window window = this.getWindow();
	         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	         window.setStatusBarColor(Color.parseColor("#bc0428"));
		menuButton=findViewById(R.id.men5);
		menuButton.setOnClickListener(new OverflowMenuListener(this));
		cameraButton=findViewById(R.id.btnCamera);
		galleryButton=findViewById(R.id.btnGallery);
		noPhotosText=findViewById(R.id.phott);
		cameraButton.setOnClickListener(new CameraClickListener(this));
		galleryButton.setOnClickListener(new PickImageClickListener(this));	
		recentList=findViewById(R.id.recent);
		appsList=findViewById(R.id.apps);
		// Newest first. The cursor stays open because the adapter reads from it. An empty table
		// shows noPhotosText in place of the list.
		cursor = database.rawQuery("select * from fimage order by id desc", null);
		if(cursor.moveToFirst())
		{
			recentAdapter=new RecentPhotoAdapter(this, cursor);
			LinearLayoutManager recentLayoutManager=new LinearLayoutManager(this);
			recentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recentList.setLayoutManager(recentLayoutManager);
			recentList.setAdapter(recentAdapter);
			noPhotosText.setVisibility(View.GONE);
			recentList.setVisibility(View.VISIBLE);

		}
		else{
			noPhotosText.setVisibility(View.VISIBLE);
			recentList.setVisibility(View.GONE);
		}
		// This list does not depend on the database; its count comes from ImageResources.LINKS.
		appsAdapter=new PhotoAdapter(this);
		LinearLayoutManager appsLayoutManager=new LinearLayoutManager(this);
		appsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		appsList.setLayoutManager(appsLayoutManager);
		appsList.setAdapter(appsAdapter);
}
	/**
	 * Only code 1, used by CameraClickListener, shows a toast; code 3 from checkPermissions falls
	 * through with no action.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked, matching the single-permission requests under
                // code 1; an empty array, as on a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    } 
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu1, menu);
			return true;

		}
		


	/**
	 * Handles the same rate and share items as OverflowItemListener; other ids go to the base
	 * class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.rate:
				rateApp();
				return true;
			case R.id.share:
				shareApp();
				return true;
			default: return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Calls the base onBackPressed directly so the overriding prompt is not shown again.
	 */
	private void closeWithoutPrompt() {
		super.onBackPressed();
	}
}
