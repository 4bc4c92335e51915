package com.sellelor.tudousdk.ui.common

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Logs creation and destruction, and forwards visibility and view events to
 * SensorsDataAutoTrackHelper.
 */
abstract class BaseFragment : Fragment()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		LogBaseUtil.i("${this.javaClass.simpleName} onCreate")
	}

	override fun onDestroy()
	{
		LogBaseUtil.i("${this.javaClass.simpleName} onDestroy")
		super.onDestroy()
	}

	/**
	 * Each tracked hook calls super first and then the helper. Dropping an override removes that
	 * event from analytics.
	 */
	@SensorsDataInstrumented
	override fun onHiddenChanged(hidden: Boolean)
	{
		super.onHiddenChanged(hidden)
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
	}

	@SensorsDataInstrumented
	override fun setUserVisibleHint(isVisibleToUser: Boolean)
	{
		super.setUserVisibleHint(isVisibleToUser)
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
	}

	@SensorsDataInstrumented
	override fun onResume()
	{
		super.onResume()
		SensorsDataAutoTrackHelper.trackFragmentResume(this)
	}

	@SensorsDataInstrumented
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
	}
}
