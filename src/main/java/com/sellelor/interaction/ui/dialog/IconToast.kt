package com.sellelor.interaction.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.sellelor.interaction.R

/**
 * Holds at most one live toast, so a new message replaces the previous one.
 */
object IconToast {

    private var toast: Toast? = null // 目前最新显示的toast实例

    /**
     * 自定义图标Toast 默认显示时长 Toast.LENGTH_LONG
     *
     * @param context 上下文
     * @param message 显示的消息
     * @param resId 消息左边显示的小图标资源ID
     */
    fun show(context: Context?, message: String?, @DrawableRes resId: Int? = null) {
        show(context, message, Toast.LENGTH_LONG, resId)
    }

    /**
     * 自定义图标Toast 默认显示时长 Toast.LENGTH_SHORT
     *
     * @param context 上下文
     * @param message 显示的消息
     * @param resId 消息左边显示的小图标资源ID
     */
    fun showLastShort(context: Context?, message: String?, @DrawableRes resId: Int? = null) {
        show(context, message, Toast.LENGTH_SHORT, resId)
    }

    /**
     * 自定义图标Toast
     *
     * @param context 上下文
     * @param message 显示的消息
     * @param duration 显示时长 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     * @param resId 消息左边显示的小图标资源ID
     */
    fun show(context: Context?, message: String?, duration: Int, @DrawableRes resId: Int? = null) {
        // An empty or null message, or a null context, returns without showing anything. The toast
        // already on screen is left as it is.
        if (TextUtils.isEmpty(message)) {
            return
        }
        if (context == null) {
            return
        }
        // Cancelling the previous toast shows the new content at once instead of queuing behind
        // it.
        toast?.cancel() // 直接替换显示内容 不排队
        val view = LayoutInflater.from(context).inflate(R.layout.gnet_layout_icon_toast, null)
        message?.let {
            view.findViewById<TextView>(R.id.gnet_toast_msg).text = it
        }
        view.findViewById<ImageView>(R.id.gnet_toast_icon).apply {
            // With a null resId the icon is hidden and only the message shows.
            if (resId == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(resId)
            }
        }
        // Centred toast with the custom view; the reference is kept so the next call can cancel
        // it.
        toast = Toast(context).also {
            it.setGravity(Gravity.CENTER, 0, 0)
            it.duration = duration
            it.view = view
        }
        toast!!.show()
    }

}
