/*
 * Caps how many characters a text field accepts, and rejects any input that contains surrogate
 * characters or other-symbol characters such as emoji.
 */
package com.cydelix.common.utils

import android.text.InputFilter
import android.text.Spanned

class UserNameFilter(private val maxCount: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                //代理字符或其他符号（如表情）直接过滤
                return ""
            }
        }

        // This is the room left once the replaced span is removed. With maxCount 10, an
        // 8-character field and 5 inserted characters, keep is 2 and only the first two are
        // accepted. Returning null tells the framework to take the input unchanged.
        var keep = maxCount - (dest!!.length - (dend - dstart))
        if (keep <= 0) {
            return ""
        } else if (keep >= end - start) {
            return null // keep original
        } else {
            keep += start
            if (Character.isHighSurrogate(source[keep - 1])) {
                --keep
                if (keep == start) {
                    return ""
                }
            }
            return source.subSequence(start, keep)
        }
    }

    private fun getCharacterBytesLength(cha: Char): Int = 1

    private fun calculateLength(text: CharSequence): Int{
        var count = 0
        text.toString().forEach {
            count += getCharacterBytesLength(it)
        }
        return count
    }

}
