/*
 * Sorts users by the first character of letters, then by the weight of the name's first character,
 * then by the full letters string.
 */
package com.cydelix.service.bean

import com.sellelor.common.utils.pinyin.PinyinUtils
import java.util.Comparator

class GNetUserTagComparator : Comparator<GNetUser> {

    //权重是：大写英文 > 小写英文 > 中文 > 数字 > 特殊符号
    private fun getWeight(character: Char?): Int = when {
        character == null -> 0
        PinyinUtils.isChinese(character) -> 3
        PinyinUtils.isLetter(character) -> if (character.isUpperCase()) 5 else 4
        PinyinUtils.isNumber(character) -> 2
        PinyinUtils.isSpecial(character) -> 1
        else -> 0
    }

    override fun compare(gNetUser: GNetUser, t1: GNetUser): Int = gNetUser.run {
        var letter = letters
        if (letter == null) letter = ""
        var otherLetter = t1.letters
        if (otherLetter == null) otherLetter = ""

        val character1 = userName?.firstOrNull()
        val character2 = t1.userName?.firstOrNull()

        val weight1 = getWeight(character1)
        val weight2 = getWeight(character2)

        // A missing or empty letters value is treated as a space character when first characters
        // are compared.
        val c1 = if (letter.isEmpty()) ' ' else letter[0]
        val c2 = if (otherLetter.isEmpty()) ' ' else otherLetter[0]

        if (c1 == c2) {
            if (weight1 == weight2) letter.compareTo(otherLetter)
            else weight2 - weight1
        } else {
            // When first letters differ, their own weights decide, and equal weights fall back to
            // character order. Example: weights 5 against 4 give 4 - 5 = -1, so the higher weight
            // sorts first.
            val w1 = getWeight(c1)
            val w2 = getWeight(c2)
            if (w1 == w2) c1.compareTo(c2)
            else w2 - w1
        }
    }
}
