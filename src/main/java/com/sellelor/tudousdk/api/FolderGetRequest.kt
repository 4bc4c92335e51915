/*
 * Holds a count and a non-null last_order_num, unlike the nullable one in ExpireTasksGetRequest.
 */
package com.sellelor.tudousdk.api

data class FolderGetRequest(
        val count: Int,
        val last_order_num: Long
)
