package com.sellelor.common.baselib.util.blur

import android.graphics.Color

/**
 * How Blur.of blurs: radius, down-sampling, target size and a colour laid over the result.
 */
class BlurFactor {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var radius = DEFAULT_RADIUS
    @JvmField var sampling = DEFAULT_SAMPLING
    @JvmField var color = Color.TRANSPARENT

    companion object {
        const val DEFAULT_RADIUS = 25
        const val DEFAULT_SAMPLING = 1
    }
}
