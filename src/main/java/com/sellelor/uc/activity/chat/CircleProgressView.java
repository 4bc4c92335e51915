/*
 * Draws a circular progress indicator: a background ring plus an arc or filled wedge sized by
 * progress / maxProgress. Colors, ring width, maximum and style come from the RoundProgressView
 * styleable attributes. setProgress stores the value under the object's lock and requests a
 * redraw, and onDraw reads the value back.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sellelor.uc.R;

public class CircleProgressView extends View {
    private int maxProgress;    //进度的最大值
    private float circleWidth;   //圆环的宽度
    private int progressColor;  //圆环进度的颜色
    private int roundColor; //圆环背景的颜色
    /**
     * 0 draws a stroked arc starting at the top; 1 draws a filled wedge starting at the right; any
     * other value draws only the background ring.
     */
    private int style;      //环形还是实心
    private Paint paint = new Paint();
    private int progress; //进度

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);

        roundColor = typedArray.getColor(R.styleable.RoundProgressView_roundColor, 0);
        progressColor = typedArray.getColor(R.styleable.RoundProgressView_roundProgressColor, 0);
        // Defaults are a 5 px width, a maximum of 100 and the stroked style.
        circleWidth = typedArray.getDimension(R.styleable.RoundProgressView_circleWidth, 5);
        maxProgress = typedArray.getInteger(R.styleable.RoundProgressView_maxProgress, 100);
        style = typedArray.getInt(R.styleable.RoundProgressView_style, 0);

        typedArray.recycle();
    }

    /**
     * 获取进度.需要同步
     * @return 返回进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     * @param progress 进度
     */
    public synchronized void setProgress(int progress) {
        // Negative values throw. A value above the maximum wraps to 0, so with a maximum of 100 a
        // call with 120 shows an empty ring. After that reset the final check always passes.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > maxProgress) {
            progress = 0;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sizing uses only the width, so the circle assumes a square view. A 100 px wide view with
        // a ring width of 10 gives center 50 and radius 45, which keeps the stroke inside the
        // edges.
        int center = getWidth() / 2; // 获取圆心的x坐标
        int radius = (int) (center - circleWidth / 2); // 圆环的半径

        paint.setColor(roundColor);   // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE);    //空心
        paint.setStrokeWidth(circleWidth);  // 圆环的宽度
        canvas.drawCircle(center, center, radius, paint);   // 画出圆环

        paint.setStrokeWidth(circleWidth); // 设置圆环的宽度
        paint.setColor(progressColor);  // 设置进度的颜色
        paint.setAntiAlias(true);   //消除锯齿
        paint.setDither(true);  //防抖动
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);  // 用于定义的圆弧的形状和大小的界限

        switch (style) {
            case 0: // 描边
                paint.setStyle(Paint.Style.STROKE);
                //根据进度画圆弧
                canvas.drawArc(oval, -90, progress * 360 / maxProgress, false, paint);
                break;
            case 1: // 实心
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                //根据进度画圆弧
                if (progress != 0) {
                    canvas.drawArc(oval, 0, progress * 360 / maxProgress, true, paint);
                }
                break;
            default:
                break;
        }
    }
}
