/*
 * Draws a filled circle behind an ImageView's drawable and can add a small solid dot near one
 * corner. The fill color comes from an XML attribute. onDraw paints the circle, then the optional
 * dot, then lets ImageView draw the image on top.
 */
package com.sellelor.sdk.control.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;

public class CircleFillIcon extends ImageView {

    /**
     * Set only by the attribute constructor; the one-argument constructor leaves it 0, which as an
     * ARGB color is fully transparent.
     */
    private int fillColor;
    private int dotColor = Color.RED;
    private boolean isShowDot = false;
    private int radius = 10;
    private int margin = 5;
    private DotType dotType = DotType.rightTop;

    public enum DotType{
        leftTop, rightTop, leftBottom, rightBottom
    }

    public CircleFillIcon(Context context) {
        super(context);
    }

    private void drawDot(Canvas canvas) {
        Paint circleFillPaint = new Paint();
        circleFillPaint.setColor(dotColor);
        circleFillPaint.setStyle(Paint.Style.FILL);
        int cx = radius;
        int cy = radius;
        // Each position keeps the dot margin pixels inside the view's edge; e.g. rightTop on a
        // 48-pixel-wide view gives cx = 48 - 10 - 5 = 33 and cy = 10 + 5 = 15.
        switch (dotType) {
            case leftTop:
                cx = radius + margin;
                cy = radius + margin;
                break;
            case rightTop:
                cx = getWidth() - radius - margin;
                cy = radius + margin;
                break;
            case leftBottom:
                cx = radius + margin;
                cy = getWidth() - radius - margin;
                break;
            case rightBottom:
                cx = getWidth() - radius - margin;
                cy = getWidth() - radius - margin;
                break;
        }
        canvas.drawCircle(cx, cy, radius, circleFillPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(fillColor);
        circleFillPaint.setStyle(Paint.Style.FILL);
        // The radius is half the width minus 3 pixels, e.g. 21 for a 48-by-48 view centred at (24,
        // 24); circle and dot are drawn before super.onDraw so the image covers them.
        canvas.drawCircle(getWidth()/2, getHeight()/2, (getWidth()/2 - 3), circleFillPaint);
        if (isShowDot) {
            drawDot(canvas);
        }
        super.onDraw(canvas);
    }

    public void showDot(boolean show) {
        // Only stores the flag; the dot appears or disappears at the next onDraw.
        isShowDot = show;
    }


    public CircleFillIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.gsdk_control_GnetCircleFillIcon);
        fillColor = attrArray.getColor(R.styleable.gsdk_control_GnetCircleFillIcon_gnet_fillColor, ContextCompat.getColor(context, R.color.gsdk_control_appColorPrimary));
        attrArray.recycle();
    }
}
