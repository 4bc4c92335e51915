/*
 * Compound view that inflates wk_to_conf_bar and restyles its share-to-conf text whenever its
 * enabled state is set.
 */
package com.sellelor.wikisdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellelor.wikisdk.R

class ToConfBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.wk_to_conf_bar, this)
    }

    /**
     * super.setEnabled changes only this layout's own state. The text view's colour and background
     * are switched here by hand, and they keep their layout defaults until setEnabled is first
     * called.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val tvShare2conf = findViewById<TextView>(R.id.tv_share_to_conf)
        if (enabled) {
            tvShare2conf.setTextColor(ContextCompat.getColor(tvShare2conf.context, R.color.wk_orange_yellow))
            tvShare2conf.setBackgroundResource(R.drawable.wk_to_conf_bar_bg)
        } else {
            tvShare2conf.setTextColor(ContextCompat.getColor(tvShare2conf.context, R.color.wk_black_30))
            tvShare2conf.setBackgroundResource(R.drawable.wk_to_conf_bar_disabled_bg)
        }
    }
}
