/*
 * Wraps one task change; local_id is nullable, data is an optional TaskCommitBean payload.
 */
package com.sellelor.tudousdk.api

data class TaskCommitRequest(val local_id: Long?,
                             val data_id: Long,
                             val data_type: Int,
                             val action: Int,
                             val data: TaskCommitBean?)
