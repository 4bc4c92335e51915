/*
 * Lists several source ids, all under the one from_type given.
 */
package com.sellelor.tudousdk.api

data class TaskDeleteBySourceRequest(
    val from_ids: LongArray,
    val from_type: Int)
