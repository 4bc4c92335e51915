package com.sellelor.common.baselib.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView

/**
 * Clear button of an input: shown while the bound EditText has text, empties it on click.
 */
class XButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    fun bindEditText(editText: EditText?) {
        if (editText == null) return
        visibility = if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        setOnClickListener { editText.setText("") }
    }
}
