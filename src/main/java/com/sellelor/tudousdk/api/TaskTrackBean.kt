/*
 * Describes a track through its name, type and push settings, its status, two timestamps and an
 * order number.
 */
package com.sellelor.tudousdk.api

/**
 * wiki_range and task_executors may be null, and as Arrays the generated equals and hashCode
 * compare them by reference rather than by contents.
 */
data class TaskTrackBean(
        val track_id: Long,
        val track_name: String,
        val create_user: Long,
        val track_type: Int,
        val time_range: Int,
        val push_type: Int,
        val push_week: Int,
        val push_month: Int,
        val task_status: Int,
        val create_time: Long,
        val update_time: Long,
        val order_num: Long,
        val wiki_range: Array<Long>?,
        val task_executors: Array<Long>?
)
