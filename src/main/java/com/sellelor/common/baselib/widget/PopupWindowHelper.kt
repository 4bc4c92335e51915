/*
 * Builds and shows popup windows anchored to a view: two list menus whose item taps dismiss the
 * popup and report the chosen text through IDialogResultListener, and a titled cancel/confirm
 * prompt that is returned to the caller. Each function makes a transparent, focusable PopupWindow
 * that closes on outside touches, inflates and fills its layout, then measures the content with
 * makeDropDownMeasureSpec before showing it. Both menus use the measured width to line the popup's
 * right edge up with the anchor's right edge and its top with the anchor's top, then shift it by
 * offsets given in dp.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.R
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import kotlin.math.roundToInt

object PopupWindowHelper {

    /**
     * Callback carrying a result of type T; both menus report the tapped item's text through it as
     * a String.
     */
    interface IDialogResultListener<T> {
        fun onDataResult(result: T)
    }

    /**
     * Called by the pointer window's confirm button, after the popup has been dismissed.
     */
    interface OnPopupWindowConfirmListener {
        fun onConfirm()
    }

    /**
     * Called by the pointer window's cancel button, after the popup has been dismissed.
     */
    interface OnPopupWindowCancelListener {
        fun onCancel()
    }

    // Wrap-content sizes are measured unconstrained, everything else exactly.
    private fun makeDropDownMeasureSpec(measureSize: Int): Int {
        val mode = if (measureSize == ViewGroup.LayoutParams.WRAP_CONTENT)
            View.MeasureSpec.UNSPECIFIED
        else
            View.MeasureSpec.EXACTLY
        // Under UNSPECIFIED the size part is ignored, so for WRAP_CONTENT only the mode matters;
        // an exact pixel size passes through unchanged.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSize), mode)
    }

    /**
     * Shows Menu items rendered by CustomMenuViewBinder; a tap dismisses the popup before calling
     * resultListener, so the callback always runs with the popup already closed.
     */
    fun showCustomMenu(context: Context, menus: List<Menu>,
                       resultListener: IDialogResultListener<String>, position: View,
                       offsetXdp: Int? = 0, offsetYdp: Int? = 0) {
        val popupWindow = PopupWindow(context)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        val bgDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent))
        popupWindow.setBackgroundDrawable(bgDrawable)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // size comes from the WRAP_CONTENT measure below.
        val inflate = LayoutInflater.from(context).inflate(R.layout.bl_popupwindow_menu, null)
        popupWindow.contentView = inflate

        // If R.id.menus is missing or is not a RecyclerView, the cast gives null, the list setup
        // is skipped and the popup shows with no items.
        val rvMenu = inflate.findViewById<View>(R.id.menus) as? RecyclerView
        val items = Items()
        val adapter = MultiTypeAdapter(items)
        rvMenu?.layoutManager = LinearLayoutManager(context)
        rvMenu?.adapter = adapter
        adapter.register(Menu::class.java, CustomMenuViewBinder(object : CustomMenuViewBinder.OnItemClickListener {
            override fun onItemClick(menu: String) {
                popupWindow.dismiss()
                resultListener.onDataResult(menu)
            }
        }))
        adapter.setItems(menus)
        adapter.notifyDataSetChanged()

        // A null offset counts as 0. Offsets are converted from dp to pixels before being added.
        val offsetX = ((offsetXdp ?: 0) * context.resources.displayMetrics.density).roundToInt()
        val offsetY = ((offsetYdp ?: 0) * context.resources.displayMetrics.density).roundToInt()
        // Measuring before showing is what makes measuredWidth available for x; without it
        // measuredWidth would be 0 and the popup's left edge would start at the anchor's right
        // edge.
        inflate.measure(makeDropDownMeasureSpec(popupWindow.width),
                makeDropDownMeasureSpec(popupWindow.height))

        // Example: a 300 px anchor, 200 px measured content and offsetXdp 8 at density 2 (16 px)
        // give x = 300 - 200 + 16 = 116, so the popup's right edge sits 16 px past the anchor's
        // right edge.
        val x = position.width - popupWindow.contentView.measuredWidth + offsetX
        // A drop-down starts at the anchor's bottom, so subtracting its height lifts the popup to
        // the anchor's top; a 48 px anchor with offsetYdp 4 at density 2 gives y = -40.
        val y = -position.height + offsetY

        // The listener only removes itself on the anchor tree's first global layout; the dismiss
        // listener below removes it too, in case the popup closes before any layout pass runs.
        val onGlobalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                position.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        position.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        popupWindow.showAsDropDown(position, x, y)
        popupWindow.setOnDismissListener { position.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener) }
    }

    /**
     * Same flow as showCustomMenu, but the items are plain strings rendered by MenuViewBinder;
     * showIcon true passes 1 to the binder, while false or null passes -1.
     */
    fun showMenu(context: Context, menus: List<String>,
                 resultListener: IDialogResultListener<String>, position: View,
                 offsetXdp: Int? = 0, offsetYdp: Int? = 0, showIcon: Boolean? = false) {
        val popupWindow = PopupWindow(context)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        val bgDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent))
        popupWindow.setBackgroundDrawable(bgDrawable)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val inflate = LayoutInflater.from(context).inflate(R.layout.bl_popupwindow_menu, null)
        popupWindow.contentView = inflate

        val rvMenu = inflate.findViewById<View>(R.id.menus) as? RecyclerView
        val items = Items()
        val adapter = MultiTypeAdapter(items)
        rvMenu?.layoutManager = LinearLayoutManager(context)
        rvMenu?.adapter = adapter
        adapter.register(String::class.java, MenuViewBinder(if (showIcon == true) 1 else -1, object : MenuViewBinder.OnItemClickListener {
            override fun onItemClick(menu: String) {
                popupWindow.dismiss()
                resultListener.onDataResult(menu)
            }
        }))
        adapter.setItems(menus)
        adapter.notifyDataSetChanged()

        val offsetX = ((offsetXdp ?: 0) * context.resources.displayMetrics.density).roundToInt()
        val offsetY = ((offsetYdp ?: 0) * context.resources.displayMetrics.density).roundToInt()
        inflate.measure(makeDropDownMeasureSpec(popupWindow.width),
                makeDropDownMeasureSpec(popupWindow.height))

        val x = position.width - popupWindow.contentView.measuredWidth + offsetX
        val y = -position.height + offsetY

        val layoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                position.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        position.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        popupWindow.showAsDropDown(position, x, y)
        popupWindow.setOnDismissListener { position.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }

    /**
     * Shows a title with cancel and confirm buttons just below the anchor's left edge, with no
     * offset, and returns the popup so the caller can dismiss it. A null text leaves that view
     * empty, and a null listener means the button only dismisses.
     */
    fun showPointerWindow(context: Context, position: View,
                          title: String? = null, cancelText: String? = null, confirmText: String? = null,
                          cancelListener: OnPopupWindowCancelListener? = null,
                          confirmListener: OnPopupWindowConfirmListener? = null): PopupWindow {
        val popupWindow = PopupWindow(context)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        val bgDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.bl_transparent))
        popupWindow.setBackgroundDrawable(bgDrawable)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val inflate = LayoutInflater.from(context).inflate(R.layout.bl_widget_show_pointer_window, null)
        popupWindow.contentView = inflate
        val tvTitle = inflate.findViewById<View>(R.id.tv_title) as? TextView
        val btnCancel = inflate.findViewById<View>(R.id.btn_cancel) as? TextView
        val btnConfirm = inflate.findViewById<View>(R.id.btn_ok) as? TextView
        tvTitle?.text = title
        btnCancel?.let {
            it.text = cancelText
            it.setOnClickListener {
                popupWindow.dismiss()
                if (cancelListener != null) {
                    cancelListener.onCancel()
                }
            }
        }
        btnConfirm?.let {
            it.text = confirmText
            it.setOnClickListener {
                popupWindow.dismiss()
                if (confirmListener != null) {
                    confirmListener.onConfirm()
                }
            }
        }
        // Measured the same way as the menus, although with zero offsets the measured size is not
        // used for placement here.
        inflate.measure(makeDropDownMeasureSpec(popupWindow.width),
                makeDropDownMeasureSpec(popupWindow.height))
        popupWindow.showAsDropDown(position, 0, 0)
        return popupWindow
    }
}
