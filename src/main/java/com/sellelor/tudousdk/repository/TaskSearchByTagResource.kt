/*
 * Finds the tasks that match a tag by fetching them from the server, then caching both the tasks
 * and a per-tag result record. saveCallResult writes a TaskTagSearchResult for the tag even when
 * nothing matched. loadFromDb reads that record back and turns it into the task list.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskSearchByTagRequest
import com.sellelor.tudousdk.api.TaskSearchByTagResponse
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskTagSearchResult

class TaskSearchByTagResource(internal val repository: TaskRepository, private val tag : String, appExecutors: AppExecutors) :
    NetworkBoundResourceBaseResponse<List<Task>, TaskSearchByTagResponse>(appExecutors) {
    override fun saveCallResult(item: TaskSearchByTagResponse) {
        repository.db.runInTransaction {
            val tasks: List<Task> = item.task_list.map { it.toMyVO(repository.sessionRepository) }
            if (tasks.isNotEmpty()) {
                // The task with the smallest orderNum supplies the stored folderId and orderNum.
                // For orderNums 5, 2, 9 that is the task with 2; tied tasks keep their server
                // order.
                val firstTask = tasks.sortedBy { it.orderNum }.first()
                repository.taskDao.insert(
                    TaskTagSearchResult(
                        tag,
                        tasks.map { it.id },
                        item.total_count, firstTask.folderId, firstTask.orderNum
                    )
                )
                repository.taskDao.insertTasks(tasks)
            }else {
                // An empty match still gets a record with no ids, a zero count and null fields, so
                // the lookup for the tag finds a row.
                repository.taskDao.insert(
                    TaskTagSearchResult(
                        tag,
                        listOf<Long>(),
                        0, null, null
                    )
                )
            }
        }
    }

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskSearchByTagResponse>>> {
        return repository.tudouService.tasksSearchByTag(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TaskSearchByTagRequest(
                tag, 20, null, null, TasksGetScopeType.NORMAL.value
            )
        )
    }

    override fun loadFromDb(): LiveData<List<Task>> {
        // Each time the stored record for the tag changes, switchMap moves to the new source that
        // the function returns and drops the previous one.
        return Transformations.switchMap(
            repository.taskDao.loadTagSearchTask(tag),
            SearchTaskByTagFromDbFunction(this)
        )
    }
}
