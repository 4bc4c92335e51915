/*
 * Fills an IMvmActivity's ViewModel fields during creation and releases it on destroy. The
 * constructor casts the activity to IMvmActivity, so an activity that does not implement it throws
 * ClassCastException. onCreate injects the ViewModels, then runs the base onCreate, then calls
 * dataObserver, so the observers run with the fields already assigned.
 */
package com.sellelor.common.mvvm.delegate

import android.app.Activity
import android.os.Bundle
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.common.ViewModelFactory
import com.sellelor.common.mvvm.mvvm.IMvmActivity
import java.lang.reflect.Field

class MvmActivityDelegateImpl(activity: Activity) : ActivityDelegateImpl(activity),
    IMvmActivity {

    override fun getLayoutId(): Int {
        return 0
    }

    private var iMvmActivity: IMvmActivity? = activity as IMvmActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        //初始化 ViewModel
        initViewModel()
        super.onCreate(savedInstanceState)
        iMvmActivity?.dataObserver()
    }

    /**
     * 初始化 ViewModel
     */
    private fun initViewModel() {
        val mRootActivity = activity
        if (mRootActivity != null) {
            // fields returns only public fields, inherited ones included, so a private annotated
            // field is never injected.
            val fields = mRootActivity.javaClass.fields
            val injectFields = mutableListOf<Field>()
            for (field in fields) {
                if (field.isAnnotationPresent(BindViewModel::class.java)) {
                    injectFields.add(field)
                }
            }
            for (field in injectFields) {
                injectViewModel(field, mRootActivity)
            }
        }
    }

    private fun injectViewModel(mField: Field?, mActivity: Activity) {
        try {
            // A null field is skipped, and ViewModelFactory builds the value from the field and
            // the activity.
            mField?.apply {
                isAccessible = true
                set(mActivity, ViewModelFactory.createViewModel(this, mActivity))
            }
        } finally {
        }
    }

    private var activity: Activity? = activity


    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base onDestroy, so a later initViewModel call injects nothing.
        activity = null

        iMvmActivity = null
    }

}
