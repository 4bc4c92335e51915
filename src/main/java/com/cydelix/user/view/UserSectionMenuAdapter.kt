/*
 * Builds a selectable row for UserMenuDialog that shows the menu title, applies textColor as a
 * color resource when it is set, and shows the check mark only when selected is true. The icon
 * field is not used in this row.
 */
package com.cydelix.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydelix.tangmeeting.R

class UserSectionMenuAdapter : UserMenuAdapter {

    override fun convertMenu(parent: ViewGroup, menu: UserMenu, sectionIndex: Int, childIndex: Int): View {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.gnet_dialog_user_menu_select_item, parent, false)
        val title = view.findViewById<TextView>(R.id.select_item_title)
        val selectedMark = view.findViewById<View>(R.id.select_item_icon)
        title.text = menu.title
        menu.textColor?.let { title.setTextColor(parent.context.resources.getColor(it)) }
        selectedMark.visibility = if(menu.selected) View.VISIBLE else View.GONE
        return view

    }
}
