/*
 * Wraps a single track_id Long as a request value.
 */
package com.sellelor.tudousdk.api

data class TaskTrackGetRequest(
        val track_id: Long
)
