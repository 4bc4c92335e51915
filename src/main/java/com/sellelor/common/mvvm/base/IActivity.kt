package com.sellelor.common.mvvm.base

import android.os.Bundle

/**
 * A screen driven by ActivityDelegateImpl: window set-up, then the intent's arguments (false ends
 * the screen), then the IView steps.
 */
interface IActivity : IView {
    fun initWidows() {}

    fun initArgs(bundle: Bundle?): Boolean = true
}
