/*
 * Pinch listener that applies a capped, cumulative scale to a TangGLSurfaceView and drops events
 * to throttle redraws. An event is dropped by returning false if it comes within 50 ms of the last
 * handled one, if its span is unchanged, or if it would produce the same scale. prevScale holds
 * the last scale applied and is kept between 1 and 4. onScaleEnd clears the timer so the next
 * pinch starts without waiting.
 */
package com.cydelix.sdk.widget;

import android.view.ScaleGestureDetector;

public class TangScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private TangGLSurfaceView surfaceView;
    private float prevScale = 1;
    private float scale;
    private float initialSpan;
    private float currentSpan;
    private float previousSpan;
    private float intervalSpan = 1;
    private float minScale = 1;
    private float maxScale = 4;
    private float previousScale;
    private long previousTime;
    private long intervalTime = 50;

    public TangScaleGestureListener(TangGLSurfaceView glSurfaceView) {
        surfaceView = glSurfaceView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (surfaceView == null)
            return false;

        long t = System.currentTimeMillis();
        // previousTime is 0 at the start of a pinch and after hitting a limit, so those events
        // skip the 50 ms wait.
        if (0 != previousTime) {
            if (t - previousTime < intervalTime)// ignore it !
                return false;
        }

        currentSpan = detector.getCurrentSpan();
        if (currentSpan == previousSpan)// ignore it ！
            return false;

        intervalSpan = 1;
        // The span must differ from the span at gesture start by more than 1 px before any scaling
        // happens.
        if (Math.abs(currentSpan - initialSpan) > intervalSpan) {
            // Dropped events leave the detector's factor measured from the last handled event. For
            // example, prevScale 2 with the span growing from 100 to 110 across dropped events
            // gives 2 × 1.1 = 2.2.
            scale = Math.min(Math.max(prevScale * detector.getScaleFactor(), minScale), maxScale);

            if (scale == previousScale)
                return false;

            float x = detector.getFocusX();
            float y = detector.getFocusY();
            try {
                surfaceView.surfaceScale((int) x, (int) y, scale);
                prevScale = scale;
                // At a limit the stored time becomes 0, so the next event is handled at once. For
                // example, 3.8 × 1.1 = 4.18 is clamped to 4 and resets the timer.
                if (prevScale <= minScale || prevScale >= maxScale)
                    t = 0;
            } catch (Throwable e) {
                // If the surface call throws, the next factor is applied from scale 1.
                prevScale = 1;
            }
        }

        previousScale = scale;
        previousSpan = currentSpan;
        previousTime = t;

        // Returns true once the event is handled, so the detector's factor is relative to the span
        // of the last handled event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        initialSpan = detector.getCurrentSpan();
        intervalSpan = 5;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Clearing the time lets the first event of the next pinch through without the 50 ms wait.
        previousTime = 0;
    }
}
