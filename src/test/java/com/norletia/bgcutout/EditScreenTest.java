/*
 * Robolectric tests drive ImageActivity through erasing, repairing, magic fill, zoom, undo
 * history, saving and leaving. Each test calls start first, because start sets a, v and right,
 * which every helper reads. start writes a 100 x 100 image (left half red, right half a chosen
 * colour) to the cache directory, records its Uri as the newest camera row, and builds the
 * activity. Helpers map image points to view touches, read pixels from the view's bitmap or from a
 * full 720 x 580 draw, and check the undo, redo and reset buttons. format must be set before
 * start, since it picks both the file's extension and its compression.
 */
package com.norletia.bgcutout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    static final int RED = Color.RED, BLUE = Color.BLUE;
    Context ctx = RuntimeEnvironment.getApplication();
    ImageActivity a;
    EraseView v;
    /**
     * Colour of the source image's right half, set by start and compared against by assertSource.
     */
    int right;
    /**
     * A test may change this before calling start, as the save test does to get an opaque JPEG
     * source.
     */
    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    @Before
    public void ads() {
        // Runs before each test, so the ad setup already exists when start builds the activity.
        AdsManager.initAds(ctx);
    }

    /**
     * Paths in older are inserted before the test image, so the test image always gets the highest
     * id, and the activity under test is expected to open that newest row.
     */
    private void start(int rightColour, String... older) throws Exception {
        right = rightColour;
        int[] p = new int[10000];
        // Pixels are row-major, so the column is i % 100: for i = 149 column 49 is red, and for i
        // = 150 column 50 takes right.
        for (int i = 0; i < p.length; i++) p[i] = i % 100 < 50 ? RED : right;
        File f = new File(ctx.getCacheDir(), "p." + format.name().toLowerCase());
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(p, 100, 100, Bitmap.Config.ARGB_8888).compress(format, 100, o);
        }
        // Mode 0 opens the app's private database named image; IF NOT EXISTS lets the insert work
        // whether or not an earlier activity already made the table.
        SQLiteDatabase db = ctx.openOrCreateDatabase("image", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS camera(id INTEGER PRIMARY KEY AUTOINCREMENT,path VARCHAR)");
        for (String s : older) db.execSQL("INSERT INTO camera(path) VALUES(?)", new Object[]{s});
        db.execSQL("INSERT INTO camera(path) VALUES(?)", new Object[]{Uri.fromFile(f).toString()});
        // setup takes the activity through create, start, resume and becoming visible, so the view
        // has its bitmap before start returns.
        a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        v = a.eraseView;
    }

    // image point (x, y) is view point (x + 100, y + 30): 520 px centred in 720 x 580
    private void touch(int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + 100, y + 30, 0));
    }

    /**
     * A horizontal drag along image row y with a single MOVE, so the view gets one straight
     * segment from x1 to x2.
     */
    private void stroke(float x1, float y, float x2) {
        touch(MotionEvent.ACTION_DOWN, x1, y);
        touch(MotionEvent.ACTION_MOVE, x2, y);
        touch(MotionEvent.ACTION_UP, x2, y);
    }

    /**
     * Unlike touch, x0 and x1 are view coordinates; both pointers sit on view row 300, with ids 0
     * and 1.
     */
    private void pinch(int action, float x0, float x1) {
        PointerProperties[] pp = {new PointerProperties(), new PointerProperties()};
        pp[1].id = 1;
        PointerCoords[] pc = {new PointerCoords(), new PointerCoords()};
        pc[0].x = x0;
        pc[1].x = x1;
        pc[0].y = pc[1].y = 300;
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, and device id, edge flags, source and flags all 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private int px(int x, int y) {
        // Reads the edited bitmap in image coordinates, so the result does not depend on the
        // current zoom or pan.
        return v.getBitmap().getPixel(x, y);
    }

    /**
     * Renders the whole view into a transparent bitmap of the view's size, so (x, y) are view
     * coordinates that reflect zoom and pan; 0 means nothing opaque was drawn there.
     */
    private int drawn(int x, int y) {
        Bitmap c = Bitmap.createBitmap(720, 580, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(c));
        return c.getPixel(x, y);
    }

    /**
     * Samples every third pixel of the 520-pixel bitmap; the 100-pixel source scaled up 5.2 times
     * puts the colour boundary at x = 260 (source column 50).
     */
    private void assertSource() {
        for (int x = 0; x < 520; x += 3)
            for (int y = 0; y < 520; y += 3) assertEquals(x < 260 ? RED : right, px(x, y));
    }

    /**
     * An enabled button must have alpha exactly 1 and a disabled one exactly 0.3, since the delta
     * is 0.
     */
    private void buttons(boolean undo, boolean redo, boolean reset) {
        boolean[] on = {undo, redo, reset};
        ImageButton[] b = {a.undoButton, a.redoButton, a.resetButton};
        for (int i = 0; i < 3; i++) {
            assertEquals(on[i], b[i].isEnabled());
            assertEquals(on[i] ? 1f : 0.3f, b[i].getAlpha(), 0);
        }
    }

    @Test
    public void opensNewestCameraImageInZoomMode() throws Exception {
        // The missing older file comes first, so the test only passes if the activity opens the
        // newest row.
        start(BLUE, "file:///gone.png");
        assertSame(a.paintLayout, v.getParent());
        assertEquals(520, v.getBitmap().getWidth());
        assertEquals(520, v.getBitmap().getHeight());
        assertSource();
        assertEquals(EraseView.MODE_ZOOM, v.getMode());
        buttons(false, false, false);
        // With a missing file now the newest row, a second activity is expected to finish at once.
        a.database.execSQL("INSERT INTO camera(path) VALUES(?)", new Object[]{"file:///gone.png"});
        assertTrue(Robolectric.buildActivity(ImageActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eraseStrokeUsesBrushOffsetAndSmoothness() throws Exception {
        // Brush 10, offset 15 and smoothness 0, with the stroke along image row 200 from x 100 to
        // 200.
        start(BLUE);
        a.fabErase.performClick();
        a.brushSeek.setProgress(10);
        a.offsetSeek.setProgress(15);
        a.smoothSeek.setProgress(0);
        stroke(100, 200, 200);
        // The cleared band lies above the finger: rows 170 and 178 are erased, while row 185 and
        // the touched row 200 stay red, and x 85, left of the stroke start, is untouched.
        assertEquals(0, px(150, 170));
        assertEquals(0, px(150, 178));
        assertEquals(RED, px(150, 185));
        assertEquals(RED, px(150, 200));
        assertEquals(RED, px(85, 170));
    }

    @Test
    public void repairBringsBackExactlyTheSourcePixels() throws Exception {
        start(BLUE);
        a.fabErase.performClick();
        // The default brush erases across both halves, at x 150 (red) and at x 350 (blue).
        stroke(100, 200, 400);
        assertEquals(0, px(150, 200));
        assertEquals(0, px(350, 200));
        a.fabRepair.performClick();
        // Repair mode is checked through the static currentMode rather than the view.
        assertEquals(EraseView.MODE_REPAIR, EraseView.currentMode);
        a.brushSeek.setProgress(50);
        // A wider brush over the same stroke must bring back red on the left and blue on the
        // right, so repair copies from the source rather than painting one colour.
        stroke(100, 200, 400);
        assertSource();
    }

    @Test
    public void magicRemovesRegionSliderWidensItAndRefineRestores() throws Exception {
        // The right half is a darker red (red channel 0xC8 against 0xFF), so a narrow tolerance
        // keeps it apart from the red half and a wider one takes it in.
        start(0xFFC80000);
        a.fabMagic.performClick();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // The tap clears the whole left red region, so (250, 500) clears too, while (300, 100) in
        // the right half stays.
        assertEquals(0, px(100, 100));
        assertEquals(0, px(250, 500));
        assertEquals(right, px(300, 100));
        // Raising the slider to 60 without a new tap widens the last region to take in the right
        // half as well.
        a.magicSeek.setProgress(60);
        assertEquals("60", a.magicText.getText().toString());
        assertEquals(0, px(300, 100));
        a.fabMagic.performClick();
        assertEquals(EraseView.MODE_MAGIC_REFINE, v.getMode());
        // A second click of the magic button switches to refine mode, where a single DOWN at (400,
        // 400) restores the whole source.
        touch(MotionEvent.ACTION_DOWN, 400, 400);
        assertSource();
    }

    @Test
    public void zoomModeDragMovesAndPinchScales() throws Exception {
        start(BLUE);
        a.fabErase.performClick();
        a.zoomButton.performClick();
        assertEquals(EraseView.MODE_ZOOM, v.getMode());
        // View x 120 is image x 20 (offset 100), which is in the red half.
        assertEquals(RED, drawn(120, 100));
        touch(MotionEvent.ACTION_DOWN, 200, 270);
        touch(MotionEvent.ACTION_MOVE, 250, 270);
        touch(MotionEvent.ACTION_UP, 250, 270);
        // The drag moved the image 50 pixels right, so its left edge is now at view x 150: view x
        // 120 is off the image, and view x 160 is image x 10.
        assertEquals(0, drawn(120, 100));
        assertEquals(RED, drawn(160, 100));
        assertEquals(0, drawn(20, 20));
        touch(MotionEvent.ACTION_DOWN, 200, 270);
        // 1 << 8 puts pointer index 1 into the action; the fingers start 100 pixels apart (300 and
        // 400) and then spread to 200, which scales the image up until it covers the view corners
        // at (20, 20) and (700, 20).
        pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 300, 400);
        pinch(MotionEvent.ACTION_MOVE, 250, 450);
        assertEquals(RED, drawn(20, 20));
        assertEquals(BLUE, drawn(700, 20));
    }

    @Test
    public void undoRedoResetStepHistoryAndButtons() throws Exception {
        start(BLUE);
        a.fabErase.performClick();
        stroke(100, 200, 200);
        // After one stroke, undo and reset turn on and redo stays off.
        buttons(true, false, true);
        a.undoButton.performClick();
        assertSource();
        buttons(false, true, true);
        a.redoButton.performClick();
        assertEquals(0, px(150, 200));
        buttons(true, false, true);
        // Undoing and then drawing a new stroke discards the redo step, so redo is off again.
        a.undoButton.performClick();
        stroke(300, 100, 400);
        buttons(true, false, true);
        // Reset restores the source, disables all three buttons and returns to zoom mode.
        a.resetButton.performClick();
        assertSource();
        buttons(false, false, false);
        assertEquals(EraseView.MODE_ZOOM, v.getMode());
    }

    @Test
    public void saveWritesNumberedPngAndRowThenOpensCheckScreen() throws Exception {
        format = Bitmap.CompressFormat.JPEG; // an opaque photo, as MainActivity stores it
        start(BLUE);
        a.fabErase.performClick();
        stroke(100, 200, 200);
        // Each of the two save buttons writes Eraser/temp/Image-n.png, adds the nth row to the
        // image table, and starts CheckActivity with that file's Uri under BitmapImage.
        for (int n = 1; n <= 2; n++) {
            (n == 1 ? a.saveButton : a.saveButton2).performClick();
            File f = new File(Environment.getExternalStorageDirectory(), "Eraser/temp/Image-" + n + ".png");
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(CheckActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(Uri.fromFile(f), i.getParcelableExtra("BitmapImage"));
            Bitmap saved = BitmapFactory.decodeFile(f.getPath());
            // The erased pixel is still 0 in the saved file, since PNG keeps the alpha that the
            // JPEG source could not hold.
            assertEquals(0, saved.getPixel(150, 200));
            assertEquals(px(10, 10), saved.getPixel(10, 10));
            Cursor c = a.database.rawQuery("select iname,path from image", null);
            assertEquals(n, c.getCount());
            c.moveToLast();
            assertEquals(f.getName(), c.getString(0));
            assertEquals(f.getPath(), c.getString(1));
        }
    }

    private void answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(button).performClick();
        // Idling the main looper runs work posted by the click before finishing is checked; only
        // the positive button must finish the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(button == AlertDialog.BUTTON_POSITIVE, a.isFinishing());
    }

    @Test
    public void leavingPromptsAndYesCloses() throws Exception {
        start(BLUE);
        // The back key, the back button and the close button each prompt first; No keeps the
        // screen and Yes closes it.
        a.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        a.backButton.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        a.closeButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
    }
}
