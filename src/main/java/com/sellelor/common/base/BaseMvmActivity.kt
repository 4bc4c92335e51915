package com.sellelor.common.base

import android.os.Bundle
import android.os.PersistableBundle

import androidx.appcompat.app.AppCompatActivity

import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.mvvm.mvvm.IMvmActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseMvmActivity: AppCompatActivity(), IMvmActivity, CoroutineScope by MainScope() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        ActivityManager.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope so coroutines launched from this activity stop with it; the check
        // skips a scope already cancelled.
        if (isActive) {
            cancel()
        }
        ActivityManager.remove(this)
    }
}
