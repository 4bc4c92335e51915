/*
 * Holds a task's ids, completion flag and optional extension data.
 */
package com.sellelor.tudouservice.bean

data class TaskWithStateExBean(
    val id: Long,
    val encodeId: String,
    val isCompleted: Boolean,
    val taskExBean: TaskExBean?
)
