/*
 * Pairs a task id with the remark text to set for that task.
 */
package com.sellelor.tudousdk.api

data class RemarkUpdateRequest( val task_id: Long, val remark: String)
