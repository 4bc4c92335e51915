/*
 * Holds an optional count and last order number for a track request.
 */
package com.sellelor.tudousdk.api

data class TaskTracksGetRequest(val count : Int?,
                               val last_order_num : Long?)
