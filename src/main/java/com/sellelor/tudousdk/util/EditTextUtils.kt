/*
 * Parses and styles tags written as '#' followed by text and closed by a space, inside plain
 * strings. getTagIndex finds the first space that has a '#' somewhere before it. getTagHighLight
 * repeats that search over the rest of the text and keeps only tags that begin the text or follow
 * a space; the span builders then color each kept tag or make it clickable. getTagKeyword and
 * removeTagDraft both treat a '#' after the last space as a tag still being typed, and getTagDraft
 * builds the text to append when a tag is picked. It also measures text length with ASCII counted
 * as half a unit.
 */
package com.sellelor.tudousdk.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.sellelor.tudousdk.R

/**
 * EditTextUtils
 *
 */
object EditTextUtils {
    private const val TAG_START_FLAG = '#'//开始符号
    /**
     * Only a plain space closes a tag; a newline or tab does not end it.
     */
    private const val TAG_END_FLAG = ' '//结束符号

    /**
     * 获取文本长度，汉字等为1长度，英文字符为0。5长度
     * @param c
     * @return
     */
    private fun calculateTextLength(c: CharSequence): Long {
        var len = 0.0
        for (i in 0 until c.length) {
            // Chars with codes 1 to 126 count 0.5 and every other char, including code 0 and all
            // non-ASCII chars, counts 1.0; e.g. "ab中" sums to 2.0 and "abc" to 1.5.
            if (c[i].toInt() > 0 && c[i].toInt() < 127) {
                len += 0.5
            } else {
                len += 1.0
            }
        }
        // Math.round rounds halves up, so "abc" (1.5) reports 2 and a single "a" (0.5) reports 1.
        return Math.round(len)
    }

    /**
     * 获取文本长度
     */
    fun getTextLength(text: String): Int {
        return calculateTextLength(text).toInt()
    }

    /**
     * 检查标签开始位置
     * @param index
     * @param text
     * @return
     */
    private fun checkTagLineStart(index: TagIndex, text: String): Boolean {
        // A tag counts only when its '#' is the first char of the text or follows a space; "a#b "
        // contains the tag "#b ", but it is rejected here.
        return if (index.start == 0) {
            true
        } else {
            text[index.start - 1] == TAG_END_FLAG
        }
    }

    /**
     * 查询关键字
     * @param text
     * @param keyword
     * @return
     */
    private fun findKeyword(text: String, keyword: String): List<KeywordIndex> {
        val list = mutableListOf<KeywordIndex>()
        var startIndex = text.indexOf(keyword, 0)
        // Caps the loop, so at most 10001 matches are collected.
        var timeout = 10000
        while (startIndex != -1) {
            list.add(KeywordIndex(startIndex, startIndex + keyword.length, keyword))
            // The search resumes one char after the previous hit, so overlapping matches are all
            // reported: "aaa" with keyword "aa" gives starts 0 and 1.
            startIndex = text.indexOf(keyword, startIndex + 1)
            timeout--
            if (timeout < 0) {
                break
            }
        }
        return list
    }

    /**
     * 获取标签结束第一个位置
     * @param text
     * @return
     */
    private fun getTagEndFirstIndex(text: String): Int? {
        var index = -1
        for (i in 0 until text.length) {
            if (text[i] == TAG_END_FLAG) {
                index = i
                break
            }
        }
        // Returns null instead of -1 when the text has no space.
        return if (index == -1) null else index
    }

    /**
     * 获取标签结束最后一个位置
     * @param text
     * @return
     */
    private fun getTagEndLastIndex(text: String): Int? {
        var index = -1
        for (i in text.length - 1 downTo 0) {
            if (text[i] == TAG_END_FLAG) {
                index = i
                break
            }
        }
        return if (index == -1) null else index
    }

    /**
     * 获取所有标签
     * @param text
     * @return
     */
    private fun getTagHighLight(text: String): List<TagIndex> {
        val list = mutableListOf<TagIndex>()
        var index = getTagIndex(text)
        var dTStart = 0
        var remainText = text
        var timeout = 10000
        while (index != null) {
            // Tags that fail the start check are skipped, but the scan still moves past them.
            if (checkTagLineStart(index, text)) {
                list.add(index)
            }
            // Same as index.end + 1 >= text.length: the tag's closing space is the last char, so
            // nothing is left to scan.
            if (index.end + 1 - dTStart >= text.length - dTStart) {
                break
            }
            // remainText always holds the text from dTStart on, so subtracting dTStart turns the
            // absolute position after the tag into a position inside remainText.
            remainText = remainText.substring(index.end + 1 - dTStart, text.length - dTStart)
            dTStart = index.end + 1
            val tempIndex = getTagIndex(remainText) ?: break
            // Shifts the tag found in the remainder back to positions in the whole text; e.g. "#a
            // #b x" first gives (0,2,"#a "), then (0,2) inside "#b x" with dTStart 3, which is
            // stored as (3,5,"#b ").
            index = TagIndex(
                tempIndex.start + dTStart,
                tempIndex.end + dTStart,
                remainText.substring(tempIndex.start, tempIndex.end + 1)
            )
            timeout--
            if (timeout < 0) {
                break
            }
        }
        return list
    }

