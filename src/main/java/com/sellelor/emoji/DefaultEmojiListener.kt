/*
 * Gives empty default bodies for long-press and cancel, so subclasses only implement icon click
 * and delete.
 */
package com.sellelor.emoji

import android.view.View
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.view.EmojiPageView

abstract class DefaultEmojiListener : EmojiPageView.EmojiTouchListener {
    override fun onItemLongPress(itemView: View, data: EmojiIcon, position: Int, spanCount: Int) {

    }

    override fun onCancel() {

    }
}
