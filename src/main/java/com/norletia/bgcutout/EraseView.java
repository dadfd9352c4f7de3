package com.norletia.bgcutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Editing surface. It shows a working copy of the image through a zoom matrix and edits it by
 * erase and repair strokes and by magic (flood fill) taps. Each finished step can be undone.
 */
public class EraseView extends View {

	public static final int MODE_ERASE = 0;
	public static final int MODE_REPAIR = 1;
	public static final int MODE_MAGIC = 2;
	public static final int MODE_MAGIC_REFINE = 3;
	public static final int MODE_ZOOM = 4;

	// Set by the mode listeners; the view itself goes by its own mode.
	public static int currentMode;

	private final Bitmap source;
	private Bitmap image;
	private Canvas imageCanvas;
	private int mode;

	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF startPoint = new PointF();
	private final PointF midPoint = new PointF();
	private float oldDist;
	private int gesture; // 0 none, 1 drag, 2 pinch

	private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float brushSize;
	private int circleSpace;
	private boolean touching;
	private float lastX, lastY;
	private Bitmap strokeBefore;

	private int magicThreshold;
	private Bitmap magicBase; // image before the last magic tap, null when there is none
	private int magicX, magicY;

	private final ArrayDeque<Bitmap> undoStack = new ArrayDeque<>();
	private final ArrayDeque<Bitmap> redoStack = new ArrayDeque<>();

	// originalBitmap (the photo before scaling) is not used: repair reads the scaled bitmap.
	public EraseView(Context context, Bitmap bitmap, Bitmap originalBitmap, int bitmapWidth,
			int bitmapHeight, int viewWidth, int viewHeight) {
		super(context);
		source = bitmap;
		setImage(bitmap.copy(Bitmap.Config.ARGB_8888, true));
		setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
		matrix.setTranslate((viewWidth - bitmapWidth) / 2, (viewHeight - bitmapHeight) / 2);

		for (Paint p : new Paint[] {erasePaint, repairPaint}) {
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeCap(Paint.Cap.ROUND);
			p.setStrokeJoin(Paint.Join.ROUND);
		}
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		repairPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(3);
		circlePaint.setColor(Color.RED);
	}

	public void setMode(int mode) {
		this.mode = mode;
		magicBase = null;
	}

	public int getMode() {
		return mode;
	}

	public void setBrushSize(int size) {
		brushSize = size;
		erasePaint.setStrokeWidth(size);
		repairPaint.setStrokeWidth(size);
	}

	public void setEraseSmooth(int radius) {
		BlurMaskFilter blur = radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null;
		erasePaint.setMaskFilter(blur);
		repairPaint.setMaskFilter(blur);
	}

	public void setCircleSpace(int space) {
		circleSpace = space;
	}

	public void setMagicThreshold(int threshold) {
		magicThreshold = threshold;
	}

	// Redo the last magic tap from the image before it, with the current threshold.
	public void runMagic() {
		fill(false);
	}

	public void runMagicRefine() {
		fill(true);
	}

	public void refreshView() {
		invalidate();
	}

	public Bitmap getBitmap() {
		return image;
	}

	public boolean canUndo() {
		return !undoStack.isEmpty();
	}

	public boolean canRedo() {
		return !redoStack.isEmpty();
	}

	public void undo() {
		if (!canUndo()) return;
		redoStack.push(image);
		setImage(undoStack.pop());
		changed();
	}

	public void redo() {
		if (!canRedo()) return;
		undoStack.push(image);
		setImage(redoStack.pop());
		changed();
	}

