/*
 * Inserts a separator after every fixed-size group of chars, counting from the left, and returns
 * an empty string for null input.
 */
package com.sellelor.common.baselib.util

/**
 * 根据一些规则（默认 '-'）将一串数字分隔开展示
 */
object NumberSplitUtil {

    @JvmStatic
    fun format(text: String?): String {
        if (null != text) {
            // Existing dashes are stripped first, so already formatted input is regrouped rather
            // than given doubled separators.
            val number = text.replace("-", "")
            val sb = StringBuffer()
            sb.append(number)
            // 插入分隔符后长度会变化，每轮重新取长度
            var i = 0
            while (i < sb.length) {
                // Insertions happen at index 3, 7, 11 and so on of the growing buffer, so
                // "12345678" becomes "123-456-78". Input of three or fewer chars is unchanged, and
                // no separator is ever appended at the end.
                if ((i + 1) % 4 == 0) {
                    sb.insert(i, '-')
                }
                i++
            }
            return sb.toString()
        }
        return ""
    }

    @JvmStatic
    fun format(number: Long?, len: Int = 3, holder: SplitHolder = SplitHolder.MIDDLE_LINE): String {
        if (null != number) {
            val sb = StringBuffer()
            sb.append("$number")
            var i = 0
            while (i < sb.length) {
                // This uses the same grouping with len chars per group. The minus sign counts as a
                // char, so -123456 gives "-12-345-6".
                if ((i + 1) % (len + 1) == 0) {
                    sb.insert(i, holder.value)
                }
                i++
            }
            return sb.toString()
        }
        return ""
    }
}
