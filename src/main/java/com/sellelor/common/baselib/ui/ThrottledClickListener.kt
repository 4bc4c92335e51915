/*
 * Wraps a click action so it runs at most once per interval, measured from when the previous
 * accepted action finished; every click, accepted or dropped, is reported to Sensors Data.
 */
package com.sellelor.common.baselib.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 创建自定义 OnClickListener ，并使用 intervalInMillis（用于防止连续多次点击）和 action 函数（用于处理点击事件）。
 */
class ThrottledClickListener(
    private val intervalInMillis: Long = 800,
    private val action: (View) -> Unit) : View.OnClickListener {

    /**
     * Starting at 0 lets the first click through. Example: interval 800, last stamp 1000, click at
     * 1500 gives 500, so it is dropped.
     */
    private var lastClickedTimeInMillis: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // 距上一次点击超过 intervalInMillis 毫秒时才处理
        if (System.currentTimeMillis() - lastClickedTimeInMillis >= intervalInMillis) {
            action(v)
            // 将此次点击事件的时间戳保存到 lastClickedTimeInMillis 中
            lastClickedTimeInMillis = System.currentTimeMillis()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
