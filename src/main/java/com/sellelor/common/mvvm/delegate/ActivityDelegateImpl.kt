/*
 * Runs an IActivity's setup from onCreate. It sets up the window, then checks the intent extras
 * with initArgs; if they pass, it sets the layout and runs the init steps in a fixed order,
 * otherwise it finishes the activity. onDestroy clears both references.
 */
package com.sellelor.common.mvvm.delegate

import android.app.Activity
import android.os.Bundle
import com.sellelor.common.mvvm.base.IActivity

open class ActivityDelegateImpl(activity: Activity?) : ActivityDelegate {

    private var activity: Activity? = activity
    /**
     * The constructor argument must be a non-null IActivity, or this cast throws.
     */
    private var iActivity: IActivity? = activity as IActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        iActivity?.initWidows()
        if (iActivity?.initArgs(activity?.intent?.extras) == true) {
            activity?.setContentView(iActivity?.getLayoutId() ?: 0)
            iActivity?.initBefore()
            iActivity?.initView()
            iActivity?.initListener()
            iActivity?.initData()
        } else {
            activity?.finish()
        }
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {
        iActivity = null
        activity = null
    }

    override fun onSaveInstanceState(activity: Activity?, outState: Bundle?) {}
}
