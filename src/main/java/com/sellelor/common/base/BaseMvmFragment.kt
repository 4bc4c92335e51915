/*
 * Base fragment that inflates getLayoutId() as its view. Once the view exists, it fills
 * @BindViewModel fields and runs the init hooks. It also reports visibility changes and resumes to
 * SensorsDataAutoTrackHelper, and owns a main-thread coroutine scope that is cancelled in
 * onDestroy.
 */
package com.sellelor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.common.ViewModelFactory
import com.sellelor.common.mvvm.mvvm.IMvmFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseMvmFragment: Fragment(), IMvmFragment, CoroutineScope by MainScope() {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide/show changes, as with transactions that use hide() and show(), are reported
        // separately from onResume.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    override fun onDestroy() {
        // The scope ends with the fragment, not with its view. Work launched from onViewCreated
        // keeps running after onDestroyView until this point.
        cancel()
        super.onDestroy()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * As MvmActivityDelegateImpl does for an activity: the public @BindViewModel fields get the
     * host activity's view models, then the init hooks run and dataObserver last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // javaClass.fields lists only public fields, inherited ones included. A Kotlin property
        // therefore needs a public backing field, for example a public lateinit var or @JvmField.
        for (field in javaClass.fields) {
            if (field.isAnnotationPresent(BindViewModel::class.java)) {
                // The view model is scoped to the host activity, so fragments of the same activity
                // can share it. requireActivity() throws if the fragment is detached.
                field.set(this, ViewModelFactory.createViewModel(field, requireActivity()))
            }
        }
        initBefore()
        initView()
        initListener()
        initData()
        dataObserver()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
