/*
 * Maps a stored tag-search result to the tasks it lists: no stored result gives an absent
 * LiveData, otherwise the tasks are loaded by the result's ids through the operation's repository.
 */
package com.sellelor.tudousdk.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskTagSearchResult

internal class SearchTaskByTagFromDbFunction (private val operation: TaskSearchByTagResource) : Function<TaskTagSearchResult?, LiveData<List<Task>>> {
    override fun apply(result: TaskTagSearchResult?): LiveData<List<Task>> {
        return if (result == null) {
            AbsentLiveData.create()
        } else {
            operation.repository.taskDao.loadTasksById(result.taskIds)
        }
    }
}
