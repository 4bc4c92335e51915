/*
 * Draws a circle using the CLEAR transfer mode, erasing what lies under it on the target canvas,
 * then strokes the same circle in white as a ring.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
    private int borderWidth = 1;
    private int borderColor = Color.parseColor("#FFFFFF");
    private Paint paint;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the 1dp default into pixels once, so borderWidth holds pixels from here on.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                borderWidth, getResources().getDisplayMetrics());

        paint = new Paint();
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float radius = 0;
        // The radius is half the shorter side minus 40 pixels. For example, a 400x300 view gives
        // (300-40)/2 = 130; integer division drops any half pixel.
        if (getWidth() > getHeight()) {//if width is longer than height,then radius is based on height
            radius = (getHeight() - 40) / 2;
        } else if (getWidth() < getHeight()) {//if height is longer than width,then radius is based on width
            radius = (getWidth() - 40) / 2;
        } else {
            radius = (getWidth() - 40) / 2 ;
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        // The second pass is a plain stroke with normal blending, which draws the visible ring
        // around the cleared circle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(null);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }
}
