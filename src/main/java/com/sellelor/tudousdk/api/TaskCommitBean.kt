package com.sellelor.tudousdk.api

/**
 * 新增/编辑/删除的任务内容
 */
data class TaskCommitBean(val task_name: String? = null,
                            val end_time: Long? = null,
                            val is_star: Int? = null,
                            val from_type: Int? = null,
                            val from_id: Long? = null,
                            val folder_id: Long? = null,
                            val executors: List<ExecutorCommitBean>? = null)
