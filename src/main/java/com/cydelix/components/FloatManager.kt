/*
 * Shows a single floating "stop sharing" window over other apps and handles the overlay permission
 * it needs. At construction it picks the first ROM-specific permission adapter that reports
 * isValid, or keeps the common adapter, and the permission check and request methods both go
 * through that adapter. showShareStopView builds the window only while floatView is null: it sets
 * up the window parameters, adds a QsFloatView to the WindowManager, inflates the stop button into
 * it and then notifies the marketing module. The show and hide methods only toggle visibility,
 * while hideShareStopFloatView removes the window and clears the reference so the next call builds
 * a new one.
 */
package com.cydelix.components

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.common.utils.DensityUtils
import com.cydelix.TangSdkApp
import com.cydelix.common.permission.IFloatPermissionAdapter
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.common.permission.rom.CommonFloatPermissionAdapter
import com.cydelix.common.permission.rom.HuaweiFloatPermissionAdapter
import com.cydelix.common.permission.rom.MeizuFloatPermissionAdapter
import com.cydelix.common.permission.rom.MiuiFloatPermissionAdapter
import com.cydelix.common.permission.rom.OppoFloatPermissionAdapter
import com.cydelix.common.permission.rom.QihuFloatPermissionAdapter
import com.cydelix.common.permission.rom.VivoFloatPermissionAdapter
import com.cydelix.modules.market.IMarketProxy
import com.cydelix.tangmeeting.R

class FloatManager {

    /**
     * The lazy initializer reads the lateinit mContext, so the first access must come after
     * showShareStopView assigns it. hideShareStopFloatView only reaches this property when
     * floatView is non-null, and that happens only after such a call.
     */
    private val windowManager: WindowManager by lazy { mContext.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private var floatView: QsFloatView? = null  //悬浮视图

    private lateinit var mContext: Context
    private var callback: IFloatWindowCallback? = null

    /**
     * Kept as the fallback when none of the ROM adapters in init reports itself valid.
     */
    private var currentPermissionAdapter: IFloatPermissionAdapter = CommonFloatPermissionAdapter()

    //根据不同的ROM列表封装各自权限适配Adapter,根据Adapter是否有效来获取悬浮窗权限
    init {
        val adapterList = mutableListOf<IFloatPermissionAdapter>()
        adapterList.add(HuaweiFloatPermissionAdapter())
        adapterList.add(MeizuFloatPermissionAdapter())
        adapterList.add(MiuiFloatPermissionAdapter())
        adapterList.add(QihuFloatPermissionAdapter())
        adapterList.add(VivoFloatPermissionAdapter())
        adapterList.add(OppoFloatPermissionAdapter())
        // List order sets priority: the first valid adapter wins, and later ones are not
        // consulted.
        for (i in adapterList.indices) {
            if (adapterList[i].isValid) {
                currentPermissionAdapter = adapterList[i]
                break
            }
        }
    }

    private fun dp2px(context: Context, dpVal: Float): Int {
        return DensityUtils.dp2px(context, dpVal)
    }

    /**
     *
     *  @description 检查悬浮窗权限
     */
    fun checkFloatWindowPermission(context: Context?): Boolean {
        return currentPermissionAdapter.check(context)
    }

    /**
     *
     *  @description 隐藏悬浮窗
     */
    fun hideFloatView() {
        // The window stays attached to the WindowManager and only becomes invisible. This does
        // nothing if the view was never created or has been removed.
        floatView?.visibility = View.GONE
    }

    /**
     *
     *  @description 隐藏共享中悬浮窗
     */
    fun hideShareStopFloatView() {
        floatView?.run {
            // Clearing floatView afterwards lets the next showShareStopView call build and add a
            // fresh window instead of returning early.
            windowManager.removeViewImmediate(this)
            floatView = null
        }
    }

    /**
     *
     *  @description 请求获取悬浮窗权限
     */
    fun requestPermission(context: Context) {
        currentPermissionAdapter.apply(context)
    }

    /**
     *
     *  @description 显示悬浮窗
     */
    fun showFloatView() {
        floatView?.visibility = View.VISIBLE
    }

    /**
     * The context and callback are replaced on every call, but when a window already exists
     * nothing else runs, so a new stopText is not applied to it.
     */
    fun showShareStopView(context: Context, callback: IFloatWindowCallback, stopText: String = context.getString(R.string.gnet_meeting_stop_share_desktop)) {
        mContext = context
        this.callback = callback
        if (floatView == null) {
            val point = Point()
            // With an example screenHeight of 1920 px and density 3, the initial position is x =
            // 120dp = 360 px and y = 1920 - 513 = 1407 px from the top-left.
            windowManager.defaultDisplay.getSize(point)
            val screenWidth = point.x
            val screenHeight = point.y

            //初始化悬浮窗布局参数
            val params = WindowManager.LayoutParams()
            params.packageName = context.packageName
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            //设置flag
            var flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets
            // touches outside the window reach the windows behind it.
            flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            params.flags = flags
            // 设置悬浮窗的像素格式
            params.format = PixelFormat.RGBA_8888
            // 设置悬浮窗的位置
            params.gravity = Gravity.TOP or Gravity.LEFT
            params.x = dp2px(context, 120f)
            params.y = screenHeight - dp2px(context, 171f)
            val isAnchorSide = true
            floatView = QsFloatView(context, callback)
            floatView?.run {
                setAnchorSide(isAnchorSide)
                // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older versions fall back
                // to the system error window type.
                params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                }
                // The view receives the same params object that is then passed to addView.
                setParams(params)
                setIsShowing(true)
                windowManager.addView(this, params)

                //初始化共享停止共享按钮
                val starBtnView = LayoutInflater.from(context).inflate(R.layout.gnet_layout_float_stop_share, null)
                val stopShareView = starBtnView.findViewById<TextView>(R.id.gent_stop_share_text)
                stopShareView.text = stopText

                // This is an 81dp square constrained to all four parent edges, so it sits centered
                // in the float view.
                val stopBtnParam = dp2px(mContext, 81f)
                val stopBtnLayoutParams = ConstraintLayout.LayoutParams(stopBtnParam, stopBtnParam)
                stopBtnLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                stopBtnLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                stopBtnLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                stopBtnLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                floatView?.addView(starBtnView, stopBtnLayoutParams)
                // This is called only after the stop button has been added, so the view already
                // has its content when anchorToSide runs.
                floatView?.anchorToSide()
            }


            // 通知营销模块悬浮窗已展示
            TangSdkApp.modules.marketing()?.onFloat()
        }
    }

}
