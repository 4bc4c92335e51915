/*
 * Compares users either not at all or by name. With JOIN_ORDER, or any order value other than
 * NAME_ORDER, every pair compares equal, so a stable sort keeps the list's existing order.
 */
package com.cydelix.service.bean

import com.sellelor.common.utils.pinyin.PinyinUtils
import java.util.Comparator

class GNetUserComparator @JvmOverloads constructor(
    val order: Int? = JOIN_ORDER,
) : Comparator<GNetUser> {

    companion object {
        val JOIN_ORDER = 0
        val NAME_ORDER = 1
    }

    /**
     * Ranks a name's first character: Chinese 4, letter 3, number 2, special 1, and null or
     * unclassified 0.
     */
    private fun getWeight(character: Char?): Int = when {
        character == null -> 0
        PinyinUtils.isChinese(character) -> 4
        PinyinUtils.isLetter(character) -> 3
        PinyinUtils.isNumber(character) -> 2
        PinyinUtils.isSpecial(character) -> 1
        else -> 0
    }

    override fun compare(gNetUser: GNetUser, t1: GNetUser): Int = when (order) {
        JOIN_ORDER -> 0
        NAME_ORDER -> {
            val c1 = gNetUser.userName?.firstOrNull()
            val c2 = t1.userName?.firstOrNull()
            val weight1 = getWeight(c1)
            // Example: a Chinese first character (4) against a letter (3) gives 3 - 4 = -1, so the
            // Chinese name sorts first.
            val weight2 = getWeight(c2)
            // Higher weight sorts first: Chinese, letters, numbers, symbols, then empty or null
            // names. On equal weight, letters decide, and a missing value sorts last.
            if (weight1 == weight2) {
                when {
                    gNetUser.letters.isNullOrEmpty() && t1.letters.isNullOrEmpty() -> 0
                    gNetUser.letters.isNullOrEmpty() -> 1
                    t1.letters.isNullOrEmpty() -> -1
                    else -> gNetUser.letters!!.compareTo(t1.letters!!)
                }
            } else weight2 - weight1
        }
        else -> 0
    }
}
