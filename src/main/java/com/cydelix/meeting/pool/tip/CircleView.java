/*
 * A view that paints a filled circle centred in its bounds, with a diameter equal to its shorter
 * side. The fill colour comes from the gnet_fillColor attribute when the view is built from XML,
 * and otherwise from the sky-blue colour resource. init creates the one paint, and onDraw reuses
 * it on every draw.
 */
package com.cydelix.meeting.pool.tip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydelix.tangmeeting.R;

public class CircleView extends View {
    private Paint borderPaint;
    private Context mContext;

    public CircleView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    /**
     * With attributes, the XML colour replaces the default, which is also the fallback if the
     * attribute is absent. The TypedArray is recycled right after reading.
     */
    private void init(AttributeSet attrs) {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        int fillColor = ContextCompat.getColor(mContext, R.color.gnet_sky_blue);

        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GNetCircleView);
            fillColor = typedArray.getColor(R.styleable.GNetCircleView_gnet_fillColor, ContextCompat.getColor(mContext, R.color.gnet_sky_blue));
            typedArray.recycle();
        }

        borderPaint.setColor(fillColor);
        borderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = getWidth();
        int contentHeight = getHeight();

        // The radius is half the smaller side so the circle always fits. For example, a 100x60
        // view draws radius 30 centred at (50, 30).
        float desiredCircle = (float) Math.min(contentWidth, contentHeight) / 2.0f;
        canvas.drawCircle(contentWidth / 2.0f, contentHeight / 2.0f, desiredCircle, borderPaint);
    }
}
