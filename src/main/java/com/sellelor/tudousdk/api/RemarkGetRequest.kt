/*
 * Request body that names the task whose remark is fetched.
 */
package com.sellelor.tudousdk.api

data class RemarkGetRequest(val task_id: Long)
