/*
 * Holds an Int scope, a count and a nullable last_order_num, none of them defaulted.
 */
package com.sellelor.tudousdk.api

data class ExpireTasksGetRequest(
        val scope: Int,
        val count: Int,
        val last_order_num: Long?
)
