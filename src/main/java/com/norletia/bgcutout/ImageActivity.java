/*
 * Hosts the background editor. onCreate reads the newest row of the shared camera table written by
 * MainActivity and loads that image. It scales a square copy to the screen width less 200 pixels
 * and places an EraseView built from both bitmaps into the paint layout. Separate listener classes
 * drive modes and sliders through the package-visible fields; the mode switches shown here set
 * both the view's mode and the static EraseView.currentMode. The update methods keep undo, redo
 * and reset in step with the view's history, saveBitmap writes PNG results and logs them in the
 * image table, and back presses show an exit prompt.
 */
package com.norletia.bgcutout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageActivity extends Activity {
	
	EraseView eraseView;
	Bitmap bitmap,originalBitmap;
	ImageButton fabErase, fabMagic
	, fabRepair;
	ImageButton zoomButton,menuButton;
	SQLiteDatabase database;
	Cursor cursor;
	int imageIndex=0;
	ImageButton saveButton,closeButton;
	ImageButton undoButton;
	ImageButton redoButton;
	ImageButton resetButton,saveButton2;
	ImageView backButton;
	TextView headText;

	// Leaves the screen without the exit prompt; called from the exit dialog
	static void exitActivity(ImageActivity activity) {
		activity.closeWithoutPrompt();
	}

	/**
	 * Writes b as a PNG under Eraser/temp on external storage and records it in the image table.
	 * The name is the last row's id plus 1: if the last id is 4, the file is Image-5.png. An empty
	 * table gives Image-1.png. A failed write records nothing, shows an error toast and returns null.
	 */
	public Uri saveBitmap(Context context, Bitmap b) {
		
		// Reuses the cursor field; the query only serves to find the last id and is closed before
		// the write.
		cursor = database.rawQuery("select * from image", null);
	 	
		String path = Environment.getExternalStorageDirectory().toString();
        File folder = new File(path+"/Eraser/temp");
		// mkdirs creates both folder levels if needed; its result is not checked, so a folder that
		// cannot be made shows up as a failed write below.
		folder.mkdirs();
		// moveToFirst only tests for any row; moveToLast then selects the row whose id in column 0
		// is read.
		if(cursor.moveToFirst()){
			cursor.moveToLast();
			imageIndex=cursor.getInt(0)+1;
		}
		else{
			imageIndex=1;
		}
		cursor.close();
		String imgName="Image-"+imageIndex+".png";
        File file = new File(folder, imgName);
         Uri mImageUri=Uri.fromFile(file);
             
        // try-with-resources closes the stream on success and on failure, so a failed compress
        // leaves no open file handle.
        try (OutputStream fOut = new FileOutputStream(file)) {
           
                // PNG is lossless, so Bitmap.compress ignores the quality of 90 here.
                b.compress(CompressFormat.PNG, 90, fOut);
           
                fOut.flush();
           
        } catch (Exception e) {
           
                e.printStackTrace();
                Toast.makeText(context, "Error in Saving Image", Toast.LENGTH_SHORT).show();
                return null;
           
        }
        // The row is inserted only once the file is written.
        database.execSQL("INSERT INTO image(iname,path) VALUES(?,?)", new Object[]{imgName, file.getPath()});
         
        return mImageUri;
         
  	}
  	BubbleSeekBar smoothSeek,offsetSeek,magicSeek,brushSeek;
  	TextView offsetText,smoothText,magicText,magicTitle;
  	RelativeLayout magicLayout,eraseLayout,paintLayout;
  	public void goback(View v){
  		onBackPressed();}
  	/**
  	 * Same steps as ZoomModeClickListener; resetDefaults uses it as the starting mode.
  	 */
  	public void showZoomMode() {
		magicTitle.setText("Move and Zoom Your Image");
		headText.setText("Zoom & Move");
		magicSeek.setEnabled(false);
		eraseLayout.setVisibility(View.GONE);
		magicLayout.setVisibility(View.VISIBLE);
		eraseView.setMode(EraseView.MODE_ZOOM);
		EraseView.currentMode = EraseView.MODE_ZOOM;

	}
  	 /**
  	  * Puts sliders and view back to their start values. In onCreate it runs before any slider
  	  * listener is attached, so the view values are set directly here rather than through the
  	  * listeners. Brush slider 30 goes with view brush size 60, smoothing 2 with 2, and the editor
  	  * ends in zoom mode.
  	  */
  	 public void resetDefaults(){
    	 magicSeek.setProgress(0);
    	 smoothSeek.setProgress(2);
    	 offsetSeek.setProgress(0);
    	 brushSeek.setProgress(30);
    	 eraseView.setEraseSmooth(2);
         eraseView.setBrushSize(60);
    	 showZoomMode();
     }

	/**
	 * Sets the magic slider and the view's threshold to 0 together; no magic pass is rerun here.
	 */
	public void resetMagic(){
	   		  
	   		magicSeek.setProgress(0);
	   		eraseView.setMagicThreshold(0);

	   }
	 /**
	  * Enabled buttons show at full alpha and disabled ones at 0.3, the same dimmed look onCreate
	  * gives them at start.
	  */
	 public void updateUndoButton() {
			if(eraseView.canUndo()){
				undoButton.setEnabled(true);
				undoButton.setAlpha(1.0f);
				
			}
			else{
				undoButton.setEnabled(false);
				undoButton.setAlpha(0.3f);
			}
		}

	public void updateRedoButton() {
			if(eraseView.canRedo()) {
				redoButton.setEnabled(true);
				redoButton.setAlpha(1.0f);
			}
	        else{ redoButton.setEnabled(false);
			           redoButton.setAlpha(0.3f); }

			}
	/**
	 * Reset is offered whenever there is any history in either direction.
	 */
	public void updateResetButton() {
			if(eraseView.canUndo() || eraseView.canRedo()){
				resetButton.setEnabled(true);
				resetButton.setAlpha(1.0f);
			}
			else{
				resetButton.setEnabled(false);
				resetButton.setAlpha(0.3f);
			}
		}
		/**
		 * Back never closes directly: Yes is handled by ExitDialogListener, and No, with a null
		 * listener, only dismisses the dialog.
		 */
		@Override
	      public void onBackPressed() {

	         AlertDialog.Builder alert=new AlertDialog.Builder(ImageActivity.this);

	         alert.setMessage("Are you sure you want to exit? Progress Will be Lost.");

	         alert.setPositiveButton("Yes", new ExitDialogListener(this));

	         alert.setNegativeButton("No", null);

	         alert.show();

	   }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		fabErase = findViewById(R.id.faberase);
		fabRepair = findViewById(R.id.fabrepair);
		zoomButton = findViewById(R.id.fabzoom);
		fabMagic = findViewById(R.id.fabmagic);
		saveButton=findViewById(R.id.fabsave);
		magicLayout=findViewById(R.id.magicrl);
		eraseLayout=findViewById(R.id.eraserl);
		offsetText=findViewById(R.id.erasetext1);
		smoothText=findViewById(R.id.erasetext2);
		magicText=findViewById(R.id.magicpr);
		magicSeek=findViewById(R.id.magicseek);
		offsetSeek=findViewById(R.id.eraseseek1);
		smoothSeek=findViewById(R.id.eraseseek2);
		paintLayout=findViewById(R.id.paintrl);
		magicTitle=findViewById(R.id.magictext);
		brushSeek=findViewById(R.id.seekbrush);
		undoButton=findViewById(R.id.btnundo);
		redoButton=findViewById(R.id.btnredo);
		resetButton=findViewById(R.id.btnreset);
		backButton=findViewById(R.id.mback);
		menuButton=findViewById(R.id.men9);
		closeButton=findViewById(R.id.btnclose);
		closeButton.setOnClickListener(new CloseClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		saveButton2=findViewById(R.id.btnsave2);
		menuButton.setOnClickListener(new MenuButtonListener(this));
		AdsManager.showAd();
		// History is empty at start, so undo, redo and reset begin disabled and dimmed; the update
		// methods change them later.
		undoButton.setEnabled(false);
		undoButton.setAlpha(0.3f);
		redoButton.setEnabled(false);
	        redoButton.setAlpha(0.3f);
	 	resetButton.setEnabled(false);
	 	resetButton.setAlpha(0.3f);
	 	headText = findViewById(R.id.head);
         Window window = this.getWindow();
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(Color.parseColor("#bc0428"));
		// Opens the same database name that MainActivity uses, so the camera table it fills can be
		// read here; the image table is created if it does not exist.
		database = openOrCreateDatabase("image", MODE_PRIVATE, null);
	    database.execSQL("CREATE TABLE IF NOT EXISTS image(id INTEGER PRIMARY KEY AUTOINCREMENT,iname VARCHAR,path VARCHAR)");	 
		
		// Precondition: the camera table must hold at least one row, since moveToLast and
		// getString assume one; column 1 is the path, after the id.
		Cursor cameraCursor = database.rawQuery("select * from camera", null);
     	cameraCursor.moveToLast();
     	String path=cameraCursor.getString(1);
     	cameraCursor.close();
     	
			// The path is the file URI string MainActivity stored after saving the image; any read
			// failure leaves bitmap null.
			Uri selectedImage = Uri.parse(path);
			try {
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
					selectedImage);
			} catch (Exception e) {
				// ignore
			}
		if (bitmap == null) {
			// An image that cannot be read leaves nothing to edit
			finish();
			return;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
        // The full-size bitmap is kept separately and passed to EraseView beside the scaled copy.
        originalBitmap=bitmap;
             // Scaling to a square ignores the aspect ratio: on a 1080-pixel-wide screen a
             // 4000×3000 photo becomes 880×880; false turns off bilinear filtering.
             bitmap=Bitmap.createScaledBitmap(bitmap, width-200 , width-200, false);

		// With a 1080×1920 screen the view receives 880, 880, 1080 and 1220 as its four int
		// arguments.
		eraseView = new EraseView(this, bitmap,this.originalBitmap,width-200,width-200, width, height-700);
		paintLayout.addView(eraseView);
		resetDefaults();
		fabMagic.setOnClickListener(new MagicModeClickListener(this));

		fabErase.setOnClickListener(new EraseModeClickListener(this));
      
		magicSeek.setOnProgressChangedListener(new MagicSeekListener(this));
		
		fabRepair.setOnClickListener(new RepairModeClickListener(this));

		zoomButton.setOnClickListener(new ZoomModeClickListener(this));
		
		offsetSeek.setOnProgressChangedListener(new CircleSpaceSeekListener(this));

		smoothSeek.setOnProgressChangedListener(new SmoothSeekListener(this));
		
		brushSeek.setOnProgressChangedListener(new BrushSeekListener(this));
		
		saveButton.setOnClickListener(new SaveClickListener(this));
		
		saveButton2.setOnClickListener(new Save2ClickListener(this));
		undoButton.setOnClickListener(new UndoClickListener(this));
		redoButton.setOnClickListener(new RedoClickListener(this));
resetButton.setOnClickListener(new ResetClickListener(this));
	}

 /**
  * Opens this app's Google Play page, built from getPackageName so it follows the installed
  * package id.
  */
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
	 * Calls the base onBackPressed directly, skipping this class's override so the prompt is not
	 * shown again.
	 */
	private void closeWithoutPrompt() {
		super.onBackPressed();
	}
}
