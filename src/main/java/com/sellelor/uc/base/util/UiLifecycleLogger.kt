/*
 * Logs six activity lifecycle events under the UILifecycle tag, each with the activity's simple
 * class name. Save-instance-state keeps the silent inherited body. Nothing is logged until the
 * object is registered with an Application.
 */
package com.sellelor.uc.base.util

import android.app.Activity
import android.os.Bundle
import com.sellelor.uc.base.log.LogUtil

class UiLifecycleLogger : BaseLifecycleCallbacks() {
  
  private fun getActivityName(activity: Activity): String {
    // simpleName drops the package, so same-named activities in different packages log
    // identically, and an anonymous class gives an empty name.
    return activity.javaClass.simpleName
  }
  
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    LogUtil.info("UILifecycle", "onActivityCreated -> [${getActivityName(activity)}]")
  }
  
  override fun onActivityDestroyed(activity: Activity) {
    LogUtil.info("UILifecycle", "onActivityDestroyed -> [${getActivityName(activity)}]")
  }
  
  
  override fun onActivityPaused(activity: Activity) {
    LogUtil.info("UILifecycle", "onActivityPaused -> [${getActivityName(activity)}]")
  }
  
  
  override fun onActivityResumed(activity: Activity) {
    LogUtil.info("UILifecycle", "onActivityResumed -> [${getActivityName(activity)}]")
  }
  
  
  override fun onActivityStarted(activity: Activity) {
    LogUtil.info("UILifecycle", "onActivityStarted -> [${getActivityName(activity)}]")
  }
  
  override fun onActivityStopped(activity: Activity) {
    LogUtil.info("UILifecycle", "onActivityStopped -> [${getActivityName(activity)}]")
  }

  companion object
}
