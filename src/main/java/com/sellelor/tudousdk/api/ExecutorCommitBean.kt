/*
 * Holds executor commit fields, each nullable and defaulting to null, so an instance can be built
 * with any subset of them.
 */
package com.sellelor.tudousdk.api

data class ExecutorCommitBean(
        val executor_id: Long? = null,
        val folder_id: Long? = null,
        val folder_name: Long? = null,
        val order_num: Long? = null,
        val is_new: Long? = null,
        val is_complete: Int? = null,
        val complete_uid: Long? = null,
        val complete_time: Long? = null
)
