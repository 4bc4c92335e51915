/*
 * Immutable task record with value equality; source fields, star flag, encoded id, order number
 * and executors may be null.
 */
package com.sellelor.tudousdk.api

/**
 * TaskCommitResponse embeds one of these as the task it returns.
 */
data class TaskBean(val task_id: Long,
                    val task_name: String,
                    val is_star: Int?,
                    val is_deleted: Int,
                    val create_time: Long,
                    val creator_id: Long,
                    val end_time: Long,
                    val from_type: Int,
                    val from_id: Long?,
                    val from_name: String?,
                    val from_creator_id: Long?,
                    val task_encode_id: String?,
                    val order_num: Long?,
                    val executors: List<ExecutorBean>?)
