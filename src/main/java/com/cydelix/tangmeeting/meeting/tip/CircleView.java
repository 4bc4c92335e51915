/*
 * Custom view that paints one anti-aliased filled circle in the page tip color, centered and as
 * large as fits.
 */
package com.cydelix.tangmeeting.meeting.tip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.cydelix.tangmeeting.R;

/**
 * Filled circle used by the page tip.
 */
public class CircleView extends View {

    private Paint borderPaint;
    private Context mContext;

    public CircleView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // mContext has to be set before init runs, as both constructors do, because the color is
        // resolved through it.
        borderPaint.setColor(ContextCompat.getColor(mContext, R.color.gnet_view_page_tip_color));
        borderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The radius is half the smaller side so the circle fits a non-square view, e.g. 100x60
        // draws at (50, 30) with radius 30.
        canvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2, borderPaint);
    }
}
