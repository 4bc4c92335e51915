/*
 * Computes points on a cubic Bezier curve for ValueAnimator.ofObject; the start and end points
 * come from the animator, while the two control points stay fixed from construction.
 */
package com.cydelix.barrage.emoji;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class ThirdOrderBezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;

    public ThirdOrderBezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // B(t) = p0 * (1 - t)^3 + 3 * p1 * t * (1 - t)^2 + 3 * p2 * t^2 * (1 - t) +
        // p3 * t^3, t ∈[0,1]
        float t1 = 1 - t;
        // At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125; they always sum to 1.
        PointF pointF = new PointF();
        float po = t1 * t1 * t1;
        float p1 = 3 * t * t1 * t1;
        float p2 = 3 * t * t * t1;
        float p3 = t * t * t;
        pointF.x = po * startValue.x + p1 * pointF1.x + p2 * pointF2.x + p3 * endValue.x;
        pointF.y = po * startValue.y + p1 * pointF1.y + p2 * pointF2.y + p3 * endValue.y;
        return pointF;
    }

}
