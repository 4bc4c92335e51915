/*
 * Combines a Folder list, a Long-to-Int task_count map and an Int unread_notify_count, all
 * non-null.
 */
package com.sellelor.tudousdk.api

import com.sellelor.tudousdk.vo.Folder

data class FoldersGetResponse(
        val folder_list: List<Folder>,
        val task_count: Map<Long, Int>,
        val unread_notify_count: Int
)
