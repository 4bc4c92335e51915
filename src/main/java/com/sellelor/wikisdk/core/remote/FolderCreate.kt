/*
 * Value holder for creating a folder; all four fields are required.
 */
package com.sellelor.wikisdk.core.remote

data class FolderCreate(
    val third_type: Int,
    val third_id: Long,
    val parent_id: Long,
    val folder_name: String
)
