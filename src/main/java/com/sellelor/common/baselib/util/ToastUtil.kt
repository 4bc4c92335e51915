/*
 * Shows vertically centered custom toasts: each show overload inflates bl_widget_toast, puts its
 * text into tv_text and passes the view to toastWithView. Every shown toast is kept in toast, so
 * the next show call can cancel it before showing another.
 */
package com.sellelor.common.baselib.util

import com.sellelor.common.baselib_tmp.util.BaseContextHolder
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.sellelor.common.baselib.R

/**
 * Description: Toast 工具类
 */

object ToastUtil {

    private var toast: Toast? = null

    /**
     * 取消 Toast
     */
    private fun cancelToast() {
        toast?.cancel()
    }

    /**
     * 通过 View 显示 Toast
     */
    private fun toastWithView(view: View, isLong: Boolean) {
        // This replaces the reference to the previous toast, which callers have already cancelled.
        toast = Toast(BaseContextHolder.getContext()).apply {
            setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            setView(view)
            show()
        }
    }

    /**
     * 使用 Fragment 进行文本展示
     */
    fun show(fragment: Fragment, text: String, isLong: Boolean = true) {
        // The previous toast is cancelled even when the fragment has no activity and nothing new
        // is shown.
        cancelToast()
        // The layout is inflated with a null root, so layout_* attributes on its root view are not
        // applied.
        fragment.activity?.layoutInflater?.inflate(R.layout.bl_widget_toast, null)?.let {
            val textView = it.findViewById<TextView>(R.id.tv_text)
            textView.text = text
            toastWithView(it, isLong)
        }
    }

    /**
     * 使用 Fragment 进行资源文件展示
     */
    fun show(fragment: Fragment, @StringRes id: Int, isLong: Boolean = true) {
        cancelToast()
        fragment.activity?.layoutInflater?.inflate(R.layout.bl_widget_toast, null)?.let {
            it.findViewById<TextView>(R.id.tv_text).setText(id)
            toastWithView(it, isLong)
        }
    }

    /**
     * 使用 Activity 进行文本展示
     */
    fun show(activity: Activity, text: String, isLong: Boolean = true) {
        cancelToast()
        val layout = activity.layoutInflater.inflate(R.layout.bl_widget_toast, null)
        val textView: TextView = layout.findViewById(R.id.tv_text)
        textView.text = text
        toastWithView(layout, isLong)
    }

    /**
     * 使用 Activity 进行资源文件展示
     */
    fun show(activity: Activity, @StringRes resId: Int, isLong: Boolean = true) {
        // Returns before cancelling, so a toast already showing stays up. The other overloads have
        // no such check.
        if(resId == 0) {
            return
        }
        cancelToast()
        val layout = activity.layoutInflater.inflate(R.layout.bl_widget_toast, null)
        layout.findViewById<TextView>(R.id.tv_text).setText(resId)
        toastWithView(layout, isLong)
    }
}
