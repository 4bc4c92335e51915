/*
 * A search field that inflates its own layout into itself, sends keywords to one callback and
 * cancel taps to another. The search callback fires on two paths: the IME search action always
 * fires it, with trimmed text, after hiding the keyboard and clearing focus, and each text change
 * fires it with untrimmed text unless lazy mode is on. The clear icon shows only while there is
 * text, and tapping it empties the field, which in turn hides the icon and, outside lazy mode,
 * reports an empty keyword.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.extension.addTextChangedListener
import com.sellelor.common.baselib.extension.gone
import com.sellelor.common.baselib.extension.visible
import com.sellelor.common.baselib.util.ViewUtil
import kotlinx.android.synthetic.main.bl_widget_search_bar.view.*

class SearchBar : ConstraintLayout {

    private var searchClick: ((String) -> Unit)? = null
    private var cancelClick: (() -> Unit)? = null
    // Last keyword sent to searchClick; null until the first search, and read through keyword as
    // "" in that case.
    private var keywordValue: String? = null

    // When set, typing does not trigger the search listener; only the IME search action does.
    private var lazyMode: Boolean = false

    val keyword: String
        get() = keywordValue.orEmpty()

    val editText: EditText
        get() = findViewById(R.id.et_search)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.bl_widget_search_bar, this)

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtil.hideSoftInput(et_search)
                    et_search.clearFocus()
                    keywordValue = et_search.text.toString().trim()
                    searchClick?.invoke(keywordValue!!)
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false
            }
        })

        et_search.addTextChangedListener { input ->
            if (input.isEmpty()) {
                iv_clear.gone()
            } else {
                iv_clear.visible()
            }

            if (!lazyMode) {
                // Unlike the IME path, the text is not trimmed here, so leading or trailing spaces
                // reach the listener.
                keywordValue = input
                searchClick?.invoke(keywordValue!!)
            }
        }

        tv_cancel.setOnClickListener {
            cancelClick?.invoke()
        }

        iv_clear.setOnClickListener {
            et_search.setText("")
        }
    }

    fun setHint(hintRes: Int) {
        et_search.setHint(hintRes)
    }

    // Read on every text change, so switching it takes effect for the next keystroke; the IME
    // search action fires in either mode.
    fun setLazyMode(lazyMode: Boolean) {
        this.lazyMode = lazyMode
    }

    fun setOnSearchListener(searchListener: ((String) -> Unit)?) {
        this.searchClick = searchListener
    }

    fun setOnCancelListener(cancelListener: (() -> Unit)?) {
        this.cancelClick = cancelListener
    }
}
