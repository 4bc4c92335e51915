/*
 * Runnable that rebuilds one package's page indicator row: it clears the row, asks the package's
 * provider for one indicator per page and marks the selected one.
 */
package com.sellelor.emoji.view

import android.widget.LinearLayout
import com.sellelor.emoji.R

/**
 * 更新页面指示器
 *
 */
internal class PageIndicatorUpdater(
    private val panel: EmojiPanel,
    private val packageName: String,
    private val selectedIndex: Int
) : Runnable {

    override fun run() {
        panel.findViewById<LinearLayout>(R.id.emoji_page_indicator).removeAllViews()
        val pageCount = panel.emojiLoader?.getPageCount(packageName) ?: 0
        val provider = panel.emojiLoader?.getProvider(packageName)
        val firstPageIndex = panel.emojiLoader?.getFirstPageIndex(packageName) ?: 0
        // selectedIndex is a pager-wide position, so subtracting the package's first page makes it
        // local; for example, selected 7 with first page 5 marks indicator 2.
        val realSelectedIndex = selectedIndex - firstPageIndex
        provider?.let {
            (0 until pageCount).forEach { index ->
                val indicator = provider.pageIndicator(panel.findViewById<LinearLayout>(R.id.emoji_page_indicator))
                indicator?.apply {
                    isSelected = index == realSelectedIndex
                    panel.findViewById<LinearLayout>(R.id.emoji_page_indicator).addView(indicator)
                }
            }
        }
    }
}
