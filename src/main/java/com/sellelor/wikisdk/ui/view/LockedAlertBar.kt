/*
 * Compound view that only inflates the wk_locked_alert_bar layout into itself and adds no
 * behaviour.
 */
package com.sellelor.wikisdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.sellelor.wikisdk.R

class LockedAlertBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.wk_locked_alert_bar, this)
    }
}
