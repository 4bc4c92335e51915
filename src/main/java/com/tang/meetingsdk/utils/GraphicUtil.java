/*
 * Provides offscreen ARGB_8888 drawing and a text watermark builder. An instance from
 * createInstance must go through createCanvas before drawPaints, because that call creates the
 * canvas, path and bitmap and clears them to transparent. drawPaints then strokes point lists into
 * the bitmap, getPixels copies it into the int buffer and release recycles it. The static
 * maskBitmap works on its own: it renders text rotated by an angle into a fresh bitmap sized to
 * the rotated text bounds.
 */
package com.tang.meetingsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;

public class GraphicUtil {
	private int width;
	private int height;
	private Canvas canvas;
	private Bitmap bitmap;
	private int [] pixels;
	private Path path;
	private Paint paint;

	private GraphicUtil(int w, int h) {
		width = w;
		height = h;
		// Sized once from the constructor's w and h; later createCanvas calls change width and
		// height but keep this buffer.
		pixels = new int[width * height];
	}

	private void clearCanvas() {
		if (canvas != null) {
			// CLEAR mode zeroes every channel, alpha included, leaving the bitmap fully
			// transparent.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
	}

	private boolean createCanvas(int w, int h) {
		try {
			width = w;
			height = h;
			if (canvas == null) {
				canvas = new Canvas();
			}
			if (path == null) {
				path = new Path();
			}
			if (bitmap == null) {
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} else {
				if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
					// reconfigure reuses the existing allocation, so a size needing more bytes
					// than it holds throws; that is caught and logged, and the method still
					// returns true.
					bitmap.reconfigure(w, h, Bitmap.Config.ARGB_8888);
				}
			}
			canvas.setBitmap(bitmap);
			if (canvas != null) {
				clearCanvas();
			}
		} catch (Throwable e) {
			TangLogUtil.e("createCanvas w:" + w + " h:" + h + " error.", e);
		}

		return true;
	}

	private boolean drawPaints(int [] x, int [] y,int color, int strokeWidth) {
		// Null or empty arrays draw nothing; the result is true either way.
		if (x == null || y == null || x.length == 0 || y.length == 0) {

		} else {
			if (paint == null) {
				paint = new Paint();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.STROKE);

			}
			paint.setColor(color);
			paint.setStrokeWidth(strokeWidth);
			// rewind drops the previous points but keeps storage, so strokes from the last call
			// are not drawn again.
			path.rewind();
			path.moveTo(x[0], y[0]);
			// y must be at least as long as x. Each control point equals the segment's start, so
			// every curve is a straight line: points (0,0), (10,0), (10,10) give an L of two
			// segments, and a single point draws nothing.
			for (int i = 0; i < x.length - 1; ++i) {
				path.quadTo(x[i], y[i], x[i + 1], y[i + 1]);
			}
	 
			canvas.drawPath(path, paint);
		}
		return true;
	}

	private Bitmap getBitmap() {
		return bitmap;
	}

	private static  int getByteCount4Bitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		}
		// After a reconfigure to a smaller size this can exceed width * height * 4.
		return bitmap.getAllocationByteCount();
	}

	private static int getHeight4Bitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		}
		return bitmap.getHeight();
	}

	private int [] getPixels() {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		if (width == bitmap.getWidth() || height == bitmap.getHeight()) {
			try {
				// The stride equals width, so pixel (x, y) lands at index y * width + x.
				bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pixels;
	}

	private static int getWidth4Bitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		}
		return bitmap.getWidth();
	}

	private static Bitmap maskBitmap(String mask, float textSize, int color, float angle, float colSpace, float rowSpace) {

		// Passes alpha -1, which keeps the colour's own alpha, and isRatio false.
		return maskBitmap(mask, textSize, color, -1, angle, false, colSpace, rowSpace);
	}

	private static boolean recycleBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			// A null bitmap counts as success.
			return true;
		}

		try {
			bitmap.recycle();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private void release() {
		// Canvas and pixels are dropped only when a bitmap exists; path and paint survive, and
		// createCanvas must run again before drawing.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			canvas = null;
			pixels = null;
		}
	}
	
	/**
	 * Each call builds a fresh instance; the class lock guards nothing shared.
	 */
	public static synchronized GraphicUtil createInstance(int w, int h) {
		return new GraphicUtil(w, h);
	}

	public static Bitmap maskBitmap(String mask, float textSize, int color, int alpha,
									float angle, boolean isRatio, float colSpace, float rowSpace) {
		// isRatio, colSpace and rowSpace are only logged and do not affect the drawing.
		Log.e("---->", "mask=" + mask + "\ntextSize=" + textSize + "\nangle=" + angle + "\nisRatio=" + isRatio + "\ncolSpace=" + colSpace + "\nrowSpace=" + rowSpace);
		Paint paint = new Paint();
		// 计算要绘制的文字的长度

		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(color);
		if (alpha >= 0) {
			paint.setAlpha(alpha);
		}

		Rect rect = new Rect();
		paint.getTextBounds(mask, 0, mask.length(), rect);
		int textSizeW = rect.width();
		int textSizeH = rect.height();
		// Rotated bounding box of a w by h rectangle: w·cos + h·sin wide and w·sin + h·cos high,
		// using |angle|. For bounds 100 by 20 at 30°: 86.6 + 10 = 96.6 and 50 + 17.3 = 67.3,
		// truncated to a 96 by 67 bitmap.
		double lengthBase = Math.cos(Math.abs(angle) * 2 * Math.PI / 360) * textSizeW
				+ Math.sin(Math.abs(angle) * 2 * Math.PI / 360) * textSizeH ;
		double widthBase = Math.sin(Math.abs(angle) * 2 * Math.PI / 360) * textSizeW
				+ Math.cos(Math.abs(angle) * 2 * Math.PI / 360) * textSizeH ;
		// Bounds that truncate to zero, as with an empty mask, make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap((int)lengthBase, (int)widthBase,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Log.e("---->", "textW=" + textSizeW + "\ntextH=" + textSizeH + "\nw=" + lengthBase + "\nh=" + widthBase+ "\nCanvasH=" + canvas.getHeight()+ "\nCanvasW=" + canvas.getWidth());
		canvas.save();
		canvas.rotate(angle, canvas.getWidth()/2, canvas.getHeight()/2);
		// Integer halves centre the text bounds on the canvas centre; y is the baseline, placed
		// half the text height below centre.
		canvas.drawText(mask, (canvas.getWidth()/2 - textSizeW/2), (canvas.getHeight()/2 + textSizeH/2 ), paint);
		canvas.restore();

		return bitmap;
	}
}
