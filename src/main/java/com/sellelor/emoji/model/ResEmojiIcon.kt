package com.sellelor.emoji.model

/**
 * 以资源ID表示的Emoji实体
 */
class ResEmojiIcon(packageId: String, val resId: Int, name: String) : EmojiIcon(packageId, name)
