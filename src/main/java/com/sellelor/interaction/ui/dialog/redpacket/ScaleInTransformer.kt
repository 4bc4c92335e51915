package com.sellelor.interaction.ui.dialog.redpacket

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages beside the current one shrink towards MIN_SCALE, so the packet in the middle stands out.
 */
class ScaleInTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = if (abs(position) >= 1f) MIN_SCALE else 1f - (1f - MIN_SCALE) * abs(position)
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
