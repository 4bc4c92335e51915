package com.sellelor.tudousdk.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskTrackBean
import com.sellelor.tudousdk.api.TaskTrackGetRequest
import com.sellelor.tudousdk.api.TaskTrackReportBean
import com.sellelor.tudousdk.api.TaskTrackService
import com.sellelor.tudousdk.api.TaskTrackShareRequest
import com.sellelor.tudousdk.api.TaskTrackUnreadBean
import com.sellelor.tudousdk.api.TaskTrackUnreadClearRequest
import com.sellelor.tudousdk.api.TaskTracksGetRequest
import com.sellelor.tudousdk.db.TaskTrackDao
import com.sellelor.tudousdk.db.TaskTrackDb
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackReport
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType
import com.sellelor.tudousdk.vo.TaskTrackUnread
import com.sellelor.tudouservice.bean.BaseResource
import java.io.IOException

/**
 * 任务跟踪: the user's task tracks, their unread reports and the reports of one track, from TaskTrackDb and the
 * tracks server.
 */
class TaskTrackRepository(
    private val context: Context,
    private val appExecutors: AppExecutors,
    private val db: TaskTrackDb,
    private val dao: TaskTrackDao,
    private val service: TaskTrackService,
    private val sessionRepository: SessionRepository
) {
    fun isMyself(userId: Long) = sessionRepository.isMe(userId)

    /** The first page of tracks from the server, the stored ones shown meanwhile. */
    fun loadTaskTracks(): LiveData<Resource<List<TaskTrack>>> {
        return object : NetworkBoundResourceBaseResponse<List<TaskTrack>, List<TaskTrackBean>>(appExecutors) {
            override fun saveCallResult(item: List<TaskTrackBean>) {
                db.runInTransaction {
                    // Tracks gone from the server are dropped; the unread flag stays with the local row.
                    val local = dao.loadTaskTracksSync().associateBy { it.trackId }
                    val server = item.map { toVO(it) }
                    dao.deleteTaskTracks(local.values.filter { old -> server.none { it.trackId == old.trackId } })
                    dao.insertTaskTracks(server.map { it.copy(unread = local[it.trackId]?.unread ?: it.unread) })
                }
            }

            override fun loadFromDb() = dao.loadTaskTracks()

            override fun createCall() = service.taskTracksGet(sessionRepository.session.userId,
                    sessionRepository.session.sessionId, 1, 2, TaskTracksGetRequest(PAGE_SIZE, null))
        }.asLiveData()
    }

    /** The next page of tracks after lastOrderNum. */
    fun loadTaskTracksNextPage(lastOrderNum: Long): LiveData<Resource<Boolean>> {
        val call = service.taskTracksGetSync(sessionRepository.session.userId, sessionRepository.session.sessionId,
                1, 2, TaskTracksGetRequest(PAGE_SIZE, lastOrderNum))
        val task = FetchTaskTrackNextPageTask(call, db)
        appExecutors.networkIO().execute(task)
        return task.liveData
    }

    fun loadTaskTrack(trackId: Long): LiveData<Resource<TaskTrack>> {
        return object : NetworkBoundResourceBaseResponse<TaskTrack, TaskTrackBean>(appExecutors) {
            override fun saveCallResult(item: TaskTrackBean) {
                db.runInTransaction {
                    val local = dao.loadTaskTrackSync(item.track_id)
                    dao.insertTaskTrack(toVO(item).let { if (local != null) it.copy(unread = local.unread) else it })
                }
            }

            override fun loadFromDb() = dao.loadTaskTrack(trackId)

            override fun createCall() = service.taskTrackGet(sessionRepository.session.userId,
                    sessionRepository.session.sessionId, 1, 2, TaskTrackGetRequest(trackId))
        }.asLiveData()
    }

    /** Stores which tracks have unread reports. */
    fun loadTaskTrackUnread(): LiveData<Resource<Unit>> {
        return object : NetworkOperation<Unit, TaskTrackUnreadBean>(appExecutors) {
            override fun saveCallResult(item: TaskTrackUnreadBean) {
                db.runInTransaction {
                    dao.deleteAllTaskTrackUnread()
                    dao.insertTaskTrackUnreads(item.user_tracks.map { TaskTrackUnread(it.track_id, it.un_read) })
                    val unread = item.user_tracks.associate { it.track_id to it.un_read }
                    dao.updateTaskTracks(dao.loadTaskTracksSync().map { it.copy(unread = unread[it.trackId] ?: 0) })
                }
            }

            override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskTrackUnreadBean>>> =
                    service.taskTrackUnreadGet(sessionRepository.session.userId, sessionRepository.session.sessionId, 1, 2)
        }.asLiveData()
    }

    /** Marks a track's reports read, here and on the server. */
    fun clearTrackUnread(trackId: Long) {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                dao.loadTaskTrackSync(trackId)?.let { dao.updateTaskTrack(it.copy(unread = 0)) }
                dao.insertTaskTrackUnread(TaskTrackUnread(trackId, 0))
            }
            appExecutors.networkIO().execute {
                try {
                    service.taskTrackUnreadClear(sessionRepository.session.userId, sessionRepository.session.sessionId,
                            1, 2, TaskTrackUnreadClearRequest(trackId)).execute()
                } catch (e: Exception) {
                    // the server keeps it unread until the next clear
                }
            }
        }
    }

    /** Shares a track with a user (on the caller's thread). */
    fun shareTrackSync(trackId: Long, userId: Long): BaseResource<Unit> {
        return try {
            val response = service.taskTrackShare(sessionRepository.session.userId, sessionRepository.session.sessionId,
                    1, 2, TaskTrackShareRequest(trackId, arrayOf(userId))).execute()
            val body = response.body()
            if (body != null && body.code == 0) BaseResource.success(Unit) else BaseResource.error((body?.code ?: response.code()).toString(), null)
        } catch (e: IOException) {
            BaseResource.error(e.message ?: "unknown error", null)
        }
    }

    /** Whether the track's reports were all seen (from the stored unread state). */
    fun loadTaskTrackSync(trackId: Long): BaseResource<Boolean> {
        val unread = dao.loadTaskTrackUnreadSync(trackId)
        return BaseResource.success(unread == null || unread.unread == 0)
    }

    /** How many tracks have unread reports, from the server. */
    fun loadTaskTrackUnreadSync(): BaseResource<Int> {
        return try {
            val body = service.taskTrackUnreadGetSync(sessionRepository.session.userId, sessionRepository.session.sessionId, 1, 2)
                    .execute().body()
            if (body != null && body.code == 0) BaseResource.success(body.data.un_read) else BaseResource.error(body?.code.toString(), null)
        } catch (e: IOException) {
            BaseResource.error(e.message ?: "unknown error", null)
        }
    }

    /** The reports of one track, page by page. */
    fun loadTaskTrackReportsPaging(trackId: Long, pageSize: Int, isTimeTrack: Boolean): Listing<TaskTrackReport> {
        val factory = SubReportDataSourceFactory(sessionRepository, service, trackId, appExecutors.networkIO(), isTimeTrack)
        val config = PagedList.Config.Builder().setPageSize(pageSize).setInitialLoadSizeHint(pageSize).setEnablePlaceholders(false).build()
        val pagedList = LivePagedListBuilder(factory, config).setFetchExecutor(appExecutors.networkIO()).build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(factory.sourceLiveData) { it.networkState },
            refreshState = Transformations.switchMap(factory.sourceLiveData) { it.initialLoad },
            refresh = { factory.sourceLiveData.value?.invalidate() },
            retry = { factory.sourceLiveData.value?.invalidate() }
        )
    }

    companion object {
        private const val PAGE_SIZE = 20

        @Volatile
        private var instance: TaskTrackRepository? = null

        fun getInstance(
            context: Context,
            appExecutors: AppExecutors,
            db: TaskTrackDb,
            dao: TaskTrackDao,
            service: TaskTrackService,
            sessionRepository: SessionRepository
        ) = instance ?: synchronized(this) {
            instance ?: TaskTrackRepository(context, appExecutors, db, dao, service, sessionRepository).also { instance = it }
        }

        fun toVO(bean: TaskTrackBean) = TaskTrack(
            trackId = bean.track_id, trackName = bean.track_name, createUser = bean.create_user,
            trackType = bean.track_type, timeRange = bean.time_range, pushType = bean.push_type,
            pushWeek = bean.push_week, pushMonth = bean.push_month, taskStatus = bean.task_status,
            createTime = bean.create_time, updateTime = bean.update_time, orderNum = bean.order_num, unread = 0
        )

        fun toVO(bean: TaskTrackReportBean) = TaskTrackReport(
            trackId = bean.track_id, starTime = bean.start_time, endTime = bean.end_time, orderNum = bean.order_num,
            executorList = bean.report.map { executor ->
                ReportExecutor(executor.user_id, executor.tasks.map { task ->
                    ReportTask(task.user_id, task.task_id, task.task_name, task.is_complete, task.complete_time,
                            TaskStatusType.values().getOrElse(task.task_status) { TaskStatusType.GOING })
                })
            }
        )
    }
}
