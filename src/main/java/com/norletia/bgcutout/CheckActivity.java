/*
 * Shows an incoming image that the user can drag, pinch-zoom and rotate, then saves the composed
 * layout as a JPEG and opens FinalActivity. onCreate opens the "image" database, creates table
 * fimage, reads the image Uri passed under "BitmapImage", and wires up the touch listener, a
 * horizontal RowAdapter list and the done button. Each gesture rebuilds matrix from savedMatrix,
 * so move events do not compound. saveBitmap names each file after the last fimage row id and
 * records it as a new row. Back shows a confirmation dialog whose Yes calls onDialogConfirmed.
 */
package com.norletia.bgcutout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a.a.h_2;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class CheckActivity extends Activity implements View.OnTouchListener{
    RecyclerView rowrecy;
    ImageView cutimg;
    RelativeLayout prl;
    ImageView finalImage;
    ImageButton finbtn;
    SQLiteDatabase db;
    Cursor cursor,fcursor;
    RowAdapter adapter;
    Bitmap bitmap;
    String imgpath="";
    AdsManager adsManager;
    Uri loc_img_uri;

    /**
     * matrix is the live transform shown on the image. savedMatrix is its snapshot from the start
     * of the current gesture.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF startPoint = new PointF();

    // Touch modes
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * DRAG is set on the first finger down, ZOOM on a second finger, and NONE on any finger
     * lifting.
     */
    private int mode = NONE;
    private PointF midPoint = new PointF();
    /**
     * The finger distance when the second pointer went down; the zoom scale is newDist / oldDist.
     */
    private float oldDist = 1f;

    private ImageView view;
    private Bitmap modbitmap;
    private float oldRotation = 0;
    private float newRotation = 0;
    /**
     * Holds the two pointer positions from the moment a second finger went down, or null outside
     * multi-touch. Only whether it is null is ever checked.
     */
    private float[] lastEvent = null;


    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0. For example,
     * pointer 0 at (10,10) and pointer 1 at (0,0) gives atan2(10,10), which is 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Stores the point halfway between the first two pointers in point. For example, (0,0) and
     * (100,50) give (50,25).
     */
    private void mid(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between the first two pointers. For example, (0,0) and (30,40) give
     * 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view is cached because the rotation pivot depends on its size.
        view = (ImageView) v;

        // Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are more than 10 px apart, which keeps a tiny
                // oldDist from inflating the scale ratio. Otherwise mode stays DRAG, but the
                // rotation baseline below is still recorded.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid(midPoint, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRotation = rotation(event);
                break;
            case MotionEvent.ACTION_MOVE:

                if (mode == DRAG) {
                    // Every move resets to the snapshot and translates by the total offset since
                    // touch-down. For example, down at (100,100) and now at (130,90) gives a
                    // translate of (30,-10).
                    matrix.set(savedMatrix);
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    matrix.postTranslate(dx, dy);
                }
                else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // For example, fingers that start 100 px apart and are now 150 px apart
                        // scale by 1.5 around the stored midpoint.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // Because && binds before ||, this reads as (lastEvent set and two pointers)
                    // or three pointers.
                    if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {

                        newRotation = rotation(event);
                        // Rotation is the angle change since the second finger went down, and it
                        // is applied after the scale.
                        float r = newRotation - oldRotation;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        // The pivot is the translation plus half the view size scaled by sx on
                        // both axes. For example, a 200x100 view with sx 2 and translation (10,20)
                        // pivots at (210,120).
                        float xc = (view.getWidth() / 2) * sx;
                        float yc = (view.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }
        // The matrix is applied on every event, down and up included.
        view.setImageMatrix(matrix);
        // After each touch event the view is redrawn into modbitmap. RGB_565 keeps no alpha.
        modbitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvon = new Canvas(modbitmap);
        view.draw(canvon);
        return true;
    }

    /**
     * Loads ImageResources.images[pos] into finalImage through the h_2 chain. Positions 0, 3, 6
     * and so on also schedule the interstitial to show after 3 seconds, if it has loaded by then.
     */
    public void showImage(int pos){
        if(pos%3==0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AdsManager.interstitial.isLoaded()) {
                        AdsManager.interstitial.show();
                    }
                }
            }, 3000);
        }
        h_2.a(this).a(ImageResources.images[pos]).h().a(finalImage);
    }

    /**
     * The view must already be laid out, because a width or height of zero makes createBitmap
     * throw.
     */
    public Bitmap getBitmapFromView(View v) {

        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Draw the view into it
        v.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * The file number is the last returned row's id plus one, or 1 when fimage is empty. For
     * example, last id 4 gives Image-5.jpeg. A file with the same name is overwritten.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory().toString();

        File filedir = new File(path + "/BackgroundCutOut/");
        filedir.mkdirs();

        fcursor = db.rawQuery("select * from fimage", null);
        int fid=0;
        if (fcursor.moveToFirst()) {
            fcursor.moveToLast();
            fid=fcursor.getInt(0)+1;

        }else {
            fid=1;
        }
        fcursor.close();
        String fimgname="Image-"+fid+".jpeg";
        File fl = new File(filedir, fimgname);
        String fpath=fl.getPath();
        Uri loc_imguri=Uri.fromFile(fl);

        // The row is written only after the file. A write failure shows an error toast and gives
        // null.
        try (FileOutputStream out = new FileOutputStream(fl)) {
            // JPEG at quality 90, so any transparency in the layout is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error in Saving Image", Toast.LENGTH_SHORT).show();
            return null;
        }
        db.execSQL("INSERT INTO fimage(iname,path) VALUES(?,?)", new Object[]{fimgname, fpath});
        return loc_imguri;
    }

    public void gooback(View view){
        onBackPressed();
    }

    /**
     * Same flow as the done button; it stops here when saving fails.
     */
    public void gotofinale(View view){
        Bitmap newbit = getBitmapFromView(prl);
        Uri saved = saveBitmap(getApplicationContext(), newbit);
        if (saved == null) return;

        Intent fintent=new Intent(CheckActivity.this,FinalActivity.class);
        // A Uri is Parcelable, and FinalActivity reads it back with getParcelableExtra under the
        // same key.
        fintent.putExtra("BitmapImage",saved);
        startActivity(fintent);

    }

    @Override
    public void onBackPressed() {
        // Yes goes through CheckDialogListener; No only dismisses the dialog.
        new AlertDialog.Builder(CheckActivity.this).setMessage("Are you sure you want to exit? Progress Will be Lost.").setPositiveButton("Yes", new CheckDialogListener(this)).setNegativeButton("No", null).show();
    }

    // Leaves the screen without the prompt; called from the back dialog's Yes
    void onDialogConfirmed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        // This database is shared with FinalActivity, which clears its image and camera tables.
        db=openOrCreateDatabase("image", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS fimage(id INTEGER PRIMARY KEY AUTOINCREMENT,iname VARCHAR,path VARCHAR)");

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#bc0428"));

        // Table image must already exist, or rawQuery throws.
        cursor = db.rawQuery("select * from image", null);
        cursor.moveToLast();
        cursor.close();

        prl=findViewById(R.id.prl);
        rowrecy=findViewById(R.id.recycle);
        finalImage=findViewById(R.id.checkimg);
        finbtn=findViewById(R.id.done);
        cutimg=findViewById(R.id.cimg);

        AdView mAdView = findViewById(R.id.add);
        adsManager= new AdsManager();
        adsManager.loadBannerAd(mAdView);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdsManager.interstitial.isLoaded()) {
                    AdsManager.interstitial.show();
                }
            }
        }, 3000);

        // The starting intent must carry a Uri under "BitmapImage"; without it getPath fails.
        loc_img_uri = getIntent().getParcelableExtra("BitmapImage");
        imgpath=loc_img_uri.getPath();
        try {
            // If decoding fails, bitmap stays null and cutimg shows nothing.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), loc_img_uri);
        }catch (Exception e){

        }

        cutimg.setImageBitmap(bitmap);
        cutimg.setOnTouchListener(this);

        adapter=new RowAdapter(this);
        LinearLayoutManager gl=new LinearLayoutManager(this);
        gl.setOrientation(LinearLayoutManager.HORIZONTAL);
        rowrecy.setLayoutManager(gl);
        rowrecy.setAdapter(adapter);

        finbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bitmap bitmap = getBitmapFromView(prl);
                Intent intent=new Intent(CheckActivity.this,FinalActivity.class);
                // The field is replaced with the saved file's Uri before it is forwarded.
                loc_img_uri=saveBitmap(getApplicationContext(), bitmap);
                if (loc_img_uri == null) return;
                intent.putExtra("BitmapImage",loc_img_uri);
                startActivity(intent);
            }
        });
    }
}
