/*
 * Used by SearchTaskOperation.loadFromDb through switchMap: each stored search result for the
 * query becomes a LiveData of its tasks, or an absent LiveData while none is stored.
 */
package com.sellelor.tudousdk.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskSearchResult

internal class SearchTaskFromDbFunction (private val operation: SearchTaskOperation) : Function<TaskSearchResult?, LiveData<List<Task>>> {
    override fun apply(result: TaskSearchResult?): LiveData<List<Task>> {
        return if (result == null) {
            AbsentLiveData.create()
        } else {
            operation.repository.taskDao.loadTasksById(result.taskIds)
        }
    }
}
