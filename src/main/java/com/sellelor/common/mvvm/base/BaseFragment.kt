/*
 * Base fragment that inflates its layout from getLayoutId and runs the IView setup hooks once the
 * view exists, using a main-thread coroutine scope.
 */
package com.sellelor.common.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * desc : BaseFragment
 */
abstract class BaseFragment : Fragment(), IFragment, CoroutineScope by MainScope() {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(getLayoutId(), group, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The hooks run only after the view exists, so they may look up child views.
        initBefore()
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels all jobs in this scope; any later launch in it is cancelled at once.
        cancel()
    }
}
