package com.sellelor.common.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sellelor.common.mvvm.mvvm.IMvmFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Each override calls super first and then the Sensors helper, so subclasses that override these
 * must call super or fragment page tracking is lost.
 */
abstract class BaseMvmFragment: Fragment(), IMvmFragment, CoroutineScope by MainScope() {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * setUserVisibleHint covers pager-driven visibility; onHiddenChanged covers show and hide
     * transactions.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
