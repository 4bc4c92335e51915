/*
 * Shows one tab made of a label, an icon and either a numeric badge or a red dot. setTab stores a
 * Tab of resource ids and draws its normal look. setChecked then switches the label color and icon
 * between the normal and checked resources, so it has no effect until setTab has been called. The
 * label text is set only in the normal state and stays unchanged while the tab is checked.
 */
package com.sellelor.uc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellelor.uc.R
import kotlinx.android.synthetic.main.ws_main_tab_view.view.*

class MainTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Null until setTab is called; both state methods read it through let, so they do nothing
    // while it is null.
    private var tab: Tab? = null

    init {
        // Must run before any synthetic view such as tv_name or badge_view is accessed.
        View.inflate(context, R.layout.ws_main_tab_view, this)
    }

    private fun setCheckedState() {
        tab?.let {
            setColor(tv_name, it.CheckedTextColor)
            iv_icon.setBackgroundResource(it.CheckedDrawable)
        }
    }

    private fun setColor(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    private fun setNormalState() {
        tab?.let {
            tv_name.setText(it.text)
            setColor(tv_name, it.textColor)
            iv_icon.setBackgroundResource(it.drawable)
        }
    }

    fun setBadgeNumber(showBadge: Boolean, number: Int) {
        // A count of zero or below hides both markers whatever showBadge is; for example
        // setBadgeNumber(true, 0) leaves both red_dot and badge_view GONE.
        if (number <= 0) {
            red_dot.visibility = View.GONE
            badge_view.visibility = View.GONE
            return
        }
        // Without a badge only the red dot is shown
        if (showBadge) {
            red_dot.visibility = View.GONE
            badge_view.visibility = View.VISIBLE
            badge_view.setNumber(showBadge, number)
        } else {
            red_dot.visibility = View.VISIBLE
            badge_view.visibility = View.GONE
        }
    }

    fun setChecked(checked: Boolean) {
        if (checked) {
            setCheckedState()
        } else {
            setNormalState()
        }
    }

    fun setTab(tab: Tab) {
        this.tab = tab
        setNormalState()
    }

    // Every field is an Android resource id: a string for the label, color resources for the two
    // text colors, and drawables for the two icon backgrounds.
    data class Tab(
            val text: Int,
            val textColor: Int,
            val CheckedTextColor: Int,
            val drawable: Int,
            val CheckedDrawable: Int
    )
}
