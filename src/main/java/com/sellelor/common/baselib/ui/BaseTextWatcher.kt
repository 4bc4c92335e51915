package com.sellelor.common.baselib.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher doing nothing; subclasses override the callbacks they need.
 */
open class BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
