/*
 * Loads the next page of a tag search using a cursor instead of a page number, and merges it into
 * the result cached for the tag. The stored nextFolderId and nextOrderNum are sent as the last
 * position seen, the reply's task ids are appended to the stored ids, and a new cursor is taken
 * from the page just received. The merged TaskTagSearchResult and the task rows are written in one
 * transaction, and the outcome is posted to liveData.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.TaskSearchByTagRequest
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskTagSearchResult

import java.io.IOException

class FetchSearchTaskTagNextPageTask(
        private val tag: String,
        private val sessionRepository: SessionRepository,
        private val tudouService: TudouService,
        private val db: TudouDb
) : Runnable {

    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val current = db.TaskDao().findSearchTagResult(tag)
        if (current == null) {
            // No cached result for this tag means no cursor exists, so null is posted and nothing
            // is fetched.
            _liveData.postValue(null)
            return
        }
        // Both cursor fields are required; if either is missing, paging is treated as finished and
        // success(false) is posted.
        if (current.nextOrderNum == null || current.nextFolderId == null) {
            _liveData.postValue(Resource.success(false))
            return
        }
        val newValue = try {
            //  调用tag搜索任务接口
            val response = tudouService.tasksSearchByTagSync(
                    userId = sessionRepository.session.userId,
                    sessionId = sessionRepository.session.sessionId,
                    version = 1,
                    clientType = 2,
                    request = TaskSearchByTagRequest(
                            keyword = tag,
                            count = 20,
                            last_folder_id = current.nextFolderId!!,
                            last_order_num = current.nextOrderNum!!,
                            scope = TasksGetScopeType.NORMAL.value)
            ).execute()
            val apiResponse = ApiResponse.create(response)
            if (apiResponse is ApiSuccessResponse) {
                if (apiResponse.body.code == 0) {
                    // The tag endpoint's data holds the page's task list and the total count.
                    val newItems = apiResponse.body.data.task_list.map {
                        it.toMyVO(sessionRepository)
                    }
                    if (newItems.isNotEmpty()) {
                        // combine result
                        val newTaskIds = mutableListOf<Long>()
                        newTaskIds.addAll(current.taskIds)
                        // The item with the smallest orderNum becomes the next cursor, supplying
                        // both folderId and orderNum; with orderNums 30, 12 and 25 the cursor
                        // becomes 12 and that item's folder. first() cannot fail here because the
                        // list was checked to be non-empty.
                        val cur = newItems.sortedBy { it.orderNum }.first()
                        // Ids are appended in the server's order, not in the sorted order used to
                        // pick the cursor.
                        newTaskIds.addAll(newItems.map { it.id })
                        // totalCount is taken from this response and replaces the stored value.
                        val result = TaskTagSearchResult(
                                tag = tag,
                                taskIds = newTaskIds,
                                totalCount = apiResponse.body.data.total_count,
                                nextFolderId = cur.folderId,
                                nextOrderNum = cur.orderNum)
                        // 如果使用tag接口查询任务，需要保存任务的ord_number和nextFolderId
                        try {
                            // Saving the new cursor and the task rows in one transaction means a
                            // failed insert leaves the old cursor in place, so the next run asks
                            // from the same position.
                            db.beginTransaction()
                            db.TaskDao().insert(result)
                            db.TaskDao().insertTasks(newItems)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        Resource.success(true)
                    } else {
                        // An empty page posts success(false) and keeps the old cursor stored.
                        Resource.success(false)
                    }
                } else {
                    Resource.error(apiResponse.body.code.toString(), true)
                }
            } else if (apiResponse is ApiEmptyResponse) {
                Resource.success(false)
            } else if (apiResponse is ApiErrorResponse) {
                Resource.error(apiResponse.errorMessage, true)
            } else {
                throw NoWhenBranchMatchedException()
            }
        } catch (e: IOException) {
            Resource.error(e.message ?: "io error", true)
        }
        _liveData.postValue(newValue)
    }
}
