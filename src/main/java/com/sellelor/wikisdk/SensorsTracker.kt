/*
 * Sends analytics events through SensorsManager. Each public method pairs a fixed event name with
 * a map of attributes built from its arguments.
 */
package com.sellelor.wikisdk

import com.sellelor.common.baselib_tmp.util.SensorsManager
import com.sellelor.wikiservice.bean.MinutesCreatedSource

// 埋点
object SensorsTracker {

    /**
     * Every public method here goes through this single forwarding call.
     */
    private fun track(event: String, attributes: Map<String, Any>) {
        SensorsManager.track(event, attributes)
    }

    fun trackCreateTask() {
        // The create_from value is a fixed literal here, unlike trackCreateMinutes, which takes it
        // from MinutesCreatedSource.value.
        track("Create_Task", mapOf("create_from" to "纪要新任务"))
    }

    fun trackPublishMinutes(isAssignTask: Boolean, isTaskMultiExecutors: Boolean, isNotSetDeadline: Boolean) {
        track("Publish_Minutes", mapOf(
                "is_assign_task" to isAssignTask,
                "is_task_multi_executors" to isTaskMultiExecutors,
                "is_not_set_deadline" to isNotSetDeadline
        ))
    }

    fun trackCreateMinutes(createdSource: MinutesCreatedSource, isConfType : Boolean, isUnGrouped: Boolean) {
        track("Create_Minutes", mapOf(
                "create_from" to createdSource.value,
                "is_conf_type" to isConfType,
                "is_ungrouped" to isUnGrouped
        ))
    }

    fun trackShareToContacts() {
        // An empty map is still passed on, so this event carries no attributes.
        track("Share_To_Contacts", mapOf())
    }

    fun trackMinutesMoveTo(isUnGrouped: Boolean) {
        track("Minutes_Move_To", mapOf(
                "is_ungrouped" to isUnGrouped
        ))
    }


}
