/*
 * An EditText that groups its input with separators while typing. Construction reads the group
 * size from the split_number attribute, falling back to 3. It then installs a
 * NumberSplitTextWatcher that uses the SplitHolder.MIDDLE_LINE character as the separator.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.util.SplitHolder

/**
 * 支持分割的EditText
 *
 */
class NumberSplitEditText : EditText {

    companion object {
        private const val DEFAULT_SPLIT_NUM = 3
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context, attrs,
            defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs, as from the one-argument constructor, the typed array holds no values,
        // so getInt returns the default.
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BL_NumberSplitEditText, defStyleAttr, 0
        )
        val splitNum = typedArray.getInt(
                R.styleable.BL_NumberSplitEditText_split_number,
                DEFAULT_SPLIT_NUM
        )
        // The group size is read into a local before recycling, since the typed array must not be
        // used after recycle.
        typedArray.recycle()
        initTextWatcher(splitNum)
    }

    private fun initTextWatcher(splitNum: Int) {
        addTextChangedListener(NumberSplitTextWatcher(this, splitNum, SplitHolder.MIDDLE_LINE.value))
    }

}
