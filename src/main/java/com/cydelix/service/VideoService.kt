/*
 * Bridges the SDK's video callbacks to app-level listeners, and wraps camera sharing, local
 * preview and viewing of remote streams. At construction it registers itself with the SDK video
 * manager. Stream add and remove events are fanned out to registered VideoServiceCallBack
 * listeners. View-start results go to the per-group VideoEventsObserver stored by startViewVideo.
 * The group id recorded in onVideoShareStarted is the shared state that toggleCamera and
 * stopShare(Boolean) act on, and release undoes the registration and drops all listeners.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.video.UserVideoObservable
import com.cydelix.meeting.pool.video.UserVideoObserver
import com.cydelix.meeting.pool.video.VideoEventsObserver
import com.cydelix.sdk.callback.VideoCallBack
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.sdk.manager.DeviceManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.manager.VideoManager
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.base.IVideoService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.VideoResolution
import com.cydelix.service.bean.VideoResolutionConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class VideoService: IVideoService(), VideoCallBack {
    companion object {
        const val TAG = "VideoService"
    }

    /**
     * Both methods have empty defaults, so a listener overrides only the events it needs.
     */
    interface VideoServiceCallBack {
        fun onVideoStreamAdded(streamId: Long) {}
        fun onVideoStreamRemoved(streamId: Long) {}
    }

    private val videoManager: VideoManager by lazy { TangService.getInstance().videoManager }
    private val deviceManager: DeviceManager by lazy { TangService.getInstance().deviceManager }

    /**
     * Because this is a CopyOnWriteArrayList, forEach in the dispatch methods walks a snapshot. A
     * listener may therefore add or remove callbacks while being notified without a
     * ConcurrentModificationException.
     */
    private var videoServiceCallBackList = CopyOnWriteArrayList<VideoServiceCallBack>()

    /**
     * Keyed by view group id. Entries are added by startViewVideo, removed one at a time by
     * stopViewVideo and all at once by release.
     */
    private val videoEventsObserverMap by lazy { ConcurrentHashMap<Long, VideoEventsObserver>() }

    private val userVideoObservable by lazy { UserVideoObservable() }


    /**
     * Starts at -1, is set to a positive share id by onVideoShareStarted and is reset to 0 by
     * stopShare(Boolean); both of those values fail the > 0 check there.
     */
    private var myGroupId: Long = -1L

    /**
     * Seeded from the persisted ConfigService.cameraId; the private setter means only this class
     * changes it.
     */
    override var currentCameraId: Int = ConfigService.cameraId
        private set

    /**
     * Touching videoManager here resolves the lazy delegate, so TangService.getInstance() must
     * already be usable when this object is built.
     */
    init {
        videoManager.addVideoCallBackList(this)
    }

    fun changeVideoResolution(groupId: Long, videoResolution: VideoResolution) {
        // Non-positive ids are ignored without calling the SDK.
        if (groupId > 0) {
            videoManager.changeViewResolution(groupId, videoResolution.width, videoResolution.height)
        }
    }

    override fun addVideoCallback(videoCallBack: VideoServiceCallBack) {
        // The contains check keeps one entry per listener, so each listener is notified once per
        // event.
        if (!videoServiceCallBackList.contains(videoCallBack))
            videoServiceCallBackList.add(videoCallBack)
    }

    override fun getStreamProviderId(groupId: Long): Long {
        return videoManager.getVideoSourceId(groupId)
    }

    /**
     * 开始共享本地视频时回调，记录共享流的 groupId
     * @param srcId 设备 Id
     * @param dstGroupId 共享流的 Id
     * @param result 是否成功
     */
    override fun onVideoShareStarted(srcId: String?, dstGroupId: Long, result: Boolean) {
        LogUtil.i(TAG, "onVideoShareStarted(), streamId=$dstGroupId, deviceId=$srcId, success=$result")
        // A zero or negative id leaves the earlier value in place, and a positive id is recorded
        // whatever result says.
        if (dstGroupId > 0)
            myGroupId = dstGroupId
    }

    override fun onVideoShareStopped(groupId: Long, result: Boolean) {

    }

    /**
     * 当有新视频流添加时回调，参数为: 流的 ID
     */
    override fun onVideoStreamAdded(groupId: Long) {
        LogUtil.i(TAG, "onVideoStreamAdded(), streamId=$groupId")
        videoServiceCallBackList.forEach {
            it.onVideoStreamAdded(groupId)
        }
    }

    /**
     * 当流被移除时回调(有成员停止了视频共享), 参数为: 流的 ID
     */
    override fun onVideoStreamRemoved(groupId: Long) {
        LogUtil.i(TAG, "onVideoStreamRemoved(), streamId=$groupId")
        videoServiceCallBackList.forEach {
            it.onVideoStreamRemoved(groupId)
        }
    }

    /**
     * 当启动了某个视频显示时回调时，参数:
     * groupId 添加时，返回的 Id; gRet 是否返回成功
     */
    override fun onVideoViewStarted(groupId: Long, gRet: Boolean) {
        LogUtil.i(TAG, "onVideoViewStarted, groupId:$groupId, success: $gRet")
        // Only the observer registered for this exact groupId is notified; if there is none, the
        // event is only logged.
        videoEventsObserverMap[groupId]?.onViewSuccess(groupId)
    }

    /**
     * 当修改某个视频显示分辨率结果回调，
     * groupId 目标 Id，
     * result 是否修改成功
     */
    override fun onViewResolutionChangedResult(groupId: Long, result: Boolean) {

    }

    /**
     * 查询是否被指定到硬件设备查询结果回调，
     * groupId 目标 Id，
     * result 结果
     */
    override fun onQueryVideoAssignedToHardwareResult(groupId: Long, result: Long) {

    }

    /**
     * 指定某个流给硬件设备渲染回调，
     * groupId 发送指令的目标 Id， result 结果
     */
    override fun onAssignVideoToHardwareResult(groupId: Long, result: Long) {

    }

    /**
     * 查询开启轮询的状态回调
     */
    override fun onQueryCarouselStatusResult(groupId: Long, result: Long) {

    }

    /**
     * 启动硬件设备轮询渲染结果回调
     */
    override fun onStartCarouselResult(result: Long) {

    }

    /**
     * 停止硬件设备轮询渲染结果回调
     */
    override fun onStopCarouselResult(result: Long) {

    }

    /**
     * 共享成功回调
     */
    override fun onShareSuccess(groupId: Long) {

    }

    override fun observerUserVideoEvents(observer: UserVideoObserver?) {

    }

    override fun OnVideoCommentOpened(serial1: Long, serial2: Long, channelId: Long, dstId: Long, pt: Long) {

    }

    override fun OnVideoCommentClosed(serial: Long) {

    }

    override fun removeVideoCallback(videoCallBack: VideoServiceCallBack) {
        if (videoServiceCallBackList.contains(videoCallBack))
            videoServiceCallBackList.remove(videoCallBack)
    }

    //切换摄像头
    override fun toggleCamera() {
        // Example: with count 2 and camera 1 the result is 0, with count 2 and camera 0 it is 1,
        // and with count 1 it is 0.
        val count = VideoDeviceManager.getInstance().Count()

        //获取不到摄像头
        if (count == 0L) return

        val beforeCamera = currentCameraId
        if (count <= 1L) {
            currentCameraId = 0
        } else if (beforeCamera == 1) {
            currentCameraId = 0
            ConfigService.cameraId = 0
        } else {
            // Reached with two or more cameras whenever the id is anything but 1, including 0.
            currentCameraId = 1
            ConfigService.cameraId = 1
        }

        // With only one camera, currentCameraId is reset to 0 without being saved; the preview
        // follows currentCameraId like the share below.
        deviceManager.changePreview(beforeCamera.toString(), currentCameraId.toString())
        // myGroupId is passed as it stands, so before any share has started the SDK receives -1,
        // or 0 after a stop.
        videoManager.changeShareDevice(myGroupId, currentCameraId.toString())
    }

    override fun startShare(cameraIndex: String): Boolean {
        LogUtil.i(TAG, "startShare(), camera=$currentCameraId")
        // When the camera is reported unusable, false is returned and no SDK call is made.
        if (!ConfigService.isCameraUsable()) return false
        return videoManager.startShare(cameraIndex)
    }

    override fun stopShare(groupId: Long): Boolean {
        return videoManager.stopShare(groupId)
    }

    override fun stopShare(stopPreview: Boolean): Boolean {
        LogUtil.i(TAG, "stopShare(), camera=$currentCameraId, groupId=$myGroupId")
        if (!ConfigService.isCameraUsable()) {
            return false
        }
        // Without a recorded share id there is nothing to stop, so false is returned.
        if (myGroupId > 0) {
            if (stopPreview) {
                // The preview on the current camera is stopped first, with a zero timeout.
                videoManager.stopPreview(currentCameraId.toString(), 0L)
            }
            val ret = stopShare(myGroupId)
            // Cleared whatever ret is, so a second call returns false until a new share starts.
            myGroupId = 0L
            return ret
        } else {
            return false
        }
    }


    override fun startViewVideo(instance: ViewInstance?, glSurFaceView: TangGLSurfaceView, videoEventsObserver: VideoEventsObserver?): Int {
        // Returns 0 without registering anything when either argument is null.
        if (videoEventsObserver == null || instance == null) return 0
        val groupId = instance.groupId
        val user = instance.user
        // Registered before the view or preview starts, so that onVideoViewStarted can find it.
        videoEventsObserverMap[groupId] = videoEventsObserver
        if (user.isMySelf) {
            //查看自己预览
            val ret = deviceManager.startPreview(currentCameraId.toString(), glSurFaceView)
            //未开启视频共享时开启共享
            if (!user.isVideoShare()) {
                // The Boolean result of this share call is discarded; the method returns the
                // preview result.
                videoManager.startShare(currentCameraId.toString())
            }
            return ret
        } else {
            //查看他人
            LogUtil.i(TAG, "startView(), groupId=${instance.groupId}")
            val ret = videoManager.startView(instance.groupId, glSurFaceView)
            val resolution: VideoResolutionConfig = ConfigService.currentVideoResolution
            // Box clients get the box resolution; phone, pc and every other client type get the
            // normal resolution.
            when (user.clientType) {
                GNetUser.ClientType.box -> {
                    videoManager.changeViewResolution(instance.groupId, resolution.box.width, resolution.box.height)
                }
                GNetUser.ClientType.phone, GNetUser.ClientType.pc -> {
                    videoManager.changeViewResolution(instance.groupId, resolution.normal.width, resolution.normal.height)
                }
                else -> {
                    videoManager.changeViewResolution(instance.groupId, resolution.normal.width, resolution.normal.height)
                }
            }
            return ret
        }
    }

    override fun stopViewVideo(instance: ViewInstance?) {
        if (instance == null) return
        // The observer is removed before stopping, so a later view-start callback for this group
        // is only logged.
        videoEventsObserverMap.remove(instance.groupId)
        stopView(instance)
    }

    override fun stopViewVideoNow(instance: ViewInstance?) {
        // Stops with a zero timeout, and the observer map is left unchanged.
        stopView(instance, 0L)
    }


    /**
     * The timeout applies only to remote views; the user's own preview is always stopped with 0.
     */
    private fun stopView(instance: ViewInstance?, timeout: Long = 8000L) {
        if (null == instance) return
        if (instance.isMySelf) {
            LogUtil.i(TAG, "stopPreview(), camera=$currentCameraId")
            videoManager.stopPreview(currentCameraId.toString(), 0L)
        } else {
            LogUtil.i(TAG, "stopView(), groupId=${instance.groupId}")
            videoManager.stopView(instance.groupId, timeout)
        }
    }

    override fun release() {
        // After the parent's release, local observers are cleared, then the SDK registration is
        // removed, then the listener list is emptied.
        super.release()
        videoEventsObserverMap.clear()
        userVideoObservable.deleteObservers()
        videoManager.removeVideoCallBackList(this)
        videoServiceCallBackList.clear()
    }
}
