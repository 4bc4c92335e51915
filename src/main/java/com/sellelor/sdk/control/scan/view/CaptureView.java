package com.sellelor.sdk.control.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanner's viewfinder (written from its callers): a square frame in the middle of the view, the area decoded,
 * with the points the decoder found drawn in it.
 */
public class CaptureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> points = new ArrayList<>();

    public CaptureView(Context context) {
        super(context);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The decoded area on the screen. */
    public Rect getFrameRect() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = location[0] + (getWidth() - side) / 2;
        int top = location[1] + (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (points) {
            points.add(point);
            if (points.size() > 20) {
                points.remove(0);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF22AA22);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        synchronized (points) {
            for (ResultPoint p : points) {
                canvas.drawCircle(left + p.getX(), top + p.getY(), 4, paint);
            }
        }
    }
}
