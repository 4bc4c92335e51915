/*
 * Adds skin support and status-bar control to BaseMvmActivity. getDelegate swaps in the
 * SkinManager delegate while isSkinSupportable is true. initWidows either hands the status bar to
 * ImmersionBar or makes it translucent, with dark or light mode taken from the skin. The hide and
 * show helpers act only through immersionBar, so they do nothing unless enableImmersionBar
 * returned true when initWidows ran.
 */
package com.sellelor.common.base

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.sellelor.common.R
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.sellelor.skin.SkinManager
import com.sellelor.skin.SkinSupportable
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseSkinCompactActivity: BaseMvmActivity(), SkinSupportable {

    /**
     * The delegate controls how AppCompat inflates views and applies themes here. A subclass
     * returning false from isSkinSupportable gets the stock delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return if (isSkinSupportable()) SkinManager.instance.getSkinDelegate(this)
        else super.getDelegate()
    }

    override fun isSkinSupportable(): Boolean = true

    override fun applySkin() {
    }

    /**
     * Stays null unless initWidows ran with enableImmersionBar true.
     */
    protected var immersionBar: ImmersionBar? = null

    override fun initWidows() {
        if (enableImmersionBar()) {
            immersionBar = ImmersionBar.with(this)
            immersionBar!!.init()
        } else {
            updateStatusBar()
        }
    }

    /**
     * 状态栏是否启用沉浸式
     *
     * @return 返回true时，使用[ImmersionBar]进行状态栏的管理
     */
    open fun enableImmersionBar(): Boolean = false

    open fun isStatusBarDark(): Boolean = SkinManager.instance.isStatusBarDark(this)

    open fun updateStatusBar() {
        StatusBarHelper.translucent(this, ResUtils.getColor(this, R.color.gnet_transparent))
        // Dark mode needs both skin support and a dark skin. A subclass that turns off skin
        // support always gets light mode.
        if (isSkinSupportable() && isStatusBarDark()) {
            StatusBarHelper.setStatusBarDarkMode(this)
        } else {
            StatusBarHelper.setStatusBarLightMode(this)
        }
    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar() {
        // The status bar font is dark in day mode and light in night mode. The keyboard handling
        // of ImmersionBar is turned off.
        immersionBar?.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            ?.statusBarDarkFont(!SkinManager.instance.isNightMode)
            ?.transparentStatusBar()
            ?.keyboardEnable(false)?.init()
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar() {
        immersionBar?.hideBar(BarHide.FLAG_SHOW_BAR)
            ?.statusBarDarkFont(!SkinManager.instance.isNightMode)
            ?.transparentStatusBar()
            ?.keyboardEnable(false)?.init()
    }

    /**
     * 横竖屏切换时，竖屏下显示状态栏，横屏下隐藏状态栏
     */
    fun hideStatusWhenLandscape() {
        // Any orientation other than portrait, including an undefined one, hides the bar.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showStatusBar()
        } else {
            hideStatusBar()
        }
    }

}
