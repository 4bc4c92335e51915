/*
 * Value holding a folder's new parent, sort position and name.
 */
package com.sellelor.wikisdk.core.remote

data class FolderUpdate(
    val folder_id: Long,
    val parent_id: Long,
    val sort_num: Long,
    val folder_name: String
)
