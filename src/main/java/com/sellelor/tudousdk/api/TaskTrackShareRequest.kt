/*
 * Body for taskTrackShare, where user_ids may be null and data-class equality compares the array
 * by reference.
 */
package com.sellelor.tudousdk.api

data class TaskTrackShareRequest(val track_id: Long, val user_ids: Array<Long>?)
