/*
 * Shows the saved image passed under "BitmapImage" and lets the user store it in the media store
 * or share it. A popup menu offers home, rate, share-app and exit. On creation the screen also
 * clears the image and camera tables of the "image" database, then deletes the files in
 * Eraser/Capture and Eraser/temp under external storage, and then those folders. Back always goes
 * to MainActivity and ends this screen.
 */
package com.norletia.bgcutout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class FinalActivity extends Activity{
    ImageButton shareint,saveint,gohom;
    ImageView finalimg;
    Bitmap bitmap;
    String imgpath="";
    SQLiteDatabase db;
    Cursor cursor;
    Uri loc_img_uri;


    public void gohome(View view){
        onBackPressed();
    }


    public void openStorePage(){
        // Opens the store listing for this app's own package name through ACTION_VIEW.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
        startActivity(intent);
    }

    public void shareApp(){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Background Cut Out");
        String link="https://play.google.com/store/apps/details?id=" + this.getPackageName();
        // Shares plain text made of the app name, a tagline and the store link.
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Background Cut Out \n\n\nMake Your Photo Look Perfect Using Our Application\n\n" + link);
        startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }

    @Override
    public void onBackPressed() {
        // This starts MainActivity before finishing. The super call that follows finishes this
        // screen as well.
        Intent fintent=new Intent(FinalActivity.this,MainActivity.class);
        startActivity(fintent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#bc0428"));

        AdView mAdView = findViewById(R.id.add);
        AdsManager.loadBannerAd(mAdView);
        AdsManager.showAd();

        db=openOrCreateDatabase("image", Context.MODE_PRIVATE, null);
        gohom=findViewById(R.id.men);
        finalimg=findViewById(R.id.finalimg);
        saveint=findViewById(R.id.fabsave);
        shareint=findViewById(R.id.fabshare);

        gohom.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                PopupMenu popup = new PopupMenu(FinalActivity.this, v);
                popup.getMenuInflater()
                        .inflate(R.menu.main_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every item counts as handled. "main" starts MainActivity without
                        // finishing, so this screen stays on the back stack.
                        switch (item.getItemId()) {
                            case R.id.main:
                                startActivity(new Intent(FinalActivity.this,MainActivity.class));
                                break;
                            case R.id.rate:
                                openStorePage();
                                break;
                            case R.id.share:
                                shareApp();
                                break;
                            case R.id.exit:
                                finish();
                                break;
                        }

                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

        loc_img_uri = getIntent().getParcelableExtra("BitmapImage");
        // As in CheckActivity, the intent must carry the Uri, or getPath fails.
        imgpath=loc_img_uri.getPath();
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), loc_img_uri);
        }catch (Exception e){

        }

        finalimg.setImageBitmap(bitmap);

        db=openOrCreateDatabase("image", Context.MODE_PRIVATE, null);
        // These statements wipe every row. Both tables must already exist, or execSQL throws.
        db.execSQL("delete from image");
        db.execSQL("delete from camera");

        File tdir=new File(Environment.getExternalStorageDirectory()+"/Eraser/temp");
        File cdir=new File(Environment.getExternalStorageDirectory()+"/Eraser/Capture");

        // Only files directly inside are deleted. A subfolder that still has content fails to
        // delete, and then the folder itself stays as well.
        if (cdir.isDirectory())
        {
            String[] children = cdir.list();
            for (int i = 0; i < children.length; i++)
            {
                new File(cdir, children[i]).delete();
            }
        }
        cdir.delete();

        if (tdir.isDirectory())
        {
            String[] children = tdir.list();
            for (int i = 0; i < children.length; i++)
            {
                new File(tdir, children[i]).delete();
            }
        }
        tdir.delete();

        saveint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each tap adds a new media store entry, so repeated taps create duplicates.
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "ErasedImage", "HD Backgroung Changer Photo");
                    Toast.makeText(FinalActivity.this, "Image Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(FinalActivity.this, "Error in Saving Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    // Shares the file Uri that CheckActivity wrote, not a copy. Any failure is
                    // ignored without notice.
                    share.putExtra(Intent.EXTRA_STREAM, loc_img_uri);
                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {

                }
            }
        });
    }
}
