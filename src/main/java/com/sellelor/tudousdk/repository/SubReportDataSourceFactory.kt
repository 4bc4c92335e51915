/*
 * Creates item-keyed paging sources for one track's sub reports and publishes each new source
 * through sourceLiveData, so observers can reach the current source.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.sellelor.tudousdk.api.TaskTrackService
import com.sellelor.tudousdk.vo.TaskTrackReport

import java.util.concurrent.Executor

class SubReportDataSourceFactory(
    private val sessionRepository: SessionRepository,
    private val service: TaskTrackService,
    private val trackId: Long,
    private val retryExecutor: Executor,
    private val isTimeTrack: Boolean
) : DataSource.Factory<Long, TaskTrackReport>() {

    val sourceLiveData = MutableLiveData<ItemKeyedReportDataSource>()

    override fun create(): DataSource<Long, TaskTrackReport> {
        val source = ItemKeyedReportDataSource(sessionRepository, service, trackId, retryExecutor, isTimeTrack)
        // postValue lets create run off the main thread; observers receive the source on the main
        // thread.
        sourceLiveData.postValue(source)
        return source
    }
}
