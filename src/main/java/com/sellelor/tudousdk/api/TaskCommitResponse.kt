/*
 * Same keys as TaskCommitRequest, except local_id is non-null and a TaskBean replaces data.
 */
package com.sellelor.tudousdk.api

data class TaskCommitResponse(val data_id: Long,
                              val local_id: Long,
                              val data_type: Int,
                              val action: Int,
                              val task: TaskBean)
