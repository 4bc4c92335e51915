/*
 * Holds the remark text returned for a task.
 */
package com.sellelor.tudousdk.api

data class RemarkGetResponse(val remark: String)
