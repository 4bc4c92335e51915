/*
 * Shows the given menu items in a popup anchored at the clicked view and passes the chosen label,
 * with that view, to MenuItemResultListener.
 */
package com.sellelor.uc.activity.conf

import android.view.View
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper

class MenuClickListener(internal val activity: MeetingEncryptActivity, private val menuItems: ArrayList<Menu>) : View.OnClickListener {

    override fun onClick(v: View) {
        val resultListener = MenuItemResultListener(this, v)
        PopupWindowHelper.showCustomMenu(activity, menuItems, resultListener, v)
    }
}
