/*
 * Builds and shows anchored PopupWindow menus and a cancel/confirm prompt, all with a transparent
 * background, wrap-content size, focus and dismissal on outside touches. The two menu functions
 * fill a RecyclerView through a MultiTypeAdapter and measure the content so they can right-align
 * it over the anchor. They also close the popup when the anchor moves. Tapping an item dismisses
 * the popup first and then hands the item's text to the result listener. The prompt function wires
 * two buttons to dismiss and call optional listeners, and returns the window to the caller.
 */
package com.sellelor.common.baselib_tmp.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.baselib_tmp.R

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

object PopupWindowHelper {

    /**
     * Turns a PopupWindow size into a measure spec for measuring content before it is shown:
     * WRAP_CONTENT becomes UNSPECIFIED so the content reports its natural size, and any other
     * value is used as an EXACTLY size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), mode)
    }

    /**
     * Null offsets count as 0. The popup's right edge lines up with the anchor's right edge and
     * its top with the anchor's top, and then the offsets shift it.
     */
    fun showMenu(context: Context, menus: List<String>, resultListener: IDialogResultListener<String>, position: View, xOffset: Int? = 0, yOffset: Int? = 0) {
        val mPopupWindow = PopupWindow(context)
        mPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent)))
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true

        // 设置内容区域popupwindow_menu
        val rootView = LayoutInflater.from(context).inflate(R.layout.bl_popupwindow_menu, null)
        mPopupWindow.contentView = rootView

        // 设置内容
        val menuView = rootView.findViewById<View>(R.id.menus) as? RecyclerView
        val items = me.drakeet.multitype.Items()
        val adapter = MultiTypeAdapter(items)
        menuView?.layoutManager = LinearLayoutManager(context)
        menuView?.adapter = adapter
        // Dismissal happens before the callback delivers the tapped string.
        adapter.register(String::class.java, MenuViewBinder(object : MenuViewBinder.OnItemClickListener {
            override fun onItemClick(menu: String) {
                mPopupWindow.dismiss()
                resultListener.onDataResult(menu)
            }

        }))
        // The list passed in replaces the empty Items given to the constructor. If R.id.menus is
        // not a RecyclerView, the adapter is never attached and the popup shows no rows.
        adapter.setItems(menus)
        adapter.notifyDataSetChanged()

        var mOffsetX = xOffset ?: 0
        var mOffsetY = yOffset ?: 0

        // 测量内容区域，计算弹出位置
        rootView.measure(makeDropDownMeasureSpec(mPopupWindow.width), makeDropDownMeasureSpec(mPopupWindow.height))
        // Example: a 200 px wide, 48 px tall anchor and 150 px wide content with no offsets give
        // offsetX 50 and offsetY -48, so the popup covers the anchor's top-right corner instead of
        // dropping below it.
        val offsetX = position.width - mPopupWindow.contentView.measuredWidth + mOffsetX
        val offsetY = -position.height + mOffsetY

        // 锚点布局变化时关闭弹窗
        val anchorAt = IntArray(2).also { position.getLocationInWindow(it) }
        val layoutChangeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // a layout pass that leaves the anchor where it was keeps the popup open
                if (IntArray(2).also { position.getLocationInWindow(it) }.contentEquals(anchorAt)) return
                mPopupWindow.dismiss()
                position.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        position.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
        mPopupWindow.showAsDropDown(position, offsetX, offsetY)
        // 界面消失，移除OnGlobalLayoutListener
        mPopupWindow.setOnDismissListener {
            position.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        }
    }

    /**
     * Same flow and positioning as showMenu, but the items are Menu objects bound by
     * CustomMenuViewBinder, whose click listener still reports a String to resultListener.
     */
    fun showCustomMenu(context: Context, menus: List<Menu>, resultListener: IDialogResultListener<String>, position: View, xOffset: Int? = 0, yOffset: Int? = 0) {
        val mPopupWindow = PopupWindow(context)
        mPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent)))
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true

        // 设置内容区域popupwindow_menu
        val rootView = LayoutInflater.from(context).inflate(R.layout.bl_popupwindow_menu, null)
        mPopupWindow.contentView = rootView

        // 设置内容
        val menuView = rootView.findViewById<View>(R.id.menus) as? RecyclerView
        val items = me.drakeet.multitype.Items()
        val adapter = MultiTypeAdapter(items)
        menuView?.layoutManager = LinearLayoutManager(context)
        menuView?.adapter = adapter
        adapter.register(Menu::class.java, CustomMenuViewBinder(object : CustomMenuViewBinder.OnItemClickListener {
            override fun onItemClick(menu: String) {
                mPopupWindow.dismiss()
                resultListener.onDataResult(menu)
            }
        }))
        adapter.setItems(menus)
        adapter.notifyDataSetChanged()

        // 测量内容区域，计算弹出位置
        rootView.measure(makeDropDownMeasureSpec(mPopupWindow.width), makeDropDownMeasureSpec(mPopupWindow.height))
        val offsetX = position.width - mPopupWindow.contentView.measuredWidth + (xOffset ?: 0)
        val offsetY = -position.height + (yOffset ?: 0)

        // 锚点布局变化时关闭弹窗
        val anchorAt = IntArray(2).also { position.getLocationInWindow(it) }
        val layoutChangeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // a layout pass that leaves the anchor where it was (the window's insets changed by the popup's own window) keeps it
                if (IntArray(2).also { position.getLocationInWindow(it) }.contentEquals(anchorAt)) return
                mPopupWindow.dismiss()
                position.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        position.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
        mPopupWindow.showAsDropDown(position, offsetX, offsetY)
        // 界面消失，移除OnGlobalLayoutListener
        mPopupWindow.setOnDismissListener {
            position.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        }
    }

    /**
     * Shows a title with cancel and confirm buttons just below the anchor, aligned to its left
     * edge, with no tracking of anchor moves. The window is returned so the caller can dismiss it.
     * Each button dismisses it before calling its listener, and a null listener makes that button
     * only dismiss.
     */
    fun showPointerWindow(context: Context, position: View, title: String? = null,
                          cancelText: String? = null, confirmText: String? = null,
                          cancelListener: OnPopupWindowCancelListener? = null,
                          confirmListener: OnPopupWindowConfirmListener? = null): PopupWindow {
        val window = PopupWindow(context)
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent)))
        window.isOutsideTouchable = true
        window.isFocusable = true

        // 设置内容区域
        val rootView = LayoutInflater.from(context).inflate(R.layout.bl_widget_show_pointer_window, null)
        window.contentView = rootView

        val titleView = rootView.findViewById<View>(R.id.tv_title) as? TextView
        val cancelView = rootView.findViewById<View>(R.id.btn_cancel) as? TextView
        val confirmView = rootView.findViewById<View>(R.id.btn_ok) as? TextView

        titleView?.text = title
        cancelView?.apply {
            text = cancelText
            setOnClickListener {
                window.dismiss()
                cancelListener?.onCancel()
            }
        }
        confirmView?.apply {
            text = confirmText
            setOnClickListener {
                window.dismiss()
                confirmListener?.onConfirm()
            }
        }

        rootView.measure(makeDropDownMeasureSpec(window.width), makeDropDownMeasureSpec(window.height))
        window.showAsDropDown(position, 0, 0)
        return window
    }

    /**
     * result is nullable here, though the menu helpers in this object always pass the tapped
     * item's non-null text.
     */
    interface IDialogResultListener<T> {

        fun onDataResult(result: T?)
    }

    interface OnPopupWindowCancelListener {

        fun onCancel()
    }

    interface OnPopupWindowConfirmListener {

        fun onConfirm()
    }
}
