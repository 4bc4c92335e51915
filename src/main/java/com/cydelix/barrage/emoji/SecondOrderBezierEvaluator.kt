package com.cydelix.barrage.emoji

import android.animation.TypeEvaluator
import android.graphics.PointF

class SecondOrderBezierEvaluator(private val middle: PointF) : TypeEvaluator<PointF> {
    
    /**
     * Reused on every call, so each result overwrites the previous one, and callers must copy a
     * point they keep.
     */
    private val result = PointF()

    /**
     * 第二阶贝塞尔公式：
     * B(t) = P₀ * (1 - t)² + P₁ * 2 * t * (1 - t) + P₂ * t², t ∈ [0,1]
     * @param fraction 当前动画完成度
     * @param startValue 起始点
     * @param endValue   目标点
     * @return 动画运动到当前动画完成度所在的坐标
     */
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        // 符合贝塞尔公式的 x、y 坐标
        result.x = startValue.x * (1 - fraction) * (1 - fraction) +
                2f * fraction * (1 - fraction) * middle.x +
                fraction * fraction * endValue.x
        // Example: start (0,0), middle (50,100), end (100,0) and fraction 0.5 give (50, 50).
        result.y = startValue.y * (1 - fraction) * (1 - fraction) +
                2f * fraction * (1 - fraction) * middle.y +
                fraction * fraction * endValue.y
        return result
    }
}
