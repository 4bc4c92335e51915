/*
 * Loads the tasks that expire today, or earlier ones, with network-then-cache resource logic.
 * createCall asks the server for one scope, chosen by isTodayExpire. saveCallResult stores the
 * tasks together with a TaskExpireResult row that lists their ids for that scope, and loadFromDb
 * reads that row back and loads the tasks by those ids. The same scope value keys the request, the
 * stored row and the query, so all three must stay in sync.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ExpireTasksGetRequest
import com.sellelor.tudousdk.api.ExpireTasksGetResponse
import com.sellelor.tudousdk.api.ExpireTasksGetScopeType
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskExpireResult

// NOTE: Query the network and cache it
internal class LoadExpireTasksOperation(private val repository: TaskRepository,
                                           private val isTodayExpire: Boolean,
                                           executors: AppExecutors) : NetworkBoundResourceBaseResponse<List<Task>, ExpireTasksGetResponse>(executors) {

    override fun createCall() = repository.tudouService.expireTasksGet(repository.sessionRepository.session.userId,
        repository.sessionRepository.session.sessionId, 1, 2, ExpireTasksGetRequest(
        if (isTodayExpire) ExpireTasksGetScopeType.TODAY.value else ExpireTasksGetScopeType.BEFORE.value, 20, null
    ))

    override fun loadFromDb(): LiveData<List<Task>> {
        // switchMap follows the result row: each time it changes, the list source is replaced with
        // a query for its taskIds, and a missing row gives AbsentLiveData.
        return Transformations.switchMap(repository.taskDao.loadExpireTask(if (isTodayExpire) ExpireTasksGetScopeType.TODAY.value else ExpireTasksGetScopeType.BEFORE.value))
        {
            if (it == null) {
                AbsentLiveData.create<List<Task>>()
            } else {
                repository.taskDao.loadTasksByIdOrder(
                    it.taskIds
                )
            }
        }
    }

    override fun saveCallResult(item: ExpireTasksGetResponse) {
        repository.db.beginTransaction()
        try {
            val taskList = item.task_list.map {
                it.toMyVO(repository.sessionRepository)
            }
            if (!taskList.isNullOrEmpty()) {
                // Picks the smallest orderNum to store with the result; for example, tasks with 5,
                // 2 and 9 give 2.
                val minOrderNumTask = taskList.sortedBy {
                    it.orderNum
                }.first()
                // The row records the scope, the task ids in response order and that smallest
                // orderNum.
                val expireResult = TaskExpireResult(if (isTodayExpire) ExpireTasksGetScopeType.TODAY.value else ExpireTasksGetScopeType.BEFORE.value,
                taskList.map { it.id }, minOrderNumTask.orderNum)
                repository.taskDao.insertTasks(taskList)
                repository.taskDao.insert(expireResult)
                if (isTodayExpire) {
                    // The count written is the number of tasks in this response, so 3 tasks give
                    // 3. The today scope updates the task count and the earlier scope updates the
                    // completed count.
                    repository.taskDao.updateFolderTaskCount(-1, taskList.size)
                } else {
                    repository.taskDao.updateFolderCompleteTaskCount(-1, taskList.size)
                }
            } else {
                // An empty response still sets the count to 0 and replaces any earlier result row
                // with an empty one.
                repository.taskDao.insert(TaskExpireResult(if (isTodayExpire) ExpireTasksGetScopeType.TODAY.value else ExpireTasksGetScopeType.BEFORE.value,
                emptyList(), null))
                if (isTodayExpire) {
                    repository.taskDao.updateFolderTaskCount(-1, 0)
                } else {
                    repository.taskDao.updateFolderCompleteTaskCount(-1, 0)
                }
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
    }
}
