/*
 * Repeats the request's id, type and action fields as Int rather than Long, and adds a non-null
 * Folder.
 */
package com.sellelor.tudousdk.api

import com.sellelor.tudousdk.vo.Folder

data class FolderCommitResponse(
        val data_id: Int,
        val local_id: Int,
        val data_type: Int,
        val action: Int,
        val folder: Folder
)
