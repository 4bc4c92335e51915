/*
 * Redraws the panel's page indicators for the newly selected ViewPager2 page position.
 */
package com.sellelor.emoji.view

import androidx.viewpager2.widget.ViewPager2

/**
 * OnPageChangeCallback
 */
class PageChangeListener(private val panel: EmojiPanel) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        panel.populateIndicators(position)
    }
}
