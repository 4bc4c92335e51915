package com.sellelor.tudousdk.ui.taskTrackList

import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.ui.common.NextPageHandler

/**
 * Pages the task tracks after the last one shown.
 */
class TaskTrackNextPageHandler(private val repository: TaskTrackRepository) : NextPageHandler() {
    fun queryNextPage(last: Long) = load { repository.loadTaskTracksNextPage(last) }
}
