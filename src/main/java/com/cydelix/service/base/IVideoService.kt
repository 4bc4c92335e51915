/*
 * Declares video sharing and viewing for a subclass of BaseService. Sharing is started from a
 * content string and stopped either wholesale or by stream id. Viewing binds a ViewInstance to a
 * TangGLSurfaceView and is stopped normally or immediately.
 */
package com.cydelix.service.base

import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.video.UserVideoObserver
import com.cydelix.meeting.pool.video.VideoEventsObserver
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.VideoService

abstract class IVideoService : BaseService() {
    abstract fun startShare(content: String): Boolean

    /**
     * The flush flag defaults to true, so a plain stopShare() call flushes.
     */
    abstract fun stopShare(flush: Boolean = true): Boolean

    abstract fun stopShare(id: Long): Boolean

    abstract fun onShareSuccess(id: Long)

    /**
     * Returns an Int result, while the stop methods return nothing.
     */
    abstract fun startViewVideo(
        videoInstance: ViewInstance?, videoArea: TangGLSurfaceView, videoEvent: VideoEventsObserver?
    ): Int

    abstract fun onVideoViewStarted(userid: Long, isShare: Boolean)

    abstract fun stopViewVideo(videoInstance: ViewInstance?)

    abstract fun observerUserVideoEvents(provideId: UserVideoObserver?)

    abstract val currentCameraId: Int

    abstract fun toggleCamera()

    abstract fun getStreamProviderId(userid: Long): Long
    abstract fun addVideoCallback(callback: VideoService.VideoServiceCallBack)
    abstract fun removeVideoCallback(callback: VideoService.VideoServiceCallBack)


    abstract fun stopViewVideoNow(videoInstance: ViewInstance?)

}