    /**
     * 获取完整标签位置
     * @param text
     * @return
     */
    private fun getTagIndex(text: String): TagIndex? {
        var remainText = text
        var offset = 0
        var flag = true
        var timeout = 10000
        // The search also ends, through the null end below, when the remainder has a '#' but no
        // space.
        while (flag && (remainText.contains(TAG_START_FLAG) || remainText.contains(TAG_END_FLAG))) {
            val end = getTagEndFirstIndex(remainText)
            if (end == null) {
                flag = false
                continue
            }
            // Takes the '#' nearest before the first space, so "#a#b " yields "#b "; end is the
            // space's index, and the name keeps both the '#' and the space.
            val start = remainText.substring(0, end).getTagStartLastIndex()
            if (start != null) {
                return TagIndex(
                    start + offset,
                    end + offset,
                    remainText.substring(start, end + 1)
                )
            } else if (end + 1 >= remainText.length) {
                flag = false
                continue
            }
            // No '#' comes before this space, so the scan skips past it and grows offset to keep
            // positions relative to the original text; e.g. "hi #foo bar" skips "hi " (offset 3)
            // and returns (3,7,"#foo ").
            remainText = remainText.substring(end + 1, remainText.length)
            offset += end + 1
            timeout--
            if (timeout < 0) {
                break
            }
        }
        return null
    }

    /**
     * 获取标签开始最后一个位置
     * @receiver String
     * @return Int?
     */
    private fun String.getTagStartLastIndex(): Int? {
        var index = -1
        for (i in length - 1 downTo 0) {
            if (this[i] == TAG_START_FLAG) {
                index = i
                break
            }
        }
        return if (index == -1) null else index
    }


    /**
     * 获取标签
     * @param text
     * @return
     */
    fun getTagKeyword(text: String): String? {
        val startIndex = text.getTagStartLastIndex()
        val endIndex = getTagEndLastIndex(text)
        // A '#' after the last space marks a tag still being typed, and the text after it is
        // returned: "hi #fo" gives "fo", while "hi #fo x" gives null.
        return if (startIndex != null && startIndex < text.length) {
            if (endIndex == null) {
                text.substring(startIndex + 1)
            } else {
                // The two indices point at different chars and so are never equal; this test means
                // the '#' comes after the last space.
                if (startIndex >= endIndex) {
                    text.substring(startIndex + 1)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * 获取标签单次关键字
     * 格式 #关键字 + 空格
     * @param text
     * @return
     */
    fun getTagKeywordSingle(text: String): String? {
        // At least one char must sit between the flags: "#a " gives "a" and "# " gives null;
        // spaces or '#' inside are not rejected.
        if (text.length > 2) {
            if (text[0] == TAG_START_FLAG && text[text.length - 1] == TAG_END_FLAG) {
                return text.substring(1, text.length - 1)
            }
        }
        return null
    }

    /**
     * 获取标签
     * @param context
     * @param text              文本内容
     * @param keyword           关键字
     */
    fun getTagKeywordHighLightSpan(
        context: Context,
        text: String,
        keyword: String?
    ): SpannableString {
        val ss = SpannableString(text)
        //标签高亮
        getTagHighLight(text).forEach {
            // The span ends at the closing space's index, which Spannable treats as exclusive, so
            // only the '#' and the name are colored; INCLUSIVE_INCLUSIVE makes text inserted at
            // either edge take the color too.
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.td_clear_blue
                    )
                ), it.start, it.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        //关键字搜索高亮
        keyword?.let {
            // Every occurrence, overlapping ones included, is colored after the tag spans; a null
            // keyword leaves only the tag coloring.
            findKeyword(text, it).forEach { item ->
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.td_orange_yellow
                        )
                    ),
                    item.start, item.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return ss
    }


    /**
     * 获取标签高亮效果
     * @param context
     * @param text              文本内容
     */
    fun getTagHighLightSpan(
        context: Context,
        text: String
    ): SpannableString {
        val ss = SpannableString(text)
        //标签高亮
        getTagHighLight(text).forEach {
            // Same tag coloring as getTagKeywordHighLightSpan, without the keyword pass.
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.td_clear_blue
                    )
                ), it.start, it.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return ss
    }

    /**
     * 获取标签样式效果
     * @param context
     * @param text              文本内容
     * @param callback          回调
     */
    fun getTagHighLightClickSpan(
        context: Context,
        text: String,
        callback: (String) -> Unit
    ): SpannableString {
        val ss = SpannableString(text)
        getTagHighLight(text).forEach {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The callback gets the stored name, which keeps the leading '#' and the
                    // trailing space, e.g. "#foo ".
                    callback(it.name)
                }

                // Replaces the default link styling each time the span is drawn: tag color and no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.td_clear_blue)
                    ds.isUnderlineText = false//去掉下划线
                }
            }
            ss.setSpan(span, it.start, it.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return ss
    }

    /**
     * 获取添加标签后的内容
     * @param tag
     * @param before
     * @return
     */
    fun getTagDraft(tag: String, before: String): String {
        val draft = "$TAG_START_FLAG$tag$TAG_END_FLAG"
        // Returns only the text to append, not before plus the tag. A space is prepended when
        // before ends with a non-space char, so the new tag passes checkTagLineStart; e.g. tag
        // "foo" after "hi" gives " #foo ", and after "hi " gives "#foo ".
        return if (before.isNotBlank() && before[before.length - 1] != TAG_END_FLAG) {
            "$TAG_END_FLAG$draft"
        } else {
            draft
        }
    }


    /**
     * 根据内容移除标签内容
     * @param before
     * @return
     */
    fun removeTagDraft(before: String): String {
        val tagStartIndex = before.getTagStartLastIndex()
        val tagEndIndex = getTagEndLastIndex(before)
        return if (tagStartIndex != null) {
            if (tagEndIndex != null) {
                // Uses the same in-progress test as getTagKeyword: when the last '#' comes after
                // the last space, everything from that '#' on is dropped, so "hi #fo" becomes "hi
                // ". A finished tag such as "hi #fo " is returned unchanged, and so is text with
                // no '#'.
                if (tagStartIndex >= tagEndIndex) {
                    before.substring(0, tagStartIndex)
                } else {
                    before
                }
            } else {
                before.substring(0, tagStartIndex)
            }
        } else {
            before
        }
    }
}
