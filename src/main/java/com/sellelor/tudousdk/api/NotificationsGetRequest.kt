/*
 * Notification query in which scope is required, while the time range and the count may be null.
 */
package com.sellelor.tudousdk.api

data class NotificationsGetRequest(
        val scope: Int,
        val start_time: Long?,
        val end_time: Long?,
        val count: Int?)
