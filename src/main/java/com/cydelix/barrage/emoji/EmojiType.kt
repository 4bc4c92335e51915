/*
 * Keeps two lookup tables of the same nine emoji resources under the keys "1" to "9": one as
 * Drawables and one as decoded Bitmaps. init fills both tables and must run before any lookup;
 * until then every lookup returns null. LinkedHashMap keeps the keys in insertion order, 1 through
 * 9.
 */
package com.cydelix.barrage.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable

import com.cydelix.tangmeeting.R

class EmojiType {
    private var context: Context? = null
    private val emojiMap = LinkedHashMap<String, Drawable>()
    private val emojiBitmap = LinkedHashMap<String, Bitmap>()

    /**
     * Returns null for any key other than "1" to "9", or before init has run.
     */
    fun getEmojiBitmapByKey(key: String): Bitmap? {
        return emojiBitmap[key]
    }

    fun getEmojiByKey(key: String): Drawable? {
        return emojiMap[key]
    }

    /**
     * Calling init again overwrites the same nine keys with freshly loaded objects, so neither map
     * ever holds more than nine entries. Every resource is loaded eagerly here rather than on
     * first lookup.
     */
    fun init(context: Context) {
        this.context = context
        emojiMap["1"] = context.resources.getDrawable(R.drawable.gnet_emoji_angry_1)
        emojiMap["2"] = context.resources.getDrawable(R.drawable.gnet_emoji_clap_2)
        emojiMap["3"] = context.resources.getDrawable(R.drawable.gnet_emoji_pitty_3)
        emojiMap["4"] = context.resources.getDrawable(R.drawable.gnet_emoji_laugh_4)
        emojiMap["5"] = context.resources.getDrawable(R.drawable.gnet_emoji_love_5)
        emojiMap["6"] = context.resources.getDrawable(R.drawable.gnet_emoji_suprise_6)
        emojiMap["7"] = context.resources.getDrawable(R.drawable.gnet_emoji_blood_7)
        emojiMap["8"] = context.resources.getDrawable(R.drawable.gnet_emoji_prove_8)
        emojiMap["9"] = context.resources.getDrawable(R.drawable.gnet_emoji_shame_9)
        // Each bitmap is decoded from the same resource id as the drawable under its key, so both
        // getters give the same emoji in two forms for one key.
        emojiBitmap["1"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_angry_1
        )
        emojiBitmap["2"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_clap_2
        )
        emojiBitmap["3"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_pitty_3
        )
        emojiBitmap["4"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_laugh_4
        )
        emojiBitmap["5"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_love_5
        )
        emojiBitmap["6"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_suprise_6
        )
        emojiBitmap["7"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_blood_7
        )
        emojiBitmap["8"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_prove_8
        )
        emojiBitmap["9"] = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.gnet_emoji_shame_9
        )
    }
}
