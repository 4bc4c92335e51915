/*
 * Base activity that styles the system bars through ImmersionBar in onCreate, hides the soft
 * keyboard on touch-down, and offers toast and loading-dialog helpers. Subclasses change this
 * behaviour by overriding the three open flag methods, which are read during onCreate and on each
 * dispatched touch.
 */
package com.sellelor.common.baselib.ui

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.util.ToastUtil
import com.sellelor.common.baselib.util.ViewUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * 所有activity基类
 */
abstract class CommonBaseActivity : AppCompatActivity() {

    /**
     * 沉浸式状态栏
     */
    open fun enableImmersionBar() : Boolean {
        return true
    }

    /**
     * 为true时状态栏为蓝色
     */
    open fun enableBlueStatusBar() : Boolean {
        return false
    }

    /**
     * 默认键盘自动隐藏
     */
    open fun canAutoHideKeyboard() : Boolean {
        return true
    }

    private fun initImmersionBar() {
        if (!enableImmersionBar())
            return
        val immersionBar = ImmersionBar.with(this)
        immersionBar.navigationBarColor(R.color.bl_white)
            .navigationBarDarkIcon(true)
        // A blue status bar gets light icons; otherwise the bar keeps its default color with dark
        // icons. The navigation bar is white with dark icons in both cases.
        if (enableBlueStatusBar()) {
            immersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.bl_soft_blue_two)
        } else {
            immersionBar.statusBarDarkFont(true)
        }
        // None of the settings above take effect until init is called.
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs inside super.onCreate of any subclass, so flag overrides are read before the
        // subclass's own onCreate body continues and must not depend on fields set there.
        initImmersionBar()

    }

    fun toast(messageId: Int, longDuration: Boolean = true) {
        ToastUtil.show(this, messageId, longDuration)
    }

    fun toast(text: String, longDuration: Boolean = true) {
        ToastUtil.show(this, text, longDuration)
    }

    /**
     * 【自动隐藏键盘】触摸屏幕时 此activity非edittext区域时，，默认自动隐藏键盘。
     *
     * @param ev MotionEvent
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so move and up events never trigger hiding.
        if (canAutoHideKeyboard() && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (ViewUtil.isShouldHideInput(view, ev)) {
                ViewUtil.hideSoftInput(this)
            }
        }
        // The event always continues to normal dispatch, so hiding the keyboard never consumes the
        // touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 显示对话框
     */
    fun showLoading(show : Boolean = true) {
        // Loading dialogs are managed through this activity's supportFragmentManager.
        DialogHelper.showLoading(supportFragmentManager, show)
    }

    /**
     * 隐藏对话框
     */
    fun hideLoading() {
        DialogHelper.hideLoading(supportFragmentManager)
    }
}
