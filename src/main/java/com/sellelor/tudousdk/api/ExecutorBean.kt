package com.sellelor.tudousdk.api

/**
 * One executor of a task as the server sends it, with that executor's own folder, order and completion.
 */
data class ExecutorBean(
        val executor_id: Long,
        val folder_id: Long,
        val folder_name: String?,
        val order_num: Long?,
        val is_new: Int,
        val is_complete: Int,
        val complete_uid: Long,
        val complete_time: Long
)
