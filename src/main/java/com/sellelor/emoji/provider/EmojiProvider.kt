/*
 * Contract an emoji package source must meet: its data, its page template, the views for its item
 * and indicators, and the spacing for grid cells.
 */
package com.sellelor.emoji.provider

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.model.EmojiPackage
import com.sellelor.emoji.model.EmojiPage

interface EmojiProvider {
    fun getEmojiItemLayoutId(): Int

    fun packageIndicator(container: ViewGroup): View

    fun pageIndicator(container: ViewGroup): View

    fun emojiPackage(): EmojiPackage

    fun generatePageInfo(): EmojiPage

    fun getPackageId(): String

    fun updateEmoji(itemView: View, data: EmojiIcon?, position: Int)

    fun getItemOffsets(itemView: View, spanCount: Int, position: Int): Rect
}
