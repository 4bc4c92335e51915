/*
 * A bottom popup that lists the given menu entries in a RecyclerView and has a cancel button.
 * onCreate sizes the panel, wires the list, divider and adapter, then loads menuList. An item tap
 * goes through the adapter's callback to the caller's MenuChoseCallBack and closes the popup. A
 * configuration change while the popup is shown dismisses it.
 */
package com.sellelor.common.popup.impl

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellelor.common.R
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.popup.impl.adapter.BottomListAdapter
import com.sellelor.common.popup.impl.adapter.QSDividerItemDecoration
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.skin.widget.SkinCompactRecyclerView

/**
 * 弹窗列表
 */
open class BottomListDialog(context: Context, private val menuList:List<CharSequence>) :
    BottomPopupView(context) {

    private var menuAdapter = BottomListAdapter()
    /**
     * The JvmName on the setter avoids a JVM signature clash with the explicit
     * setMenuChoseCallBack function below, which would otherwise compile to the same name and
     * parameter type.
     */
    @set:JvmName("menuChoseCallBackValue")
    var menuChoseCallBack: MenuChoseCallBack? = null

    /** The form other callers write for menuChoseCallBack. */
    fun setMenuChoseCallBack(callBack: MenuChoseCallBack?) {
        menuChoseCallBack = callBack
    }

    override fun onCreate() {
        super.onCreate()

        // 如果是横屏，调整宽度
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Panel width is the screen height in landscape or the screen width in portrait, minus
            // 32dp; e.g. if dpToPx(32) returns 96 on a portrait screen 1080 wide, the width
            // becomes 984.
            findViewById<ConstraintLayout>(R.id.gnet_bottom_list_layout).layoutParams.width =
                DisplayHelper.getScreenHeight(context) - DisplayHelper.dpToPx(32)
        }else{
            findViewById<ConstraintLayout>(R.id.gnet_bottom_list_layout).layoutParams.width =
                DisplayHelper.getScreenWidth(context) - DisplayHelper.dpToPx(32)
        }

        findViewById<SkinCompactRecyclerView>(R.id.id_menu_rv).layoutManager = LinearLayoutManager(context)

        val decoration = QSDividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL,
            R.drawable.gnet_recycler_list_divider,
            0
        )
        findViewById<SkinCompactRecyclerView>(R.id.id_menu_rv).addItemDecoration(decoration)

        findViewById<SkinCompactRecyclerView>(R.id.id_menu_rv).adapter = menuAdapter

        // The wrapper reads menuChoseCallBack at tap time, so a callback set after onCreate still
        // receives the choice; the popup dismisses whether or not a callback is set.
        menuAdapter.callBack = object : MenuChoseCallBack {
            override fun onMenuChose(menuText: String?, pos: Int) {
                // item 点击事件回调
                menuChoseCallBack?.onMenuChose(menuText, pos)
                dismiss()
            }
        }

        // 更新菜单列表
        menuAdapter.updateMenuList(menuList)

        findViewById<TextView>(R.id.cancel_btn).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_bottom_list
    }

    /**
     * Width is computed only in onCreate, so a shown popup is dismissed rather than kept at the
     * size worked out for the old orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown){
            dismiss()
        }
    }

    /**
     * 菜单单击回调
     */
    fun interface MenuChoseCallBack {
        fun onMenuChose(menuText: String?, pos: Int)
    }
}
