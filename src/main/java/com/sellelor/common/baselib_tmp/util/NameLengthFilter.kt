/*
 * Keeps the weighted length of an input within MAX_ENG, counting each character in the basic CJK
 * range as 2 and any other character as 1. New input that does not fit is cut to the longest
 * prefix that does.
 */
package com.sellelor.common.baselib_tmp.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 限制输入长度：中文字符按2个长度计算，其他字符按1个长度计算
 */
class NameLengthFilter(val MAX_ENG:Int) : InputFilter {
    var regEx = "[\\u4e00-\\u9fa5]"

    private fun getChineseCount(str:String) : Int{
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        var count = 0
        while (m.find()) {
            count++
        }
        return count
    }

    override fun filter(source:CharSequence?,start:Int,end:Int,dest:Spanned?,dstart:Int,dend:Int) : CharSequence? {
        //原来长度计算
        val destCount = dest.toString().removeRange(dstart, dend).let { it.length + getChineseCount(it) }
        //新输入的长度计算
        val count = source.toString().length + getChineseCount(source.toString()) + destCount

        // With MAX_ENG 6, existing text "ab" weighs 2, and pasting "中文c" weighs 5, for a total of
        // 7. The loop grows the prefix: "中" gives 4, "中文" gives 6, and the loop stops, returning
        // "中文".
        if (count > MAX_ENG) {
            if (destCount < MAX_ENG) {
                var newLen = 0
                var dIndex = 0
                // 逐个增加截取长度，直到达到最大长度
                while (destCount + newLen < MAX_ENG) {
                    dIndex++
                    val sourceText = source?.subSequence(0, dIndex).toString()
                    newLen = sourceText.length + getChineseCount(sourceText)
                    if (destCount + newLen > MAX_ENG) {
                        dIndex--
                    }
                }
                if (dIndex == 0) {
                    return ""
                }
                return (source?.subSequence(0, dIndex)).toString()
            }
            // The existing text already fills the limit, so all new input is rejected.
            return ""
        }
        // Returning the source unchanged accepts the input as typed.
        return source ?: ""

    }
}
