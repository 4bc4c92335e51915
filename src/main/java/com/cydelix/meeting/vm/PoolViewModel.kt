/*
 * Connects the stream service's media pool to UI observers. After bindServiceWithView registers
 * this model and gives the container the stream and pool-sync services, onMediaListChanged
 * republishes each page and an old/new count as LiveData. Resolution changes from ConfigService
 * are republished the same way. onCleared removes both registrations that binding made.
 */
package com.cydelix.meeting.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.MediaCountChange
import com.cydelix.meeting.pool.MediaListChangeObserver
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.PoolLayoutType
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.service.ConfigService
import com.cydelix.service.PoolSyncService
import com.cydelix.service.ServiceManager
import com.cydelix.service.StreamService
import com.cydelix.service.bean.VideoDisplay
import com.cydelix.service.bean.VideoResolutionConfig

class PoolViewModel: BaseViewModel(), MediaListChangeObserver {
  companion object {
    const val TAG = "PoolViewModel"
  }
  val mediaViewListLiveData by lazy { MutableLiveData<ViewPage>() }
  val mediaCountLiveData by lazy { MutableLiveData<MediaCountChange>() }
  val videoConfigChangeLiveData by lazy { MutableLiveData<VideoResolutionConfig>() }
  /**
   * Same lookup-or-create pattern as the provider objects, so this StreamService is the instance
   * shared through ServiceManager.
   */
  private val streamService: StreamService by lazy {
    if (ServiceManager.serviceMap[StreamService::class.java] == null) {
      ServiceManager.serviceMap[StreamService::class.java] = StreamService::class.java.newInstance()
    }
    ServiceManager.serviceMap[StreamService::class.java] as StreamService
  }
  private val poolSyncService: PoolSyncService by lazy {
    if (ServiceManager.serviceMap[PoolSyncService::class.java] == null) {
      ServiceManager.serviceMap[PoolSyncService::class.java] = PoolSyncService::class.java.newInstance()
    }
    ServiceManager.serviceMap[PoolSyncService::class.java] as PoolSyncService
  }

  fun containsShare(): Boolean {
    return streamService.hasShareInstance()
  }

  fun isLastPage() = streamService.isLastPage()


  fun canLoadNextPage(): Boolean {
    return streamService.canLoadNextPage()
  }

  fun fetchPrevPage() {
    streamService.fetchPrevPage()
  }

  fun fetchNextPage() {
    streamService.fetchNextPage()
  }

  /**
   * 绑定 PoolContainer
   */
  fun bindServiceWithView(container: PoolContainer?) {
    LogUtil.i(TAG, "bindServiceWithView()")
    // Registration comes before initPoolModel, so any list change reported during initialization
    // already reaches this observer.
    streamService.observerMediaListChange(this)
    // With a null container, observers and initialization still happen; only the hand-off of the
    // two services is skipped.
    container?.apply {
      setStreamService(streamService)
      setPoolSyncService(poolSyncService)
    }
    streamService.initPoolModel()

    ConfigService.addVideoConfigChangeCallback(videoConfigChangeCallback)
  }

  private val videoConfigChangeCallback = object : ConfigService.VideoConfigChangeCallback {
    override fun onVideoDisplayChanged(videoDisplay: VideoDisplay) {
      super.onVideoDisplayChanged(videoDisplay)

    }

    override fun onVideoResolutionChanged(videoResolution: VideoResolutionConfig) {
      // Assigning value directly requires the main thread, so this callback must be fired there.
      videoConfigChangeLiveData.value = videoResolution
    }
  }

  override fun onCleared() {
    Log.i(TAG, "onCleared")
    streamService.unObserverMediaListChange(this)
    ConfigService.removeVideoConfigChangeCallback(videoConfigChangeCallback)
  }

  /**
   * 数据回调
   */
  override fun onMediaListChanged(page: ViewPage?, newSize: Int) {
    mediaViewListLiveData.value = page
    val countChange = MediaCountChange().apply {
      // oldSize is the previous update's newSize, or 0 on the first update; counts 4 then 6
      // publish 0→4 and then 4→6.
      oldSize = mediaCountLiveData.value?.newSize?: 0
      this.newSize = newSize
    }
    mediaCountLiveData.value = countChange
    // The flag is true only for a non-null page with the LIST_4 layout; a null page passes false.
    ConfigService.onMediaCountChanged(newSize, page?.layout == PoolLayoutType.LIST_4)
  }
}
