package com.sellelor.common.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText with a clear mark at its end while it has text and focus; tapping it empties the
 * field.
 */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    private val clearDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.LTGRAY)
        val size = (16 * resources.displayMetrics.density).toInt()
        setSize(size, size)
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClear()
        })
        setOnFocusChangeListener { _, _ -> updateClear() }
        updateClear()
    }

    private fun updateClear() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearDrawable else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
