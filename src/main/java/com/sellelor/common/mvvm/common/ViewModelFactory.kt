package com.sellelor.common.mvvm.common

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.Field

object ViewModelFactory {
    /**
     * The view model of the field's type for the activity (one per activity).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createViewModel(field: Field, activity: Activity): ViewModel {
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("${activity.javaClass.name} keeps no view models")
        return ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(field.type as Class<ViewModel>)
    }
}
