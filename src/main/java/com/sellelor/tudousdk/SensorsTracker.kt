/*
 * Reports the create-task analytics event through SensorsManager with a fixed create_from
 * property, passing it through the private track helper.
 */
package com.sellelor.tudousdk

import com.sellelor.common.baselib_tmp.util.SensorsManager

object SensorsTracker {

    fun trackCreateTask() {
        track("Create_Task", mapOf("create_from" to "任务里新建我的任务"))
    }

    private fun track(event: String, properties: Map<String, Any>) {
        SensorsManager.track(event, properties)
    }
}
