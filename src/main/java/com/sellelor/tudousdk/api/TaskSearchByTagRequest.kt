/*
 * Carries keyword and count; last_folder_id, last_order_num and scope are nullable and may be
 * omitted.
 */
package com.sellelor.tudousdk.api

data class TaskSearchByTagRequest(val keyword: String,
                                  val count: Int,
                                  val last_folder_id: Long?,
                                  val last_order_num: Long?,
                                  val scope: Int?)
