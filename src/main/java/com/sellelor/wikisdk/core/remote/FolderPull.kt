/*
 * Folder pull request; end_time defaults to 0L and count to 10000 when omitted.
 */
package com.sellelor.wikisdk.core.remote

data class FolderPull(
    val start_time: Long,
    val third: List<Third>,
    val is_first_pull: Int,
    val end_time: Long = 0L,
    val count: Int = 10000
)
