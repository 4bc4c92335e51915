/*
 * Shows custom-layout toasts one after another. show() spaces each request 1500 ms after the
 * previous one by moving the shared lastShowTime forward, then posts a runnable that builds the
 * toast through create() and shows it. create() cancels any toast still held in the single toast
 * field before it inflates the dark or light layout, so only the newest toast stays on screen.
 * cancel() dismisses that toast from outside.
 */
package com.sellelor.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.sellelor.common.R
import com.sellelor.common.popup.util.KeyboardUtils

@SuppressLint("ShowToast")
object GnetToast {
    private val TAG = "GnetToast"

    private var toast: Toast? = null

    /**
     * show() writes this value and the next call reads it; each call moves it to the time its own
     * toast will appear.
     */
    @Volatile
    private var lastShowTime = 0L

    internal fun isEMUI(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return "HUAWEI".equals(manufacturer, true)
    }

    enum class Theme {
        LIGHT,  //浅色主题
        DARK,   //深色主题
    }

    @JvmOverloads
    fun show(context: Context?, msg: String?, theme: Theme = Theme.DARK, gravity: Int = Gravity.CENTER,
             yOffset: Int = 0, xOffset: Int = 0, duration: Int = Toast.LENGTH_SHORT) {
        val currentTime = System.currentTimeMillis()
        Log.i(TAG, "lastShowTime: $lastShowTime, currentTime: $currentTime, msg: $msg")
        //如果距上次显示不足 1500ms
        if (currentTime - lastShowTime < 1500) {
            lastShowTime += 1500 //则顺延 1500ms
        } else
            lastShowTime = currentTime //从当前时间重新计算

        val delay = lastShowTime - currentTime
        Log.i(TAG, "delay: $delay")

        // The no-argument Handler binds to the calling thread's Looper, so show() must run on a
        // thread that has one, normally the main thread.
        val handle = Handler()

        val runnable = object: Runnable {
            override fun run() {
                // Any failure while the toast is built or shown is printed and swallowed, so the
                // delayed runnable never throws.
                try {
                    //华为系统上，焦点在密码输入框时先隐藏软键盘再弹 Toast
                    if(isEMUI() && context is Activity) {
                        val focusView = context.window.decorView.findFocus()
                        if(focusView is EditText && focusView.inputType == 129/*密码输入类型*/)
                            KeyboardUtils.hideSoftInput(focusView)//先隐藏软键盘
                    }

                    create(context, msg, theme, gravity, yOffset, xOffset, duration)?.show()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        handle.postDelayed(runnable, delay)
    }

    /**
     * Returns null and leaves the current toast alone when msg is empty or context is null;
     * otherwise the returned toast is also kept in the toast field so a later call can cancel it.
     */
    fun create(context: Context?, msg: String?, theme: Theme = Theme.DARK, gravity: Int = Gravity.CENTER,
               yOffset: Int = 0, xOffset: Int = 0, duration: Int = Toast.LENGTH_SHORT): Toast? {
        // 如果是空的
        if (TextUtils.isEmpty(msg)) {
            return null
        }
        if (context == null) {
            return null
        }

        // 先取消上一个没有消失的 Toast
        toast?.cancel()

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val toastView: View = when(theme) {
            Theme.DARK -> inflater.inflate(R.layout.gnet_layout_toast_dark, null)
            else -> inflater.inflate(R.layout.gnet_layout_toast_light, null)
        }

        val contentView: TextView = toastView.findViewById(R.id.tv_content)
        contentView.text = msg

        // 使用自定义布局的 Toast
        toast = Toast(context)
        // 设置 Toast 的重心，例如在屏幕中间显示，默认值 Gravity.CENTER
        toast!!.setGravity(gravity, xOffset, yOffset)
        // 设置 Toast 显示时长
        toast!!.setDuration(if(msg!!.length > 20) Toast.LENGTH_LONG else duration)
        // 设置 Toast 显示布局
        toast!!.setView(toastView)

        return toast
    }

    fun cancel() {
        toast?.cancel()
    }
}
