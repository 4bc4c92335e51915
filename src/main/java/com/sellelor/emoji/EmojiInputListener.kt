/*
 * Turns emoji panel events into edits of an EmojiIconEditText. Calling register adds this object
 * to the panel's touch listeners; after that, icon clicks insert text and delete clicks remove
 * text before the cursor.
 */
package com.sellelor.emoji

import com.sellelor.emoji.lookup.EmojiMap
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.model.ResEmojiIcon
import com.sellelor.emoji.view.EmojiIconEditText
import com.sellelor.emoji.view.EmojiPanel
import com.sellelor.emoji.view.EmojiSpan

class EmojiInputListener(private val panel: EmojiPanel, private val editText: EmojiIconEditText)
    : DefaultEmojiListener() {

    fun register() {
        panel.addEmojiTouchListener(this)
    }

    /**
     * Only ResEmojiIcon data is handled; any other EmojiIcon type is ignored. The text inserted is
     * whatever EmojiMap returns for the icon's name.
     */
    override fun onIconClick(data: EmojiIcon, position: Int) {
        if (data is ResEmojiIcon) {
            val name = data.name
            val selectionStart = editText.selectionStart
            // A negative selectionStart means the field has no cursor, so the text is appended at
            // the end.
            if (selectionStart >= 0) {
                editText.editableText.insert(selectionStart, EmojiMap.getEmojiName(name))
            } else {
                editText.append(EmojiMap.getEmojiName(name))
            }
        }
    }

    override fun onDeleteClick() {
        var selectionStart = editText.selectionStart
        // With no cursor, deletion acts as if the cursor were at the end of the text.
        selectionStart = if (selectionStart < 0) editText.length() else selectionStart
        if (selectionStart > 0) {
            val emojiSpans = editText.editableText.getSpans(0, selectionStart, EmojiSpan::class.java)
            if (emojiSpans.isNotEmpty()) {
                // The last span in the returned array is taken as the one nearest the cursor. This
                // assumes getSpans returns spans in text order.
                val span = emojiSpans[emojiSpans.size - 1]
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                // An emoji span is removed whole only if it ends exactly at the cursor. Otherwise
                // one character is deleted, as it is when no span lies before the cursor.
                if (spanEnd == selectionStart) {
                    editText.editableText.delete(spanStart, spanEnd)
                    editText.editableText.removeSpan(span)
                } else {
                    editText.editableText.delete(selectionStart - 1, selectionStart)
                }

            } else {
                editText.editableText.delete(selectionStart - 1, selectionStart)
            }
        }
    }
}
