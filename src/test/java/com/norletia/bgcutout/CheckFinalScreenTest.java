/*
 * Robolectric tests of the cut-out placement screen (CheckActivity) and the result screen
 * (FinalActivity), using a real SQLite database and files in external storage. check() creates the
 * tables, writes a 100 by 100 red PNG as the cut-out, records it in the image table and opens
 * CheckActivity on its file URI. done() presses the done button and returns the intent it started,
 * which fin() passes to FinalActivity. touch() feeds raw MotionEvents to the cut-out view and
 * returns its image matrix.
 */
package com.norletia.bgcutout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;
import com.google.android.gms.ads.InterstitialAd;
import java.io.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CheckFinalScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    File ext = Environment.getExternalStorageDirectory();
    File out = jpeg(1);

    File jpeg(int n) { return new File(ext, "BackgroundCutOut/Image-" + n + ".jpeg"); }

    /**
     * Each test starts with the shared interstitial set up, and the fill flag is cleared
     * afterwards so ads from one test don't reach the next.
     */
    @Before public void ads() { AdsManager.initAds(app); }
    @After public void noFill() { InterstitialAd.fill = false; }

    CheckActivity check() {
        var db = app.openOrCreateDatabase("image", 0, null);
        // k and p are shared column text: camera gets id and path, while fimage and image also get
        // iname. For example, "camera"+k+p becomes camera(id INTEGER PRIMARY KEY
        // AUTOINCREMENT,path VARCHAR).
        String k = "(id INTEGER PRIMARY KEY AUTOINCREMENT,", p = "path VARCHAR)";
        for (String t : new String[]{"camera" + k + p, "fimage" + k + "iname VARCHAR," + p, "image" + k + "iname VARCHAR," + p})
            db.execSQL("CREATE TABLE IF NOT EXISTS " + t);
        // The cut-out is placed in Eraser/temp, a folder that FinalActivity is expected to remove.
        File f = new File(ext, "Eraser/temp/Image-1.png");
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (var o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        db.execSQL("INSERT INTO image(iname,path) VALUES('Image-1.png',?)", new Object[]{f.getPath()});
        var i = new Intent(app, CheckActivity.class).putExtra("BitmapImage", Uri.fromFile(f));
        return Robolectric.buildActivity(CheckActivity.class, i).setup().get();
    }

    /**
     * Returns null when the click started nothing, which failedSaveStaysWithNoRow relies on.
     */
    Intent done(CheckActivity a) {
        a.findViewById(R.id.done).performClick();
        return next(a);
    }

    FinalActivity fin() { return Robolectric.buildActivity(FinalActivity.class, done(check())).setup().get(); }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through the
     * started activities in order.
     */
    Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    void opens(Class<?> c, Intent i) { assertEquals(c.getName(), i.getComponent().getClassName()); }

    void eq(double x, float y) { assertEquals(x, y, 1e-2); }

    /**
     * sec(0) still runs the tasks that are already due on the main looper.
     */
    void sec(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

    void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        sec(0);
    }

    boolean shows(View v, int res) {
        Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        return b.sameAs(BitmapFactory.decodeResource(app.getResources(), res));
    }

    float[] f(float... x) { return x; }

    /**
     * Each array is an action code followed by one x,y pair per finger. For example,
     * f(5,100,100,200,100) is ACTION_POINTER_DOWN with fingers at (100,100) and (200,100). The
     * results are in Matrix order: v[0] is x scale, v[2] is x translation, v[3] is y skew and v[5]
     * is y translation.
     */
    float[] touch(CheckActivity a, float[]... es) {
        for (float[] e : es) {
            int n = e.length / 2;
            var pc = new MotionEvent.PointerCoords[n];
            for (int i = 0; i < n; i++) {
                pc[i] = new MotionEvent.PointerCoords();
                pc[i].x = e[2 * i + 1];
                pc[i].y = e[2 * i + 2];
            }
            a.cutimg.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], n, new int[]{0, 1}, pc, 0, 1, 1, 0, 0, 0, 0));
        }
        float[] v = new float[9];
        a.cutimg.getImageMatrix().getValues(v);
        return v;
    }

    @Test public void rowClickShowsBackground() {
        CheckActivity a = check();
        a.rowrecy.getChildAt(2).performClick();
        assertTrue(shows(a.finalImage, ImageResources.images[2]));
    }

    /**
     * Translation is measured from the down point: a move to (130,140) gives (30,40), and a later
     * move to (110,100) gives an x translation of 10.
     */
    @Test public void dragMovesCutOut() {
        CheckActivity a = check();
        float[] v = touch(a, f(0, 100, 100), f(2, 130, 140));
        eq(30, v[2]); eq(40, v[5]);
        eq(10, touch(a, f(2, 110, 100))[2]);
    }

    /**
     * The saved JPEG has the size of the prl layout, and its pixel at (50,50) is expected to be
     * red, from the red cut-out.
     */
    @Test public void doneSavesLayoutAndOpensFinal() {
        CheckActivity a = check();
        Intent i = done(a);
        opens(FinalActivity.class, i);
        assertEquals(Uri.fromFile(out), i.getParcelableExtra("BitmapImage"));
        Bitmap b = BitmapFactory.decodeFile(out.getPath());
        assertEquals(a.prl.getWidth(), b.getWidth());
        assertEquals(a.prl.getHeight(), b.getHeight());
        int c = b.getPixel(50, 50);
        assertTrue(Color.red(c) > 200 && Color.green(c) < 50);
    }

    /**
     * A plain file named BackgroundCutOut sits where the save folder must go, so the save fails.
     * done starts nothing, a toast reports the error and fimage gets no row.
     */
    @Test public void failedSaveStaysWithNoRow() throws IOException {
        CheckActivity a = check();
        new File(ext, "BackgroundCutOut").createNewFile();
        assertNull(done(a));
        assertEquals("Error in Saving Image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(a.db, "fimage"));
    }

    /**
     * The negative button keeps the screen open. The first child next to the done button opens the
     * same prompt, and its positive button finishes the activity.
     */
    @Test public void backPromptsAndOnlyYesCloses() {
        CheckActivity a = check();
        a.onBackPressed();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        ((ViewGroup) a.findViewById(R.id.done).getParent()).getChildAt(0).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test public void finalShowsResult() {
        Bitmap b = ((BitmapDrawable) fin().finalimg.getDrawable()).getBitmap();
        assertTrue(b.sameAs(BitmapFactory.decodeFile(out.getPath())));
    }

    /**
     * Saving inserts into MediaStore's external images collection. Sharing wraps an ACTION_SEND,
     * whose stream is the saved file, in a chooser.
     */
    @Test public void finalSavesAndShares() {
        FinalActivity f = fin();
        f.saveint.performClick();
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(f.getContentResolver()).getInsertStatements().get(0).getUri());
        f.shareint.performClick();
        Intent c = next(f), s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals(Uri.fromFile(out), s.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The main, rate and share choices each start an activity but leave the screen open, and the
     * rate link ends with details?id= plus the package name. Only exit finishes the screen. On a
     * fresh FinalActivity, the first child next to gohom opens MainActivity and finishes.
     */
    @Test public void homeAndMenu() {
        FinalActivity f = fin();
        f.gohom.performClick();
        Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        m.performIdentifierAction(R.id.main, 0);
        opens(MainActivity.class, next(f));
        m.performIdentifierAction(R.id.rate, 0);
        assertTrue(next(f).getDataString().endsWith("details?id=" + f.getPackageName()));
        m.performIdentifierAction(R.id.share, 0);
        assertEquals(Intent.ACTION_CHOOSER, next(f).getAction());
        assertFalse(f.isFinishing());
        m.performIdentifierAction(R.id.exit, 0);
        assertTrue(f.isFinishing());
        f = fin();
        ((ViewGroup) f.gohom.getParent()).getChildAt(0).performClick();
        opens(MainActivity.class, next(f));
        assertTrue(f.isFinishing());
    }

    /**
     * File numbers come from the last fimage id plus one, not from the row count. After Image-1
     * and Image-2, deleting id 1 leaves a single row, yet the next save is Image-3.
     */
    @Test public void nameFromLastFimageIdAndRowWritten() {
        CheckActivity a = check();
        done(a);
        File f2 = jpeg(2);
        assertEquals(Uri.fromFile(f2), done(a).getParcelableExtra("BitmapImage"));
        Cursor c = a.db.rawQuery("select iname,path from fimage", null);
        for (File f : new File[]{out, f2}) {
            c.moveToNext();
            assertEquals(f.getName(), c.getString(0));
            assertEquals(f.getPath(), c.getString(1));
        }
        a.db.execSQL("DELETE FROM fimage WHERE id=1");
        assertEquals(Uri.fromFile(jpeg(3)), done(a).getParcelableExtra("BitmapImage"));
    }

    /**
     * Opening FinalActivity empties the image and camera tables and removes the Eraser/Capture and
     * Eraser/temp folders.
     */
    @Test public void finalEmptiesTablesAndFolders() throws IOException {
        CheckActivity a = check();
        File cap = new File(ext, "Eraser/Capture");
        cap.mkdirs();
        new File(cap, "Image-1.jpeg").createNewFile();
        a.db.execSQL("INSERT INTO camera(path) VALUES('x')");
        Robolectric.buildActivity(FinalActivity.class, done(a)).setup();
        assertEquals(0, DatabaseUtils.queryNumEntries(a.db, "image"));
        assertEquals(0, DatabaseUtils.queryNumEntries(a.db, "camera"));
        assertFalse(cap.exists());
        assertFalse(new File(ext, "Eraser/temp").exists());
    }

    /**
     * A first choice goes through a separate listener on a fresh RowAdapter. With fill on, the
     * interstitial is still loaded three seconds after the row 1 choice. After the row 3 choice it
     * stays loaded for two seconds and is gone at three.
     */
    @Test public void rowsAndEveryThirdChoiceAd() {
        CheckActivity a = check();
        int n = ImageResources.ROW_IMAGES.length;
        assertEquals(n, a.adapter.getItemCount());
        for (int i = 0; i < n; i++) assertTrue(shows(a.rowrecy.getChildAt(i), ImageResources.ROW_IMAGES[i]));
        new RowClickListener(new RowAdapter(app), 0).onClick(null);
        sec(3);
        InterstitialAd.fill = true;
        AdsManager.initAds(a);
        a.rowrecy.getChildAt(1).performClick();
        sec(3); assertTrue(AdsManager.interstitial.isLoaded());
        a.rowrecy.getChildAt(3).performClick();
        sec(2); assertTrue(AdsManager.interstitial.isLoaded());
        sec(1); assertFalse(AdsManager.interstitial.isLoaded());
    }

    /**
     * The second finger at (200,100) gives a spacing of 100 and a midpoint of (150,100). Moving it
     * to (250,100) gives a spacing of 150, so the scale is 1.5 about the midpoint, with
     * translations 150×(1−1.5)=−75 and 100×(1−1.5)=−50.
     */
    @Test public void pinchRotateAndTenPxGuard() {
        float[] d = f(0, 100, 100), p = f(5, 100, 100, 200, 100);
        float[] v = touch(check(), d, p, f(2, 100, 100, 250, 100));
        eq(1.5, v[0]); eq(-75, v[2]); eq(-50, v[5]);
        CheckActivity a = check();
        // Moving the second finger to (100,200) keeps the spacing at 100 but turns the line by 90
        // degrees, which puts cos 0 and sin 1 in v[0] and v[3]. The turn pivots on the view
        // centre, so the x translation is width/2 + height/2.
        v = touch(a, d, p, f(2, 100, 100, 100, 200));
        eq(0, v[0]); eq(1, v[3]);
        eq(a.cutimg.getWidth() / 2 + a.cutimg.getHeight() / 2, v[2]);
        // Fingers 5 px apart are under the 10 px limit, so no pinch starts and the move acts as a
        // drag: the scale stays 1 and the x translation is 30.
        v = touch(check(), d, f(5, 100, 100, 105, 100), f(2, 130, 100, 135, 100));
        eq(1, v[0]); eq(30, v[2]);
    }
}
