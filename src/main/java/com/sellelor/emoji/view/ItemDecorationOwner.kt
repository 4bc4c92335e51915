package com.sellelor.emoji.view

/**
 * The page view whose package provider gives an EmojiItemDecoration its offsets.
 */
interface ItemDecorationOwner {
    val panel: EmojiPageView
}
