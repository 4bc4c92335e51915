/*
 * Shows a bottom popup of menu sections, where each section is a vertical LinearLayout of rows
 * built by menuAdapter and stacked into user_menu_container. onCreate sets the container width,
 * builds the rows once through refreshUI, and makes the cancel button and the container close the
 * popup. Tapping a row reports the menu, its section index and its child index to
 * menuChoseCallback, then dismisses. setAdapter rebuilds the rows only while the popup is showing;
 * otherwise the new adapter is used when onCreate runs.
 */
package com.cydelix.user.view

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.skin.SkinManager
import com.cydelix.tangmeeting.R

/**用户菜单，可以自定义处理菜单点击动作*/
class UserMenuDialog(
        context: Context,
        /**菜单*/
        private val menuSectionArray: List<List<UserMenu>>,
        /**操作的用户Id*/
        val targetUserId: Long = 0
) : BottomPopupView(context) {

    /**
     * Set to null before onCreate and no rows are built at all.
     */
    var menuAdapter: UserMenuAdapter? = DefaultUserMenuAdapter()

    var menuChoseCallback: MenuChoseCallback? = null

    interface MenuChoseCallback {
        fun onMenuChose(menu: UserMenu, sectionIndex: Int, childIndex: Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_user_operation
    }

    /**
     * Dismisses rather than relaying out, so a width computed for the old orientation is never
     * shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (isShow) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Width is the screen dimension minus dpToPx(32); for example, with a 1080px dimension and
        // dpToPx(32) returning 96, the container is 984px wide.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = findViewById<RelativeLayout>(R.id.gnet_user_menu_container).layoutParams
            layoutParams.width = DisplayHelper.getScreenHeight(context) - DisplayHelper.dpToPx(32)
        } else {
            val layoutParams = findViewById<RelativeLayout>(R.id.gnet_user_menu_container).layoutParams
            layoutParams.width = DisplayHelper.getScreenWidth(context) - DisplayHelper.dpToPx(32)
        }

        // The let skips row building when no adapter is set.
        menuAdapter?.let {
            refreshUI(it)
        }

        findViewById<TextView>(R.id.user_cancel_btn).setOnClickListener {
            dismiss()
        }
        //点击dialog以外的区域时关闭dialog。
        findViewById<RelativeLayout>(R.id.gnet_user_menu_container).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Appends without clearing, so any caller that rebuilds must first empty user_menu_container,
     * as setAdapter does.
     */
    private fun refreshUI(adapter: UserMenuAdapter) {
        menuSectionArray.forEachIndexed { sectionIndex, section ->
            LayoutInflater.from(context).inflate(R.layout.gnet_dialog_user_section, findViewById<LinearLayout>(R.id.user_menu_container), false).run {
                this as LinearLayout
                setDividerDrawable(SkinManager.getDrawable(context, R.drawable.gnet_recycler_list_divider))

                val sectionSize = section.size
                section.forEachIndexed { childIndex, menu ->

                    val alarmTitleView = adapter.convertMenu(this, menu, sectionIndex, childIndex)

                    // The single-item case is checked first, because childIndex 0 would otherwise
                    // match the top style. In a three-item section, indices 0, 1 and 2 get the
                    // top, middle and bottom selectors.
                    when {
                        sectionSize == 1 -> alarmTitleView.setBackgroundResource(R.drawable.gnet_bottom_list_selector)
                        childIndex == 0 -> alarmTitleView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_top)
                        childIndex == sectionSize - 1 -> alarmTitleView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_bottom)
                        else -> alarmTitleView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_middle)
                    }

                    // Replaces any click listener the adapter set on the returned view, and the
                    // callback runs before dismiss.
                    alarmTitleView.setOnClickListener {
                        menuChoseCallback?.onMenuChose(menu, sectionIndex, childIndex)
                        dismiss()
                    }

                    addView(alarmTitleView)
                }
                // The label is needed because the receiver of run is the section layout. Each
                // section is attached only after all of its rows are added.
                this@UserMenuDialog.findViewById<LinearLayout>(R.id.user_menu_container).addView(this)
            }

        }
    }

    class DefaultUserMenuAdapter : UserMenuAdapter {

        override fun convertMenu(parent: ViewGroup, menu: UserMenu, sectionIndex: Int, childIndex: Int): View {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.gnet_dialog_user_menu_item, parent, false)
            val icon = view.findViewById<ImageView>(R.id.item_icon)
            val title = view.findViewById<TextView>(R.id.item_title)

            menu.icon?.let { icon.setImageResource(it) }
            icon.visibility = if (menu.icon == null) View.GONE else View.VISIBLE
            title.text = menu.title
            // textColor is read as a color resource id, not a color value; when it is null, the
            // layout's own color is kept.
            menu.textColor?.let { title.setTextColor(parent.context.resources.getColor(it)) }

            return view

        }
    }

    fun setAdapter(userMenuAdapter: UserMenuAdapter) {
        this.menuAdapter = userMenuAdapter
        // When the popup is not showing, the adapter is only stored, and onCreate builds the rows
        // with it later.
        if (isShow) {
            findViewById<LinearLayout>(R.id.user_menu_container).removeAllViews()
            refreshUI(userMenuAdapter)
        }
    }

}
