/*
 * Body for taskTrackUnreadClear, naming the one track sent to the read endpoint.
 */
package com.sellelor.tudousdk.api

data class TaskTrackUnreadClearRequest(val track_id: Long)
