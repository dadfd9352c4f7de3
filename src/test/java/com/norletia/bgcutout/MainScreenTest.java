/*
 * Robolectric tests of MainActivity check the recent-results list, the apps list, picking and
 * capturing photos, permission requests and toasts, rate and share, and the exit prompt. start
 * grants the given permissions before building the activity, and withResults seeds rows in the
 * fimage table through one activity and then builds a fresh one. click returns the
 * activity-for-result request a view started, ignoring permission requests, so tests can feed back
 * results. Captured and picked photos are checked as Eraser/Capture/Image-n.jpeg files and camera
 * rows before ImageActivity opens.
 */
package com.norletia.bgcutout;

import static android.Manifest.permission.*;
import static android.app.Activity.*;
import static android.content.Intent.*;
import static android.graphics.Color.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.IntConsumer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String[] ALL = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA};
    static final String STORE = "https://play.google.com/store/apps/details?id=com.norletia.bgcutout";

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Permissions are granted on the application before the build, so the activity sees them from
     * onCreate.
     */
    private MainActivity start(String... grants) {
        shadowOf(app).grantPermissions(grants);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private IntentForResult click(MainActivity a, View v) {
        v.performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).clearNextStartedActivities();
        // Activity.requestPermissions is itself recorded as a started-for-result intent whose
        // action ends in REQUEST_PERMISSIONS, so such requests count as nothing started; clearing
        // the queue keeps them from reaching a later next() call.
        return r == null || r.intent.getAction().endsWith("REQUEST_PERMISSIONS") ? null : r;
    }

    private Bitmap bmp(int color) {
        return Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    private String png(int color) throws Exception {
        File f = new File(app.getCacheDir(), color + ".png");
        try (var out = new FileOutputStream(f)) {
            bmp(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * The first activity creates the tables the inserts need; the second reads the seeded rows on
     * creation.
     */
    private MainActivity withResults(int... colors) throws Exception {
        var a = start();
        for (int c : colors) a.database.execSQL("INSERT INTO fimage(iname,path) VALUES('i',?)", new Object[]{png(c)});
        return start();
    }

    private int pixel(ViewGroup list, int i) {
        return ((BitmapDrawable) ((ImageView) list.getChildAt(i)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Checks that ImageActivity opened and that the last camera row has the given id, and returns
     * the row's path.
     */
    private String recordedAndEdited(MainActivity a, int id) {
        assertEquals(ImageActivity.class.getName(), next(a).getComponent().getClassName());
        var c = a.database.rawQuery("select * from camera", null);
        assertTrue(c.moveToLast());
        assertEquals(id, c.getInt(0));
        return c.getString(1);
    }

    private String shot(int n) {
        // The photo is stored as a JPEG under Eraser/Capture and must exist on disk.
        File f = new File(Environment.getExternalStorageDirectory(), "Eraser/Capture/Image-" + n + ".jpeg");
        assertTrue(f.exists());
        return Uri.fromFile(f).toString();
    }

    private void asked(MainActivity a, int code, String... p) {
        var r = shadowOf(a).getLastRequestedPermission();
        assertEquals(code, r.requestCode);
        assertArrayEquals(p, r.requestedPermissions);
    }

    @Test
    public void mainScreenListsResultsOrPlaceholderAndApps() throws Exception {
        var a = start();
        // The query throws if the image table is missing, so this checks the activity created it.
        a.database.rawQuery("select * from image", null).close();
        assertEquals(VISIBLE, a.noPhotosText.getVisibility());
        assertEquals(GONE, a.recentList.getVisibility());
        assertEquals(ImageResources.PHOTO_IMAGES.length, a.appsList.getChildCount());
        a = withResults(RED, BLUE);
        assertEquals(GONE, a.noPhotosText.getVisibility());
        assertEquals(VISIBLE, a.recentList.getVisibility());
        // Newest first: BLUE was inserted last but is shown first.
        assertEquals(BLUE, pixel(a.recentList, 0));
    }

    @Test
    public void appItemOpensItsLink() {
        var a = start();
        a.appsList.getChildAt(1).performClick();
        var i = next(a);
        assertEquals(ACTION_VIEW, i.getAction());
        assertEquals(ImageResources.LINKS[1], i.getDataString());
    }

    @Test
    public void pickedPhotoIsSavedRecordedAndEdited() throws Exception {
        var a = start(ALL);
        var r = click(a, a.galleryButton);
        assertEquals(ACTION_PICK, r.intent.getAction());
        assertEquals("image/*", r.intent.getType());
        assertEquals(1, r.requestCode);
        shadowOf(a).receiveResult(r.intent, RESULT_OK, new Intent().setData(Uri.fromFile(new File(png(RED)))));
        assertEquals(shot(1), recordedAndEdited(a, 1));
        // A Uri naming a missing file starts nothing and adds no camera row.
        shadowOf(a).receiveResult(r.intent, RESULT_OK, new Intent().setData(Uri.parse("file:///gone.png")));
        assertNull(next(a));
        assertEquals(1, a.database.rawQuery("select * from camera", null).getCount());
    }

    @Test
    public void capturedPhotoIsNamedAfterLastIdRecordedAndEdited() {
        var a = start(ALL);
        // With 7 as the last id, the capture is named Image-8 and recorded as row 8.
        a.database.execSQL("INSERT INTO camera(id,path) VALUES(7,'x')");
        var r = click(a, a.cameraButton);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        assertEquals(2, r.requestCode);
        shadowOf(a).receiveResult(r.intent, RESULT_OK, new Intent().putExtra("data", bmp(RED)));
        assertEquals(shot(8), recordedAndEdited(a, 8));
    }

    @Test
    public void permissionAnswerToasts() {
        var a = start();
        a.onRequestPermissionsResult(1, ALL, new int[]{0});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(1, ALL, new int[]{-1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Code 3 shows no toast, so the count stays at the two from code 1, whose toast follows
        // only the first result.
        a.onRequestPermissionsResult(3, ALL, new int[3]);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void rateAndShareFromPopupAndOptionsMenu() {
        var a = start();
        a.menuButton.performClick();
        rateShare(a, id -> ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0));
        rateShare(a, id -> assertTrue(shadowOf(a).clickMenuItem(id)));
    }

    private void rateShare(MainActivity a, IntConsumer c) {
        c.accept(R.id.rate);
        assertEquals(STORE, next(a).getDataString());
        c.accept(R.id.share);
        // Share wraps ACTION_SEND in a chooser, so the send intent is read from EXTRA_INTENT.
        Intent s = next(a).getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, s.getAction());
        assertTrue(s.getStringExtra(EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void backAsksBeforeLeaving() {
        var a = start();
        a.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clicksNeedGrantsAndCancelledResultsDoNothing() {
        var a = start();
        // With nothing granted, checkPermissions asks for all three under code 3, while a camera
        // or gallery click asks under code 1 for its own permission and starts nothing.
        assertFalse(a.checkPermissions());
        asked(a, 3, ALL);
        assertNull(click(a, a.cameraButton));
        asked(a, 1, CAMERA);
        assertNull(click(a, a.galleryButton));
        asked(a, 1, READ_EXTERNAL_STORAGE);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        assertFalse(a.checkPermissions());
        // Once READ is granted, only the missing ones are asked for, in ALL's order, and a gallery
        // click still starts no pick.
        asked(a, 3, WRITE_EXTERNAL_STORAGE, CAMERA);
        assertNull(click(a, a.galleryButton));
        shadowOf(app).grantPermissions(ALL);
        assertTrue(a.checkPermissions());
        for (View v : new View[]{a.galleryButton, a.cameraButton}) {
            // Cancelled results from the gallery and the camera start nothing and add no camera
            // row.
            shadowOf(a).receiveResult(click(a, v).intent, RESULT_CANCELED, null);
        }
        assertNull(next(a));
        assertEquals(0, a.database.rawQuery("select * from camera", null).getCount());
    }

    @Test
    public void adaptersBindEachRowAndLinkOnlyInMainActivity() throws Exception {
        var a = withResults(RED, GREEN, BLUE);
        assertEquals(3, a.recentAdapter.getItemCount());
        for (int i = 0; i < 3; i++) assertEquals(new int[]{BLUE, GREEN, RED}[i], pixel(a.recentList, i));
        assertEquals(ImageResources.LINKS.length, a.appsAdapter.getItemCount());
        for (int i = 0; i < a.appsAdapter.getItemCount(); i++) assertNotNull(((ImageView) a.appsList.getChildAt(i)).getDrawable());
        // Built on the application rather than a MainActivity, a click on the first app item
        // starts no activity.
        new ItemClickListener(new PhotoAdapter(app), 0).onClick(null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
