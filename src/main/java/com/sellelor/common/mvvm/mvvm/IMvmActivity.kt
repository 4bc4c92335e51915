package com.sellelor.common.mvvm.mvvm

import com.sellelor.common.mvvm.base.IActivity

interface IMvmActivity : IActivity, IMvmView {
    /**
     * Called after the view is set up, to observe the view models' data.
     */
    fun dataObserver() {}
}
