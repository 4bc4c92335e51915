package com.sellelor.common.widget.view.sharpview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a SharpView's bubble background: a rounded box of the background colour with an arrow of
 * arrowSize on the arrowDirection side, at relativePosition (0..1) along it.
 */
public class SharpViewRenderProxy {
    private final View mView;
    private final float density;
    private SharpView.ArrowDirection mArrowDirection = SharpView.ArrowDirection.BOTTOM;
    private float mRadius;
    private float mArrowSize;
    private float mRelativePosition = 0.5f;
    private int mBackgroundColor = Color.WHITE;

    public SharpViewRenderProxy(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        mView = view;
        density = context.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mArrowSize = 8 * density;
        refresh();
    }

    public SharpView.ArrowDirection getArrowDirection() {
        return mArrowDirection;
    }

    public void setArrowDirection(SharpView.ArrowDirection direction) {
        mArrowDirection = direction;
        refresh();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        refresh();
    }

    public void setArrowSize(float arrowSize) {
        mArrowSize = arrowSize;
        refresh();
    }

    public void setRelativePosition(float relativePosition) {
        mRelativePosition = relativePosition;
        refresh();
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        refresh();
    }

    private void refresh() {
        mView.setBackground(new BubbleDrawable());
    }

    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mAlpha = 255;

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            RectF box = new RectF(b);
            Path arrow = new Path();
            float a = mArrowSize;
            switch (mArrowDirection) {
                case LEFT: {
                    box.left += a;
                    float y = b.top + b.height() * mRelativePosition;
                    arrow.moveTo(b.left, y); arrow.lineTo(box.left, y - a); arrow.lineTo(box.left, y + a);
                    break;
                }
                case TOP: {
                    box.top += a;
                    float x = b.left + b.width() * mRelativePosition;
                    arrow.moveTo(x, b.top); arrow.lineTo(x - a, box.top); arrow.lineTo(x + a, box.top);
                    break;
                }
                case RIGHT: {
                    box.right -= a;
                    float y = b.top + b.height() * mRelativePosition;
                    arrow.moveTo(b.right, y); arrow.lineTo(box.right, y - a); arrow.lineTo(box.right, y + a);
                    break;
                }
                default: {
                    box.bottom -= a;
                    float x = b.left + b.width() * mRelativePosition;
                    arrow.moveTo(x, b.bottom); arrow.lineTo(x - a, box.bottom); arrow.lineTo(x + a, box.bottom);
                    break;
                }
            }
            arrow.close();
            paint.setColor(mBackgroundColor);
            paint.setAlpha(Color.alpha(mBackgroundColor) * mAlpha / 255);
            canvas.drawRoundRect(box, mRadius, mRadius, paint);
            canvas.drawPath(arrow, paint);
        }

        @Override
        public boolean getPadding(Rect padding) {
            int a = (int) mArrowSize;
            padding.set(mArrowDirection == SharpView.ArrowDirection.LEFT ? a : 0,
                    mArrowDirection == SharpView.ArrowDirection.TOP ? a : 0,
                    mArrowDirection == SharpView.ArrowDirection.RIGHT ? a : 0,
                    mArrowDirection == SharpView.ArrowDirection.BOTTOM ? a : 0);
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            mAlpha = alpha;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
