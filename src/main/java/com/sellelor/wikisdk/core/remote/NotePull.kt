/*
 * Note pull request with the same defaults as FolderPull: end_time 0L, count 10000.
 */
package com.sellelor.wikisdk.core.remote

data class NotePull(
    val start_time: Long,
    val end_time: Long=0L,
    val count: Int=10000,
    val third: List<Third>,
    val is_first_pull: Int
)
