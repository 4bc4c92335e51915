/*
 * Regroups an EditText's text into groups of splitNum characters separated by splitHolder.
 * beforeTextChanged records the old length and separator count and clears buffer. onTextChanged
 * copies the new text into buffer and decides, through isChanged, whether to reformat.
 * afterTextChanged then rebuilds buffer, writes it back and moves the cursor by the separators
 * added.
 */
package com.sellelor.common.baselib.widget

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * 数字分割TextWatcher
 *
 */
class NumberSplitTextWatcher(
        private val editText: EditText,
        private val splitNum: Int = DEFAULT_SPLIT_NUM,
        private val splitHolder: Char = DEFAULT_SPLIT_HOLDER
) : TextWatcher {
    private val buffer = StringBuffer()
    private var tmpCharArray: CharArray? = null
    /**
     * 之前输入框里字符串长度
     */
    private var prevTextLength = 0
    /**
     * 当前输入框里字符串长度
     */
    private var curTextLength = 0
    /**
     * 光标位置
     */
    private var cursor = 0

    private var isChanged = false
    private var placeHolderCount = 0

    companion object {
        private const val DEFAULT_SPLIT_HOLDER = '-'
        private const val DEFAULT_SPLIT_NUM = 3
    }

    /**
     * 输入字符之前调用本方法，计算字符串中分割符的数量
     *
     * @param s     输入框里字符串
     * @param start 光标开始位置
     * @param count 要被替换掉的字符串个数
     * @param after 输入字符串的个数
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        prevTextLength = s.length
        if (buffer.isNotEmpty()) {
            buffer.delete(0, buffer.length)
        }
        placeHolderCount = 0
        for (element in s) {
            if (element == splitHolder) {
                placeHolderCount++
            }
        }
    }

    /**
     * 输入字符时调用本方法，主要用于计算字符串后自动添加分割符
     * 即当输入的字符已满足分割要求，自动输入分割符
     *
     * @param s      输入框里字符串
     * @param start  光标开始位置
     * @param before 被替换的字符串的个数
     * @param count  输入字符串的个数
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        curTextLength = s.length   // 当前实际输入的个数
        buffer.append(s.toString())

        // Reformatting happens only when the length changed and is at least splitNum. The
        // !isChanged term makes the nested callbacks fired by setText in afterTextChanged set it
        // false, so that text is not reformatted again.
        isChanged = curTextLength != prevTextLength && curTextLength > splitNum - 1 && !isChanged
    }

    /**
     * 输入字符后调用本方法，计算新的分割符数量
     *
     * @param s 输入框里字符串
     */
    override fun afterTextChanged(s: Editable) {
        if (isChanged) {
            cursor = editText.selectionEnd
            // 去掉原来的分隔符
            var i = 0
            while (i < buffer.length) {
                if (buffer[i] == splitHolder) {
                    buffer.deleteCharAt(i)
                } else {
                    i++
                }
            }

            // 重绘新的分隔符
            var index = 0
            var compensate = 0 // 插入分割符引起的光标偏移量（插入一个字符，如果是分割符，偏移量+1，如果是数字，偏移量+0）
            while (index < buffer.length) {
                // With splitNum 3, "1234567" gets a separator at index 3 and then, with the string
                // now longer, at index 7, giving "123-456-7".
                if ((index + 1) % (splitNum + 1) == 0) {
                    buffer.insert(index, splitHolder)
                    compensate++
                }
                index++
            }
            // Typing a fourth digit after "123" gives compensate 1 and placeHolderCount 0, so the
            // cursor moves from 4 to 5, past the new separator. A net loss of separators leaves
            // the cursor unchanged.
            val modifiedNumber = compensate - placeHolderCount
            if (compensate > placeHolderCount) {
                cursor += modifiedNumber  // 光标偏移量
            }
            tmpCharArray = CharArray(buffer.length)
            buffer.getChars(0, buffer.length, tmpCharArray, 0)
            val str = buffer.toString()
            // Clamping keeps the selection inside the new text.
            if (cursor > str.length) {
                cursor = str.length
            } else if (cursor < 0) {
                cursor = 0
            }
            editText.setText(str)
            val editable = editText.text
            Selection.setSelection(editable, cursor)
            isChanged = false
        }
    }
}
