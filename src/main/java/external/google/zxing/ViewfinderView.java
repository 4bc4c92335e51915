/*
 * Draws the scanning overlay on each frame. onDraw asks CameraManager2 for the framing rectangle,
 * shades everything outside it, marks its four corners, moves a laser image down the frame and
 * draws candidate result points. It then schedules a redraw of just the frame area 10 ms later, so
 * the animation keeps itself going. Points added through addPossibleResultPoint are drawn at full
 * size for one frame, then at half alpha for the next, then dropped.
 */
package external.google.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View {
    /** 刷新界面的时间 */
    private static final long ANIMATION_DELAY = 10L;
    /** 是否已记录扫描框的初始位置 */
    boolean frameInitialized;
    private int cornerLength;
    private Bitmap laserBitmap;
    /**
     * 中间滑动线的位置
     */
    private int scanLineY;
    private int frameBottom;

    private Paint paint;
    private int maskColor;
    private int resultMaskColor;
    private int pointColor;

    private Bitmap resultBitmap;

    /**
     * 可能的结果点
     */
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 中间的扫描框
        Rect frame = CameraManager2.getInstance().getFramingRect(getWidth(), getHeight());
        // With no frame, nothing is drawn and no redraw is scheduled, so the animation starts only
        // when some later invalidate runs.
        if (frame == null) {
            return;
        }
        // The start position is taken only on the first draw that has a frame; later changes to
        // the frame do not reset scanLineY.
        if (!frameInitialized) {
            frameInitialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }

        // 获取屏幕的宽和高
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        // 画出扫描框外面的阴影部分，共四个部分，扫描框的上面到屏幕上面，扫描框的下面到屏幕下面
        // 扫描框的左边面到屏幕左边，扫描框的右边到屏幕右边
        canvas.drawRect(0, 0, width, frame.top, paint);
        // Side strips run to frame.bottom + 1 and the right strip starts at frame.right + 1, so
        // the frame's own edge pixels stay unshaded and the bottom strip begins where the side
        // strips end.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        Bitmap resultbtmp = resultBitmap;

        // 画扫描框边上的角
        paint.setColor(Color.rgb(237, 233, 14));
        // x = frame.left, y = frame.top
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);
        // x = frame.right - cornerLength , y = frame.top
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
        canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);
        // x = frame.left, y = frame.bottom - 10
        canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);
        // x = frame.right - cornerLength , y = frame.bottom - 10
        canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 绘制中间的线,中间线由顶部向底部等间隔滚动
        scanLineY += 5;
        // Example: with frame.top 100 and frame.bottom 400, the line moves 5 px per draw and wraps
        // after 60 draws, about 0.6 s at the 10 ms delay plus drawing time.
        if (scanLineY >= frame.bottom) {
            scanLineY = frame.top;
        }
        if (null != laserBitmap) {
            Rect src = new Rect();
            Rect dst = new Rect();

            src.left = 0;
            // src.top maps progress to the bitmap's lower part: with the line halfway down, the
            // bottom half of the laser image is stretched over dst from frame.top + 5 to
            // scanLineY, so the image trails the line.
            src.top = (int) (laserBitmap.getHeight() * (1 - (scanLineY - frame.top) * 1.0 / (frame.bottom - frame
                    .top)));
            src.right = laserBitmap.getWidth();
            src.bottom = laserBitmap.getHeight();

            dst.left = frame.left + 5;
            dst.top = frame.top + 5;
            dst.right = frame.right - 5;
            dst.bottom = scanLineY;

            canvas.drawBitmap(laserBitmap, src, dst, null);
        }

        Collection<ResultPoint> currentPossible = possibleResultPoints;
        Collection<ResultPoint> currentLast = lastPossibleResultPoints;
        // An empty set clears the older points, so faded dots vanish one frame after new points
        // stop arriving.
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // A new set is swapped in before drawing, so points added from now on are collected
            // apart from this frame's points, which become the older set.
            possibleResultPoints = new HashSet<ResultPoint>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(255);
            paint.setColor(pointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
            }
        }
        if (currentLast != null) {
            paint.setColor(pointColor);
            // Older points use half alpha and radius 3, against full alpha and radius 6 for
            // current ones.
            paint.setAlpha(127);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
            }
        }

        // Request another update at the animation interval, but don't
        // repaint the entire viewfinder mask.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // Points wait here until the next onDraw takes the set.
        possibleResultPoints.add(point);
    }

}
