/*
 * Describes a folder task query with an Int ordering code. Only folder_id and task_order_by are
 * required; every other field is nullable.
 */
package com.sellelor.tudousdk.api

data class TasksGetByFolderOrderRequest(val folder_id: Long,
                                   val task_order_by: Int,
                                   val scope: Int?,
                                   val count: Int?,
                                   val last_order_num: Long?,
                                   val extra_type: Int?,
                                   val save_order_result : Int?)
