/*
 * An ImageView used as a check box whose checked state lives in isCheck and is shown only by
 * swapping the background drawable.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.sellelor.common.baselib.R

class ListCheckBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr) {
    private var isCheck = false

    init {
        setBackgroundResource(R.drawable.bl_select_not_checked)
        isCheck = false
    }

    var checked: Boolean
        get() = isCheck
        set(isCheck) {
            if (isCheck) {
                setBackgroundResource(R.drawable.bl_select_checked)
                this.isCheck = true
            } else {
                setBackgroundResource(R.drawable.bl_select_not_checked)
                this.isCheck = false
            }
        }

    /**
     * Shows the default-checked drawable but stores true, so checked then reads the same as after
     * checked = true.
     */
    fun setDefautChecked() {
        setBackgroundResource(R.drawable.bl_select_default_checked)
        isCheck = true
    }
}
