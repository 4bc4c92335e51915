package com.sellelor.common.utils.pinyin

import text.pinyin.PinyinHelper2

/**
 * Pinyin of names for sorting and search, with the name readings of GNetPinyinMapDic.
 */
object PinyinUtils {
    init {
        PinyinHelper2.init(PinyinHelper2.builder().addDictionary(GNetPinyinMapDic()))
    }

    @JvmStatic
    fun isChinese(c: Char): Boolean = PinyinHelper2.isChinese(c)

    @JvmStatic
    fun isLetter(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'

    @JvmStatic
    fun isNumber(c: Char): Boolean = c in '0'..'9'

    @JvmStatic
    fun isSpecial(c: Char): Boolean = !isChinese(c) && !isLetter(c) && !isNumber(c)

    /** The name's pinyin, syllables joined without separator; null for a null name. */
    @JvmStatic
    fun name2pinyin(name: String?): String? = PinyinHelper2.format(name, "")
}
