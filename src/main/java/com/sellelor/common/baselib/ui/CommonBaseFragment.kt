/*
 * Base fragment that offers toast and loading-dialog helpers and reports lifecycle and visibility
 * changes to the Sensors Data auto-track helper. Each overridden callback calls super first, then
 * passes the same arguments to SensorsDataAutoTrackHelper.
 */
package com.sellelor.common.baselib.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sellelor.common.baselib.util.ToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 所有fragment基类
 */
abstract class CommonBaseFragment : Fragment() {

    fun toast(messageId: Int, longDuration: Boolean = true) {
        ToastUtil.show(this, messageId, longDuration)
    }

    fun toast(text: String, longDuration: Boolean = true) {
        ToastUtil.show(this, text, longDuration)
    }

    /**
     * 显示对话框
     */
    fun showLoading() {
        // Skips the call when the fragment is detached or its activity is destroyed, so late calls
        // from async work do nothing.
        if (this.activity != null && (this.activity == null || !this.activity!!.isDestroyed)) {
            // The dialog goes into childFragmentManager, so it belongs to this fragment rather
            // than to the host activity.
            DialogHelper.showLoading(childFragmentManager)
        }
    }

    /**
     * 隐藏对话框
     */
    fun hideLoading() {
        if (this.activity != null && (this.activity == null || !this.activity!!.isDestroyed)) {
            DialogHelper.hideLoading(childFragmentManager)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
