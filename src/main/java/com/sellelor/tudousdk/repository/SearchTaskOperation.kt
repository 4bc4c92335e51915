/*
 * Searches tasks by text on the server and caches both the matched tasks and a search-result row
 * keyed by the query. loadFromDb watches that row and switches to loading the tasks whose ids it
 * lists, so the cached view shows the stored hits for the query.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskSearchRequest
import com.sellelor.tudousdk.api.TaskSearchResponse
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskSearchResult

class SearchTaskOperation(
    val repository: TaskRepository,
    private val query: String,
    executors: AppExecutors
) : NetworkBoundResourceBaseResponse<List<Task>, TaskSearchResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskSearchResponse>>> {
        return repository.tudouService.tasksSearch(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TaskSearchRequest(1, 20, query, 93, TasksGetScopeType.NORMAL.value)
        )
    }

    override fun loadFromDb(): LiveData<List<Task>> {
        // Each time the stored result for the query changes, switchMap drops the previous task
        // query and observes the tasks for the new id list.
        return Transformations.switchMap(repository.taskDao.loadSearchTask(query),
            SearchTaskFromDbFunction(this)
        )
    }

    override fun saveCallResult(item: TaskSearchResponse) {
        // The result row and the tasks commit together, so the stored id list never refers to
        // tasks this call failed to write.
        repository.db.beginTransaction()
        try {
            val tasksFromServer = item.task_list.map { it.toMyVO(repository.sessionRepository) }
            if (tasksFromServer.isNotEmpty()) {
                val result = TaskSearchResult(
                    query,
                    tasksFromServer.map { it.id },
                    item.total_count, 2
                )
                repository.taskDao.insert(result)
                repository.taskDao.insertTasks(tasksFromServer)
            } else { // An empty result is still stored for the query
                // A row with no ids gives the database mapping a non-null result, so it queries an
                // empty id list rather than returning absent data.
                val result = TaskSearchResult(query, emptyList(), 0, 2)
                repository.taskDao.insert(result)
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
    }

}
