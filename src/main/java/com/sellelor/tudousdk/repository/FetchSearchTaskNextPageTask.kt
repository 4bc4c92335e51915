/*
 * Loads the next page of a keyword task search and merges it into the search result cached for
 * that keyword. run() reads the stored TaskSearchResult, checks its totalCount and nextPage,
 * executes a blocking search request, appends the new task ids to the stored ones and saves the
 * merged result and the task rows together. liveData receives the outcome, with true only when a
 * non-empty page was stored.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.PagingUtil
import com.sellelor.tudousdk.api.TaskSearchRequest
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskSearchResult

import java.io.IOException

class FetchSearchTaskNextPageTask(
        private val query: String,
        private val sessionRepository: SessionRepository,
        private val tudouService: TudouService,
        private val db: TudouDb
) : Runnable {

    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val current = db.TaskDao().findSearchResult(query)
        if (current == null) {
            // Without a cached result there is nothing to continue from, so null is posted rather
            // than a Resource and no request is sent.
            _liveData.postValue(null)
            return
        }
        // Paging continues only if the stored totalCount is at least 20 and nextPage is set; a
        // stored totalCount of 15, for example, posts success(false) without any network call.
        val isExistMore = current.totalCount >= 20
        val nextPage = current.nextPage
        if (!isExistMore || nextPage == null) {
            _liveData.postValue(Resource.success(false))
            return
        }
        val newValue = try {
            val uid = sessionRepository.session.userId
            val token = sessionRepository.session.sessionId
            val request = TaskSearchRequest(
                    page = nextPage,
                    count = 20,
                    keyword = query,
                    scope = 93,
                    is_complete = TasksGetScopeType.NORMAL.value
            )
            // execute() blocks this thread; a network failure throws IOException, which the catch
            // below turns into an error Resource.
            val response = tudouService.tasksSearchSync(uid, token, 1, 2, request).execute()
            val apiResponse = ApiResponse.create(response)
            if (apiResponse is ApiSuccessResponse) {
                if (apiResponse.body.code == 0) {
                    val newItems = apiResponse.body.data.task_list.map {
                        it.toMyVO(sessionRepository)
                    }
                    if (newItems.isNotEmpty()) {
                        // combine result
                        val newTaskIds = mutableListOf<Long>()
                        // Stored ids stay first and this page's ids follow in server order without
                        // duplicate removal, so 20 stored ids plus 20 new ones give a list of 40.
                        newTaskIds.addAll(current.taskIds)
                        newTaskIds.addAll(newItems.map { it.id })
                        // This is derived from the id count after this page's ids are appended.
                        val newNextPage = PagingUtil.convertNumToPage(newTaskIds.size)
                        val result = TaskSearchResult(
                                query = query,
                                taskIds = newTaskIds,
                                totalCount = apiResponse.body.data.total_count,
                                nextPage = newNextPage
                        )
                        // One transaction keeps the merged id list and the task rows consistent;
                        // if either insert throws, endTransaction in finally runs without
                        // setTransactionSuccessful and nothing is committed.
                        try {
                            db.beginTransaction()
                            db.TaskDao().insert(result)
                            db.TaskDao().insertTasks(newItems)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        Resource.success(true)
                    } else {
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
            // Only IOException is caught; any other exception leaves run() without posting a
            // value.
            Resource.error(e.message ?: "io error", true)
        }
        _liveData.postValue(newValue)
    }
}
