package com.sellelor.uc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings around one centre, one a share of storage (the app, its data, its cache): each ring's arc is its value's share
 * of the first ring's value, drawn at its radius in its colour, and grows to it when animated.
 */
public class PieRingView extends View {

    /** One ring: its value, its colour and its radius in pixels. */
    public static class RingInfoHolder {
        public final double value;
        public final int color;
        public final int radius;

        public RingInfoHolder(double value, int color, int radius) {
            this.value = value;
            this.color = color;
            this.radius = radius;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RingInfoHolder> rings = new ArrayList<>();
    private float progress = 1f;

    public PieRingView(Context context) {
        this(context, null);
    }

    public PieRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<RingInfoHolder> data) {
        rings.clear();
        if (data != null) {
            rings.addAll(data);
        }
        invalidate();
    }

    /** Grows the arcs from nothing over the given time. */
    public void startAnimation(long durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The share (0-1) of the whole, the first ring's value, that a ring shows. */
    static float shareOf(RingInfoHolder ring, RingInfoHolder whole) {
        if (whole.value <= 0) {
            return 0f;
        }
        return (float) Math.max(0, Math.min(1, ring.value / whole.value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rings.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RingInfoHolder whole = rings.get(0);
        for (RingInfoHolder ring : rings) {
            paint.setColor(ring.color);
            RectF oval = new RectF(cx - ring.radius, cy - ring.radius, cx + ring.radius, cy + ring.radius);
            canvas.drawArc(oval, -90f, 360f * shareOf(ring, whole) * progress, false, paint);
        }
    }
}