	// Back to the source image with no history.
	public void reset() {
		undoStack.clear();
		redoStack.clear();
		setImage(source.copy(Bitmap.Config.ARGB_8888, true));
		changed();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		canvas.drawBitmap(image, 0, 0, null);
		if (touching) {
			canvas.drawCircle(lastX, lastY, brushSize / 2, circlePaint);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (mode == MODE_ZOOM) {
			zoom(event, action);
		} else if (mode == MODE_ERASE || mode == MODE_REPAIR) {
			stroke(event, action);
		} else if (action == MotionEvent.ACTION_DOWN) {
			magicTap(event.getX(), event.getY());
		}
		invalidate();
		return true;
	}

	// One finger drags, two fingers pinch, as in CheckActivity.onTouch (without rotation).
	private void zoom(MotionEvent event, int action) {
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				savedMatrix.set(matrix);
				startPoint.set(event.getX(), event.getY());
				gesture = 1;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				if (oldDist > 10f) {
					savedMatrix.set(matrix);
					midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					gesture = 2;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (gesture == 1) {
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
				} else if (gesture == 2) {
					float newDist = spacing(event);
					if (newDist > 10f) {
						matrix.set(savedMatrix);
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				gesture = 0;
				break;
		}
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	// Erase or repair along the finger, circleSpace above it; the stroke becomes one step on UP.
	private void stroke(MotionEvent event, int action) {
		Paint paint = mode == MODE_REPAIR ? repairPaint : erasePaint;
		float[] p = toImage(event.getX(), event.getY());
		p[1] -= circleSpace;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				strokeBefore = image.copy(Bitmap.Config.ARGB_8888, true);
				touching = true;
				imageCanvas.drawPoint(p[0], p[1], paint);
				break;
			case MotionEvent.ACTION_MOVE:
				imageCanvas.drawLine(lastX, lastY, p[0], p[1], paint);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				pushStep(strokeBefore);
				break;
			default:
				return;
		}
		lastX = p[0];
		lastY = p[1];
	}

	private void magicTap(float x, float y) {
		float[] p = toImage(x, y);
		if (p[0] < 0 || p[1] < 0 || p[0] >= image.getWidth() || p[1] >= image.getHeight()) return;
		magicX = (int) p[0];
		magicY = (int) p[1];
		magicBase = image.copy(Bitmap.Config.ARGB_8888, true);
		fill(mode == MODE_MAGIC_REFINE);
		pushStep(magicBase);
	}

	/**
	 * Flood fill on magicBase from the last tap: the 4-connected pixels whose A, R, G and B each
	 * differ from the tapped pixel by at most the threshold become transparent, or the source
	 * pixels when refine is true. The result replaces the working image.
	 */
	private void fill(boolean refine) {
		if (magicBase == null) return;
		int w = magicBase.getWidth(), h = magicBase.getHeight();
		int[] px = new int[w * h];
		magicBase.getPixels(px, 0, w, 0, 0, w, h);
		int[] out = px.clone();
		int[] src = null;
		if (refine) {
			src = new int[w * h];
			source.getPixels(src, 0, w, 0, 0, w, h);
		}
		int seed = px[magicY * w + magicX];
		boolean[] seen = new boolean[w * h];
		int[] stack = new int[w * h];
		int top = 0;
		stack[top++] = magicY * w + magicX;
		seen[magicY * w + magicX] = true;
		while (top > 0) {
			int i = stack[--top];
			out[i] = refine ? src[i] : 0;
			int x = i % w, y = i / w;
			int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
			for (int n : next) {
				if (n >= 0 && !seen[n] && near(px[n], seed)) {
					seen[n] = true;
					stack[top++] = n;
				}
			}
		}
		image.setPixels(out, 0, w, 0, 0, w, h);
		invalidate();
	}

	private boolean near(int a, int b) {
		for (int s = 0; s < 32; s += 8) {
			if (Math.abs(((a >>> s) & 0xff) - ((b >>> s) & 0xff)) > magicThreshold) return false;
		}
		return true;
	}

	// View point to image point through the inverse of the zoom matrix.
	private float[] toImage(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] p = {x, y};
		inverse.mapPoints(p);
		return p;
	}

	// A new working image (undo, redo, reset) forgets the last magic tap. It carries alpha even
	// when copied from an opaque photo (a JPEG), so that cleared pixels stay transparent.
	private void setImage(Bitmap b) {
		b.setHasAlpha(true);
		image = b;
		imageCanvas = new Canvas(b);
		magicBase = null;
	}

	private void pushStep(Bitmap before) {
		undoStack.push(before);
		redoStack.clear();
		changed();
	}

	private void changed() {
		invalidate();
		if (getContext() instanceof ImageActivity) {
			ImageActivity activity = (ImageActivity) getContext();
			activity.updateUndoButton();
			activity.updateRedoButton();
			activity.updateResetButton();
		}
	}
}
