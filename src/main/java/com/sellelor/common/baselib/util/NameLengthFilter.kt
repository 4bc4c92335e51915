package com.sellelor.common.baselib.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class NameLengthFilter(val MAX_ENG: Int) : InputFilter {

    var regEx = "[\\u4e00-\\u9fa5]"// 中文字符

    private fun getChineseCount(s: String): Int {
        val p = Pattern.compile(regEx)
        val m = p.matcher(s)
        var count = 0
        while (m.find()) {
            count++
        }
        return count
    }

    /**
     * 中文字符按两个长度计算，超出 MAX_ENG 时截断输入
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // This is the weight of the existing text with the span dstart..dend removed, since that
        // span is about to be replaced.
        val destChineseCount = getChineseCount(dest.toString().removeRange(dstart, dend))
        val sourceChineseCount = getChineseCount(source.toString())
        val destCountEng = dest.toString().removeRange(dstart, dend).length + destChineseCount
        val sourceCountEng = source.toString().length + sourceChineseCount
        val sumCountEng = destCountEng + sourceCountEng

        if (sumCountEng > MAX_ENG) {
            // The existing text alone already fills the limit, so the whole insertion is rejected.
            if (destCountEng >= MAX_ENG) {
                return ""
            }
            var count = 0
            var sourceCountEng2 = 0
            var source2: CharSequence? = null
            // Grows a prefix of source one char at a time. When the next char overshoots, count
            // steps back and the loop ends because the sum still exceeds MAX_ENG. With MAX_ENG 10:
            // existing weight 8 and source "中文" keeps "中" (8 + 2 = 10), while existing weight 9
            // and source "中" backs off to count 0 and returns empty.
            while (sourceCountEng2 + destCountEng < MAX_ENG) {
                source2 = source?.subSequence(0, ++count)
                sourceCountEng2 = source2.toString().length + getChineseCount(source2.toString())
                if (sourceCountEng2 + destCountEng > MAX_ENG) {
                    count--
                }
            }
            return if (count == 0) {
                ""
            } else {
                source?.subSequence(0, count).toString()
            }
        }

        return source ?: ""
    }
}
