/*
 * Read-only value holder describing one file entry, with data-class equality and copying but no
 * other behavior.
 */
package com.sellelor.wikisdk.core.remote

/**
 * All eighteen fields are required and read-only, since none has a default and each is a val.
 */
data class FileInfo(
    val file_id: Int,
    val file_name : String,
    val file_info: String,
    val info_type: Int,
    val file_size: Int,
    val file_suffix: String,
    val is_dir: Int,
    val lib_id: Int,
    val parent_id: Int,
    val file_thumb: String,
    val file_thumb_type: Int,
    val file_duration: Int,
    val comment_count: Int,
    val seq: Long,
    val update_time: Long,
    val creator_id: Int,
    val creator_name: String,
    val create_time: Long,
)
