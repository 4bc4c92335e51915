/*
 * Supplies grid item offsets by asking the panel's package loader, and falls back to an empty Rect
 * when no loader is set.
 */
package com.sellelor.emoji.view

import android.graphics.Rect
import android.view.View

/**
 * Emoji ItemDecoration
 *
 */
class EmojiItemDecoration(private val decoration: ItemDecorationOwner) : GridItemDecoration() {

    override fun getOffsets(view: View, index: Int, count: Int): Rect {
        return decoration.panel.emojiPackageLoader?.getItemOffsets(view, index, count) ?: Rect()
    }
}
