/*
 * Base activity that registers itself with ActivityManager between onCreate and onDestroy. It
 * forwards both callbacks to an MvmActivityDelegateImpl and provides a main-thread coroutine scope
 * that is cancelled on destroy.
 */
package com.sellelor.common.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.mvvm.delegate.MvmActivityDelegateImpl
import com.sellelor.common.mvvm.mvvm.IMvmActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseMvmActivity: AppCompatActivity(), IMvmActivity, CoroutineScope by MainScope() {
    /**
     * lazy means the delegate is built on its first use, in onCreate after super.onCreate.
     */
    private val activityDelegate by lazy { MvmActivityDelegateImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.add(this)
        activityDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutines still running so none outlive the activity.
        if (isActive) {
            cancel()
        }
        ActivityManager.remove(this)
        activityDelegate.onDestroy()
    }
}
