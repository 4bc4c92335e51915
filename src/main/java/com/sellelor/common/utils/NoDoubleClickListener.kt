/*
 * Click listener base that forwards a click to onNoDoubleClick only when
 * ToolsUtil.isFastDoubleClick returns false. Every click, whether filtered or not, is recorded by
 * the analytics tracker.
 */
package com.sellelor.common.utils

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 防止快速点击
 */
abstract class NoDoubleClickListener : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (ToolsUtil.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            onNoDoubleClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Implemented by subclasses, and receives only the clicks that pass the check.
     */
    abstract fun onNoDoubleClick(v: View)
}
