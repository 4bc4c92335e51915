/*
 * Holds the values for creating one file; callers may omit the last three fields, which then take
 * fixed defaults.
 */
package com.sellelor.wikisdk.core.remote

data class FileCreate(
    val file_name : String,
    val file_info: String,
    val file_size: Long,
    val lib_external_id: String,
    val info_type: Int = 0,
    val lib_external_type: Int = 6,
    val parent_id: Int = 0
)
