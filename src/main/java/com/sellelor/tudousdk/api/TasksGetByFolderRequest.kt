/*
 * Has the same fields as the ordered folder query but no ordering or save field. Only folder_id is
 * required.
 */
package com.sellelor.tudousdk.api

data class TasksGetByFolderRequest(val folder_id: Long,
                                   val scope: Int?,
                                   val count: Int?,
                                   val last_order_num: Long?,
                                   val extra_type: Int?)
