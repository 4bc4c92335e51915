/*
 * Turns meeting SDK events about video, desktop and whiteboard streams, and about users, into
 * ViewInstance changes on one active pool mode that the UI pages through. The init block registers
 * callbacks on the video, desktop, whiteboard, user, user-extension, meeting and config services.
 * Each event becomes an addMedia, removeMedia, changeMediaPosition or refresh call on poolMode.
 * resetPoolModeStatus picks which IPoolMode class is live by walking poolStatusList in priority
 * order, creates it by reflection and loads users and streams through viewInstanceInitializer in a
 * coroutine. Page updates come back through mediaListUpdateHandler and go out to registered
 * observers. userVideoMap, which maps user id to video stream id, is shared by most handlers, and
 * release() undoes the registrations.
 */
package com.cydelix.service

import android.util.Log
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.DefaultPoolMode
import com.cydelix.meeting.pool.IPoolMode
import com.cydelix.meeting.pool.MediaListChangeObservable
import com.cydelix.meeting.pool.MediaListChangeObserver
import com.cydelix.meeting.pool.MediaListUpdateHandler
import com.cydelix.meeting.pool.MeetingBarListener
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewInstanceInitializer
import com.cydelix.meeting.pool.ViewInstancePriority
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.meeting.pool.data.DataPoolMode
import com.cydelix.meeting.pool.live.LivePoolMode
import com.cydelix.meeting.pool.overall.OverallViewPoolMode2
import com.cydelix.meeting.pool.status.DataPoolStatus
import com.cydelix.meeting.pool.status.DefaultPoolStatus
import com.cydelix.meeting.pool.status.LivePoolStatus
import com.cydelix.meeting.pool.status.OverallViewPoolStatus
import com.cydelix.meeting.pool.status.PoolStatus
import com.cydelix.meeting.pool.status.SyncPoolStatus
import com.cydelix.meeting.pool.status.VideoSignPoolStatus
import com.cydelix.meeting.pool.sync.SyncPoolMode
import com.cydelix.meeting.pool.videosign.VideoSignEventsCallback
import com.cydelix.meeting.pool.videosign.VideoSignManager
import com.cydelix.message.CustomMessageService
import com.cydelix.sdk.manager.StreamManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sensor.OrientationListener
import com.cydelix.sensor.OrientationSensor
import com.cydelix.service.base.IUserExtService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.Info
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.Pin
import com.cydelix.service.bean.Sender
import com.cydelix.service.bean.Stream
import com.cydelix.service.bean.SyncMode
import com.cydelix.service.bean.SyncModel
import com.cydelix.service.bean.Top
import com.cydelix.service.bean.UserListReq
import com.cydelix.service.bean.VideoResolutionConfig
import com.cydelix.service.util.VoiceInspire
import com.tang.meetingsdk.IQSStream
import com.tang.meetingsdk.QSStreamType
import com.tang.meetingsdk.bean.MeetingStatus
import com.tang.meetingsdk.bean.StreamInfo
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Pool modes only reach observers after initPoolModel (or another status change) runs
 * resetPoolModeStatus; until then poolMode is null and each poolMode?. call does nothing. The
 * unqualified launch calls below need this class to be a CoroutineScope, which it gets through its
 * supertype. onSingleTap comes from PoolContainer.SingleTapListener and hands the tap to the
 * current mode's switchView.
 */
class StreamService : PoolServiceDelegate(), PoolContainer.SingleTapListener {

    companion object {
        const val TAG = "StreamService"
    }

    /**
     * These services are resolved lazily. The init block itself touches videoService,
     * desktopService, userService, whiteboardService, meetingService, userExtService and (through
     * initUserVideoMap) streamManager, so all of these resolve while the object is being built.
     */
    private val streamManager: StreamManager by lazy(StreamServiceStreamManager2)
    val userService: UserService by lazy(StreamServiceUserService2)
    private val userExtService: UserExtService by lazy(StreamServiceUserExtService2)
    val desktopService: DesktopService by lazy(StreamServiceDesktopService2)
    val deviceService: DeviceService by lazy(StreamServiceDeviceService2)
    val videoService: VideoService by lazy(StreamServiceVideoService2)
    val whiteboardService: WhiteboardService by lazy(StreamServiceWhiteboardService2)
    private val meetingService: MeetingService by lazy(StreamServiceMeetingService2)
    /**
     * Iterated by updateMeetingBarVisible and cleared by release.
     */
    private val meetingBarListeners: ArrayList<MeetingBarListener> by lazy { ArrayList<MeetingBarListener>() }

    /**
     * Each status object gets this service, and these exact instances are the keys of
     * poolStatusClassMap and the entries of poolStatusList. They must not be swapped for new
     * objects after init, or the lookups in resetPoolModeStatus stop matching.
     */
    private val videoSignPoolStatus = VideoSignPoolStatus(this)
    private val defaultPoolStatus = DefaultPoolStatus(this)
    private val dataPoolStatus = DataPoolStatus(this)
    private val overallViewPoolStatus = OverallViewPoolStatus(this)
    private val syncPoolStatus = SyncPoolStatus(this)
    private val livePoolStatus = LivePoolStatus(this)
    /**
     * Order matters: resetPoolModeStatus takes the first active status in this list. In cloud
     * meetings the order is data, then live. Otherwise it is sync, overall view, data, then
     * default.
     */
    private val poolStatusList: MutableList<PoolStatus>
    /**
     * Mode classes are created with Class.newInstance, so each mapped class needs an accessible
     * no-argument constructor. A status with no entry here is skipped during selection.
     */
    private val poolStatusClassMap: MutableMap<PoolStatus, Class<out IPoolMode>>
    /**
     * Maps user id to that user's video stream id, which the view instances use as the group id.
     * It is seeded by initUserVideoMap, set on each added video stream and cleared on stream or
     * user removal. A user with a second stream keeps only the latest id. Because it is a
     * ConcurrentHashMap, null keys and values are not accepted.
     */
    private val userVideoMap: ConcurrentHashMap<Long, Long> by lazy { ConcurrentHashMap<Long, Long>() }

    private var videoSignEventsCallback: VideoSignEventsCallback? = null
    /**
     * The status last chosen by resetPoolModeStatus. It keeps its old value if no status in the
     * list is active. onStreamAdd and notifyMediaListChanged read it to detect a forced data pool.
     */
    private var activePoolStatus: PoolStatus? = null
    private val mediaListChangeObservable by lazy { MediaListChangeObservable() }
    /**
     * The last page pushed by the pool mode. It stays null until the first update, so
     * getShareType, changeVideoResolution and resetPoolModeStatus's same-mode branch do nothing
     * before then.
     */
    private var currentViewPage: ViewPage? = null
    /**
     * Set when the meeting disconnects. The next onMeetingReadyChanged(true) then reloads the pool
     * from the stream manager.
     */
    private var needRefresh = false

    /**
     * Built once in init. It holds the user and stream data the pool modes load in initList and
     * refresh, keeps per-user records such as isShare, and supplies the sequence number used in
     * every ViewInstancePriority built here.
     */
    private lateinit var viewInstanceInitializer: ViewInstanceInitializer

    /**
     * Replaced only inside resetPoolModeStatus and nulled by release. Because it is a mutable
     * property, the code checks its type with is and then calls through poolMode?.apply, since
     * Kotlin cannot smart-cast it.
     */
    private var poolMode: IPoolMode? = null
    /**
     * Last orientation reported by the sensor, starting at 0. changeCameraOrientation(-1) falls
     * back to it.
     */
    private var currentOrientation: Int = 0

    /**
     * Changed only through updateMeetingBarVisible, which also notifies meetingBarListeners.
     */
    var isBarVisible = true
        private set

    private val orientationSensor = OrientationSensor()
    /**
     * The orientation is stored before rotating, so a later toggleCamera, which passes -1, rotates
     * to this same value.
     */
    private val orientationListener = object : OrientationListener {
        override fun onOrientationChanged(orientation: Int) {
            currentOrientation = orientation
            changeCameraOrientation(orientation)
        }
    }

    /**
     * An added whiteboard stream does not create a view here; the view is added when
     * onWhiteboardShareStarted arrives. Removal does tear the view down. Both paths resend the
     * pool sync message while a forced data pool is showing in a locally run live meeting.
     */
    private val whiteboardCallBack = object : WhiteboardService.WhiteboardCallBack {
        override fun onWhiteboardStreamAdded(streamId: Long) {
            LogUtil.i(TAG, "onWhiteboardStreamAdded--->streamId=" + streamId)
            // All of these must hold before a sync is sent: a live meeting run locally,
            // DataPoolMode as the current mode, and the data status forced active.
            // sendPoolSyncMessage then builds the data-pool payload itself.
            if (ConfigService.isLive() && meetingService.isLiveLocal()) {
                if (poolMode is DataPoolMode) {
                    if (dataPoolStatus.isForceActive) {
                        sendPoolSyncMessage()
                    }
                }
            }
        }

        override fun onWhiteboardStreamRemoved(streamId: Long) {
            LogUtil.i(TAG, "onWhiteboardStreamRemoved--->streamId=" + streamId)
            // The view is removed only when the SDK still has info for the stream. The sync check
            // below runs either way.
            val streamInfo = streamManager.getStreamInfo(QSStreamType.whiteboard, streamId)
            if (streamInfo != null) {
                onStreamRemove(streamInfo.GetStreamType(), streamId, streamInfo.GetSourceId())
            }
            if (ConfigService.isLive() && meetingService.isLiveLocal()) {
                if (poolMode is DataPoolMode) {
                    if (dataPoolStatus.isForceActive) {
                        sendPoolSyncMessage()
                    }
                }
            }
        }

        override fun onWhiteboardShareStarted(streamId: Long, operatorId: Long, shareId: Long, sourceId: Long) {
            LogUtil.i(TAG, "onWhiteboardShareStarted--->streamId=" + streamId + "\t\toperatorId=" + operatorId)
            // getStreamInfo may return null here; onStreamAdd ignores a null stream.
            val streamInfo = streamManager.getStreamInfo(QSStreamType.whiteboard, streamId)
            onStreamAdd(streamInfo)
        }

        override fun onWhiteboardShareStopped(streamId: Long) {
            LogUtil.i(TAG, "onWhiteboardShareStopped--->streamId=" + streamId)
        }

        // This override and the ones down to onUpdateLaserPointer only forward to the interface's
        // default methods; drawing and page events do not touch the pool.
        override fun onAddFigure(streamId: Long, shapeInfo: String) {
            super.onAddFigure(streamId, shapeInfo)
        }

        override fun onClear(streamId: Long, shapeInfo: String) {
            super.onClear(streamId, shapeInfo)
        }

        override fun onCommentStarted(streamId: Long, commentId: Long) {
            super.onCommentStarted(streamId, commentId)
        }

        override fun onDelFigure(streamId: Long, shapeInfo: String) {
            super.onDelFigure(streamId, shapeInfo)
        }

        override fun onDeleteLaserPointer(streamId: Long, pointerId: Long) {
            super.onDeleteLaserPointer(streamId, pointerId)
        }

        override fun onResize(streamId: Long, width: Int, height: Int, pageId: Int) {
            super.onResize(streamId, width, height, pageId)
        }

        override fun onTurnToPage(streamId: Long, pageId: Long, operatorId: Long, page: Int) {
            super.onTurnToPage(streamId, pageId, operatorId, page)
        }

        override fun onUpdateLaserPointer(streamId: Long, sourceId: Long, data: String) {
            super.onUpdateLaserPointer(streamId, sourceId, data)
        }

        override fun onWhiteboardShapeInfoUpdated(streamId: Long, operatorId: Long, shapeNumber: Int, shapeId: Long, strShapeInfo: String?) {
            // Only the length of the shape data is logged, or the text null when there is none.
            LogUtil.i(TAG, "onWhiteboardShapeInfoUpdated--->strShapeInfo length=" + if (strShapeInfo != null) strShapeInfo.length else "null")
        }


    }
    private val desktopServiceCallBack = object : DesktopService.DesktopServiceCallBack {

        override fun onDesktopStreamAdded(streamId: Long) {
            LogUtil.i(TAG, "onDesktopStreamAdded--->streamId=" + streamId)
            // Stream ids of zero or below are ignored.
            if (streamId > 0) {
                val streamInfo = streamManager.getStreamInfo(QSStreamType.desktop, streamId)
                val uid = streamInfo.GetSourceId()
                // For your own share, a null poolMode makes acceptSelfDesktop() evaluate to null,
                // and null != true is true. So the self-share branch runs both when no mode exists
                // and when the mode returns false. In that branch only the share flag is set and
                // no desktop view is added.
                if (uid == userService.myUid) {
                    // 自己的共享
                    if (poolMode?.acceptSelfDesktop() != true) {
                        notifyUserShareChanged(streamInfo.GetSourceId(), true)
                        if (ConfigService.isLive() && meetingService.isLiveLocal()) {
                            if (poolMode is DataPoolMode) {
                                if (dataPoolStatus.isForceActive) {
                                    sendPoolSyncMessage()
                                }
                            }
                        }
                        return
                    }
                }
                // Reached for other users' shares, and for your own share when the mode accepts
                // it. onStreamAdd adds the desktop view and marks the sharer.
                onStreamAdd(streamInfo)
            }
        }


        override fun onDesktopStreamRemoved(streamId: Long) {
            LogUtil.i(TAG, "onDesktopStreamRemoved--->streamId=" + streamId)
            if (streamId > 0) {
                // Any Throwable from the lookup or the removal is logged and swallowed. This lets
                // the whiteboard re-add below still run.
                try {
                    val streamInfo = streamManager.getStreamInfo(QSStreamType.desktop, streamId)
                    onStreamRemove(streamInfo.GetStreamType(), streamInfo.GetStreamId(), streamInfo.GetSourceId())

                    if (ConfigService.isLive() && meetingService.isLiveLocal()) {
                        if (poolMode is DataPoolMode) {
                            if (dataPoolStatus.isForceActive) {
                                sendPoolSyncMessage()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtil.e("---->", e.stackTrace.toString())
                }

                // Once a desktop share ends, a whiteboard that is still open is added back to the
                // pool. Only stream ids above zero are used.
                val hasShare = whiteboardService.hasWhiteboard()
                if (hasShare) {
                    val whiteboardStream = whiteboardService.getWhiteboardStream()
                    val wbStreamId = whiteboardStream?.getStreamId()
                    if (wbStreamId != null && wbStreamId > 0) {
                        LogUtil.i(TAG, "has whiteboard, add stream, id=" + wbStreamId)
                        val wbStreamInfo = streamManager.getStreamInfo(QSStreamType.whiteboard, wbStreamId)
                        onStreamAdd(wbStreamInfo)
                    }
                }
            }
        }


        // These overrides, through onDesktopShareStopped, only forward to the interface defaults.
        // Start and stop of a desktop share are handled by the stream added and removed events
        // above.
        override fun onDesktopCommentOpened(streamId: Long, commentId: Long, drawStreamId: Long, operatorId: Long, sourceId: Long) {
            super.onDesktopCommentOpened(streamId, commentId, drawStreamId, operatorId, sourceId)
        }

        override fun onDesktopCommentClosed(drawStreamId: Long) {
            super.onDesktopCommentClosed(drawStreamId)
        }

        override fun onRobShareStatus(drawStreamId: Long) {
            super.onRobShareStatus(drawStreamId)
        }

        override fun onAddFigure(streamId: Long, shapeInfo: String) {
            super.onAddFigure(streamId, shapeInfo)
        }

        override fun onClear(streamId: Long, shapeInfo: String) {
            super.onClear(streamId, shapeInfo)
        }

        override fun onDelFigure(streamId: Long, shapeInfo: String) {
            super.onDelFigure(streamId, shapeInfo)
        }

        override fun onDeleteLaserPointer(streamId: Long, pointerId: Long) {
            super.onDeleteLaserPointer(streamId, pointerId)
        }

        override fun onTurnToPage(streamId: Long, pageId: Long, operatorId: Long, page: Int) {
            super.onTurnToPage(streamId, pageId, operatorId, page)
        }

        override fun onUpdateLaserPointer(streamId: Long, sourceId: Long, data: String) {
            super.onUpdateLaserPointer(streamId, sourceId, data)
        }

        override fun onDesktopShareStarted(streamId: Long, operatorId: Long, sourceId: Long) {
            super.onDesktopShareStarted(streamId, operatorId, sourceId)
        }

        override fun onDesktopShareStopped(streamId: Long) {
            super.onDesktopShareStopped(streamId)
        }
    }

    private val videoServiceCallBack = object : VideoService.VideoServiceCallBack {

        override fun onVideoStreamAdded(streamId: Long) {
            LogUtil.i(TAG, "onVideoStreamAdded--->streamId=" + streamId)
            if (streamId > 0) {
                val streamInfo = streamManager.getStreamInfo(QSStreamType.video, streamId)
                val userId = streamInfo.GetSourceId()
                // Recorded before the view is added. Later speaker, host, front and removal
                // handlers read this map to rebuild the user's video instance. A second stream
                // from the same user overwrites the earlier id.
                userVideoMap[userId] = streamInfo.GetStreamId()
                onStreamAdd(streamInfo)

            }
        }

        override fun onVideoStreamRemoved(streamId: Long) {
            LogUtil.i(TAG, "onVideoStreamRemoved--->streamId=" + streamId)
            if (streamId > 0) {
                try {
                    val streamInfo = streamManager.getStreamInfo(QSStreamType.video, streamId)
                    val userId = streamInfo.GetSourceId()
                    // The entry is removed by source user, whatever stream id it currently holds.
                    // It is removed before onStreamRemove.
                    userVideoMap.remove(userId)
                    onStreamRemove(streamInfo.GetStreamType(), streamInfo.GetStreamId(), streamInfo.GetSourceId())
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtil.e("---->", e.stackTrace.toString())
                }
            }
        }
    }

    /**
     * Registered on every newly created pool mode. The page is stored first so that readers of
     * currentViewPage see it during the notification.
     */
    private val mediaListUpdateHandler = object : MediaListUpdateHandler {
        override fun onMediaListChanged(page: ViewPage) {
            currentViewPage = page
            notifyMediaListChanged(page)
        }

    }

    private val userServiceCallBack = object : UserService.UserServiceCallBack {

        override fun onUsersAdded(users: List<GNetUser>) {
            // MCU equipment entries are dropped before any view handling.
            val notWbUser = ArrayList<GNetUser>()
            users.forEach {
                if (!it.isMcuEquipment) {
                    notWbUser.add(it)
                }
            }

            // In meeting-max mode the host registers every added user. Other attendees register
            // only users holding the master or main-speaker role. Unlike getUserList, your own
            // entry is not let through here unless you hold one of those roles.
            if (ConfigService.isMeetingMax()) {
                // 超标模式下，参会人需要特殊处理，普通参会人只能看到组织者和主讲人
                val isMaster: Boolean = TangService.getInstance().isMaster

                if (isMaster) {
                    // 主持人可以看到所有参会人
                    notWbUser.forEach {
                        viewInstanceInitializer.onUserAdded(it)
                        // Only OverallViewPoolMode2 gets a voice instance added by hand. Other
                        // modes get only the initializer update.
                        if (poolMode is OverallViewPoolMode2) {
                            poolMode?.apply {
                                val voiceViewInstance = ViewInstance.newVoiceViewInstance(it)
                                addViewInstanceManual(voiceViewInstance)
                            }
                        }
                    }
                } else {
                    // 普通参会人只能看到组织者或者主讲人
                    notWbUser.forEach {
                        if (it.isRoleMaster || it.isRoleMainSpeaker) {
                            viewInstanceInitializer.onUserAdded(it)
                            if (poolMode is OverallViewPoolMode2) {
                                poolMode?.apply {
                                    val voiceViewInstance = ViewInstance.newVoiceViewInstance(it)
                                    addViewInstanceManual(voiceViewInstance)
                                }
                            }
                        }
                    }
                }
            } else {
                notWbUser.forEach {
                    viewInstanceInitializer.onUserAdded(it)
                    if (poolMode is OverallViewPoolMode2) {
                        poolMode?.apply {
                            val voiceViewInstance = ViewInstance.newVoiceViewInstance(it)
                            addViewInstanceManual(voiceViewInstance)
                        }
                    }
                }
            }
        }

        override fun onUsersRemoved(users: List<GNetUser>) {
            val notWbUser = ArrayList<GNetUser>()
            users.forEach {
                if (!it.isMcuEquipment) {
                    notWbUser.add(it)
                }
            }

            val finalUsers = notWbUser.toList()
            // The removed users are dropped from VoiceInspire so they are no longer tracked for
            // speaking.
            VoiceInspire.removeUser(finalUsers)
            // Declared outside the loop and never reset. Once any removed user had a video entry,
            // each later user in the same batch also gets an overall-view removal.
            var isVideoShare = false
            finalUsers.forEach {
                viewInstanceInitializer.onUserRemoved(it)
                // Removing the entry both clears the map and gives back the user's video stream
                // id, which is used as the group id below.
                val groupId = userVideoMap.remove(it.userId)
                val instance: ViewInstance
                // Default and Live modes hold a video instance for a user with a stream and an
                // overall instance otherwise; every other mode holds voice instances. Example:
                // user 42 mapped to stream 7 in DefaultPoolMode leads to a removal of video
                // instance (42, 7) and then of the overall instance for 42.
                if (poolMode is DefaultPoolMode || poolMode is LivePoolMode) {
                    if (groupId == null) {
                        instance = ViewInstance.newOverAllViewInstance(it)
                    } else {
                        instance = ViewInstance.newVideoInstance(it, groupId)
                        isVideoShare = true
                    }
                } else {
                    instance = ViewInstance.newVoiceViewInstance(it)
                }

                poolMode?.apply {
                    removeMedia(instance)
                }

                if (isVideoShare) {
                    poolMode?.apply {
                        val overAllViewInstance = ViewInstance.newOverAllViewInstance(it)
                        removeMedia(overAllViewInstance)
                    }
                }
            }
        }

        override fun onUserTagChanged(dbAddr: String?, users: GNetUser) {
            super.onUserTagChanged(dbAddr, users)
        }

        override fun onUserCameraError(user: GNetUser) {

            // The priority is rebuilt from the user's topIndex and the initializer's sequence, the
            // same ordering data every instance built in this class carries. The pool is then
            // asked to reposition the user's overall-view instance, with no old instance given.
            val priority = ViewInstancePriority()
            priority.topIndex = user.topIndex
            priority.sequence = viewInstanceInitializer.sequence(user.userId)
            val overAllViewInstance = ViewInstance.newOverAllViewInstance(user, priority)
            poolMode?.apply {
                changeMediaPosition(null, overAllViewInstance)
            }
        }


        override fun onUserSyncListChanged(users: UserListReq) {
            super.onUserSyncListChanged(users)
        }

        override fun onUserSpeakingChanged(user: GNetUser) {
            // VoiceInspire collects speaking changes and reports back through
            // voiceInspireCallBack, which adds voice instances.
            VoiceInspire.setSpeakingChangeUser(user)
        }

        override fun onJointHostChanged(user: GNetUser, isJointHost: Boolean) {
            LogUtil.i(TAG, "onJointHostChanged, isJointHost: " + isJointHost + ", user: " + user)
            // Only users sharing video are repositioned. A user with no map entry gets group id 0.
            if (user.isVideoShare()) {
                val groupId = userVideoMap[user.userId]

                val priority = ViewInstancePriority()
                priority.topIndex = user.topIndex
                priority.sequence = viewInstanceInitializer.sequence(user.userId)
                val videoInstance = ViewInstance.newVideoInstance(user, groupId ?: 0, priority)
                poolMode?.apply {
                    changeMediaPosition(null, videoInstance)
                }
            }
        }

        override fun onMainSpeakerChanged(oldUser: GNetUser?, newUser: GNetUser?) {
            if (oldUser != null) {
                LogUtil.i(TAG, "onMainSpeakerChanged, oldUser: " + oldUser + ", newUser: " + newUser)
            } else {
                LogUtil.i(TAG, "onMainSpeakerChanged, oldUser is null, newUser: " + newUser)
            }

            // A change to the same user id is a no-op.
            if (oldUser != null && newUser != null) {
                if (oldUser.userId == newUser.userId) {
                    return
                }
            }


            var oldInstance: ViewInstance? = null
            if (oldUser != null) {
                val groupIdOld = userVideoMap[oldUser.userId]
                val prioritySpeakerOld = ViewInstancePriority()
                prioritySpeakerOld.topIndex = oldUser.topIndex
                prioritySpeakerOld.sequence = viewInstanceInitializer.sequence(oldUser.userId)
                // isShare is copied from the initializer's record of the user before the instance
                // is built. The changed properties are then written back to the initializer.
                oldUser.isShare = viewInstanceInitializer.getUser(oldUser.userId)?.isShare ?: false
                oldInstance = ViewInstance.newVideoInstance(oldUser, groupIdOld ?: 0L, prioritySpeakerOld)
                viewInstanceInitializer.onUserPropertyChanged(oldUser)

                //如果超标模式下老的主讲是自己，需要停止视频共享
                if (ConfigService.isMeetingMax()) {
                    // In meeting-max mode a demoted speaker who is you stops your own video share.
                    // stopShareVideo acts only when you are actually sharing video.
                    if (oldUser.isMySelf) {
                        stopShareVideo()
                    }
                }
            }

            var newInstance: ViewInstance? = null
            if (newUser != null) {
                val groupIdNew = userVideoMap[newUser.userId]
                val prioritySpeakerNew = ViewInstancePriority()
                prioritySpeakerNew.topIndex = newUser.topIndex
                prioritySpeakerNew.sequence = viewInstanceInitializer.sequence(newUser.userId)
                newUser.isShare = viewInstanceInitializer.getUser(newUser.userId)?.isShare ?: false
                newInstance = ViewInstance.newVideoInstance(newUser, groupIdNew ?: 0L, prioritySpeakerNew)
                viewInstanceInitializer.onUserPropertyChanged(newUser)

                // The repositioning only happens when there is a new speaker. With newUser null,
                // the old user's instance is built and the initializer is updated, but the pool is
                // not told.
                poolMode?.apply {
                    changeMediaPosition(oldInstance, newInstance)
                }

                //超标模式下稍微特殊一点，在主讲人变动的时候需要刷新组件组列表
                if (ConfigService.isMeetingMax()) {
                    // The SDK stream filter mode is switched and then the whole pool is reloaded,
                    // because the visible user set in meeting-max mode depends on who is main
                    // speaker.
                    TangService.getInstance().setStreamFilterMode(1)
                    poolMode?.apply {
                        val streams = streamManager.getStreamList()
                        val userList = getUserList()
                        viewInstanceInitializer.setDataSource(userList, streams)
                        poolMode?.refresh(viewInstanceInitializer)
                    }
                }
            }


        }

        override fun onUserPropertiesChanged(user: GNetUser) {
            super.onUserPropertiesChanged(user)
        }

        override fun onUserPowerChanged(user: GNetUser, userPower: String) {
            super.onUserPowerChanged(user, userPower)
        }

        // In meeting-max mode a host change triggers a full reload. Otherwise it runs through
        // onMainSpeakerChanged, including its early return when both ids match.
        override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
            if (oldHost != null) {
                LogUtil.i(TAG, "onHostChanged, oldUser: " + oldHost + ", newUser: " + newHost)
            } else {
                LogUtil.i(TAG, "onHostChanged, oldUser is null, newUser: " + newHost)
            }

            if (ConfigService.isMeetingMax()) {
                //如果超标模式下主持人发生了变化，需要刷新下组件组
                poolMode?.apply {
                    val streams = streamManager.getStreamList()
                    val userList = getUserList()
                    viewInstanceInitializer.setDataSource(userList, streams)
                    poolMode?.refresh(viewInstanceInitializer)
                }
            } else {
                //否则主持人变动的处理为主讲人变动的处理
                onMainSpeakerChanged(oldHost, newHost)
            }
        }

        override fun onRoleLost(failUserList: List<Long>) {
            super.onRoleLost(failUserList)
        }

        override fun onInviteSpeakChanged(user: GNetUser) {
            LogUtil.i(TAG, "onInviteSpeakChanged,user: " + user)
            // A video-sharing user has their video instance repositioned. Any other user has an
            // overall instance added or removed, depending on isInviteSpeaking().
            if (user.isVideoShare()) {
                val groupId = userVideoMap[user.userId]
                val instancePriority = ViewInstancePriority()
                instancePriority.topIndex = user.topIndex
                instancePriority.sequence = viewInstanceInitializer.sequence(user.userId)
                val videoInstance = ViewInstance.newVideoInstance(user, groupId ?: 0, instancePriority)
                poolMode?.apply {
                    changeMediaPosition(null, videoInstance)
                }
            } else {
                val instancePriority = ViewInstancePriority()
                instancePriority.topIndex = user.topIndex
                instancePriority.sequence = viewInstanceInitializer.sequence(user.userId)
                val overAllViewInstance = ViewInstance.newOverAllViewInstance(user, instancePriority)
                if (user.isInviteSpeaking()) {
                    poolMode?.addMedia(overAllViewInstance)
                } else {
                    poolMode?.removeMedia(overAllViewInstance)
                }
            }
        }

        override fun onUserNameChanged(user: GNetUser) {
            // The initializer is updated first. isShare is then read from its record, and the pool
            // refreshes the user's view configuration.
            viewInstanceInitializer.onUserPropertyChanged(user)
            user.isShare = viewInstanceInitializer.getUser(user.userId)?.isShare ?: false
            poolMode?.apply {
                updateViewConfig(user)
            }
        }


    }

    private val userExtCallBack = object : IUserExtService.UserExtCallback {

        // Refreshes the initializer record and the view configuration; the isShare argument itself
        // is not read here.
        override fun onUserShareChanged(user: GNetUser, isShare: Boolean) {
            viewInstanceInitializer.onUserPropertyChanged(user)
            poolMode?.apply {
                updateViewConfig(user)
            }
        }

        override fun onNewMessageReceived(user: GNetUser) {
            super.onNewMessageReceived(user)
        }

        override fun onUserOrderChanged(users: List<Any>, topSet: Set<Long>, isChanged: Boolean) {
            super.onUserOrderChanged(users, topSet, isChanged)
        }

        override fun onUserBringFront(user: GNetUser) {
            LogUtil.i(TAG, "onUserBringFront, uid=" + user.userId)
            // Bringing a video-sharing user to the front repositions their video instance with the
            // current topIndex. Users without video are not touched.
            if (user.isVideoShare()) {
                val groupId = userVideoMap[user.userId]

                val instancePriority = ViewInstancePriority()
                instancePriority.topIndex = user.topIndex
                instancePriority.sequence = viewInstanceInitializer.sequence(user.userId)
                user.isShare = viewInstanceInitializer.getUser(user.userId)?.isShare ?: false
                val videoInstance = ViewInstance.newVideoInstance(user, groupId ?: 0, instancePriority)
                poolMode?.apply {
                    changeMediaPosition(null, videoInstance)
                }
            }
        }

        override fun onUserCancelFront(user: GNetUser) {
            if (user.isVideoShare()) {
                val groupId = userVideoMap[user.userId]

                val instancePriority = ViewInstancePriority()
                // Unlike onUserBringFront, topIndex is not set here, so the instance carries
                // whatever ViewInstancePriority starts with.
                instancePriority.sequence = viewInstanceInitializer.sequence(user.userId)
                user.isShare = viewInstanceInitializer.getUser(user.userId)?.isShare ?: false
                val videoInstance = ViewInstance.newVideoInstance(user, groupId ?: 0, instancePriority)
                poolMode?.apply {
                    changeMediaPosition(null, videoInstance)
                }

            }
        }
    }


    private val voiceInspireCallBack = object : VoiceInspire.VoiceInspireCallBack {
        override fun onVoiceInspire(inspireUserList: List<Long>) {
            notifyVoiceInspire(inspireUserList)
        }
    }

    private val configChangeCallback = object : ConfigService.ConfigChangeCallback {
        // Only switching meeting-max on changes the filter mode and reloads; switching it off does
        // nothing here.
        override fun onMeetingMaxChanged(status: Boolean) {
            if (status) {
                TangService.getInstance().setStreamFilterMode(1)
                poolMode?.apply {
                    val streams = streamManager.getStreamList()
                    val userList = getUserList()
                    viewInstanceInitializer.setDataSource(userList, streams)
                    poolMode?.refresh(viewInstanceInitializer)
                }
            }
        }

        override fun onModeChanged(oldMode: SyncMode?, newMode: SyncMode?) {
            // A new mode with modeType 4 only lifts forcing on the data status. Any other mode, or
            // a null one, deactivates the data status. In both cases the active mode is then
            // reselected.
            if (newMode?.modeType == 4) {
                LogUtil.i(TAG, "disableForceActive()")
                dataPoolStatus.disableForceActive()
            } else {
                dataPoolStatus.inActive()
            }
            resetPoolModeStatus()
        }
    }

    private val meetingServiceCallback: MeetingService.MeetingServiceCallBack = object : MeetingService.MeetingServiceCallBack {

        override fun onStatusChanged(status: MeetingStatus?) {
            // A disconnect only marks the state; the reload waits for onMeetingReadyChanged so the
            // stream list is current.
            if (status == MeetingStatus.STATUS_DISCONNECTED) {
                needRefresh = true
            }
        }

        override fun onMeetingReadyChanged(ready: Boolean) {
            if (ready && needRefresh) {
                poolMode?.apply {
                    val streams = streamManager.getStreamList()
                    val userList = getUserList()
                    viewInstanceInitializer.setDataSource(userList, streams)
                    poolMode?.refresh(viewInstanceInitializer)
                }
            }
        }

        override fun onSyncShareChangedNew(syncListInfo: String) {
            // In a live meeting with sync on, a sync share change cancels a forced data pool and
            // reselects the mode.
            if (ConfigService.isLive() && ConfigService.isSyncOn) {
                if (dataPoolStatus.isForceActive) {
                    LogUtil.i(TAG, "live and sync is on reset pool mode status")
                    dataPoolStatus.disableForceActive()
                    resetPoolModeStatus()
                }
            }
        }

        override fun onReconnected() {
        }
    }

    /**
     * The latest VIP ids. Each newly created pool mode and the initializer receive them.
     */
    private var conferenceVips = ArrayList<Long>()

    private val conferenceVipsCallback = object : ConfigService.ConferenceVipsCallback {
        override fun onReceiveVips(vips: List<Long>) {
            Log.d("ZXCVVB", "*********** 300 $vips")
            // The list is refilled in place, so the same ArrayList object is handed to
            // notifyConferenceVips every time.
            conferenceVips.clear()
            conferenceVips.addAll(vips)
            poolMode?.apply {
                notifyConferenceVips(conferenceVips)
            }
        }
    }

    init {
        LogUtil.i(TAG, "init()")
        // The callbacks are registered before viewInstanceInitializer is assigned, and their
        // handlers read it. The pool mode itself is not created here; initPoolModel must be called
        // afterwards.
        videoService.addVideoCallback(videoServiceCallBack)
        desktopService.addDestopCallback(desktopServiceCallBack)
        userService.addUserCallback(userServiceCallBack)
        whiteboardService.addWhiteboardCallback(whiteboardCallBack)
        meetingService.addMeetingCallback(meetingServiceCallback)
        userExtService.addUserExtCallback(userExtCallBack)

        // When the initializer finishes loading, initShareState marks each owner of a desktop or
        // whiteboard stream as sharing.
        viewInstanceInitializer = ViewInstanceInitializer().apply {
            initListener = (object : ViewInstanceInitializer.ViewInitListener {
                override fun onInitComplete() {
                    initShareState()
                }
            })
        }

        poolStatusList = ArrayList<PoolStatus>()

        // Cloud meetings choose only between the data and live pools. Other meetings also consider
        // sync, overall view and default, in that priority.
        if (ConfigService.isCloud()) {
            poolStatusList.add(dataPoolStatus)
            poolStatusList.add(livePoolStatus)
        }
        else {
            poolStatusList.add(syncPoolStatus)
            poolStatusList.add(overallViewPoolStatus)
            poolStatusList.add(dataPoolStatus)
            poolStatusList.add(defaultPoolStatus)
        }

        poolStatusClassMap = HashMap<PoolStatus, Class<out IPoolMode>>()
        poolStatusClassMap[defaultPoolStatus] = DefaultPoolMode::class.java
        poolStatusClassMap[dataPoolStatus] = DataPoolMode::class.java
        poolStatusClassMap[overallViewPoolStatus] = OverallViewPoolMode2::class.java
        poolStatusClassMap[syncPoolStatus] = SyncPoolMode::class.java
        poolStatusClassMap[livePoolStatus] = LivePoolMode::class.java

        VoiceInspire.addInspireCallBackList(voiceInspireCallBack)
        VoiceInspire.start()

        // Fills userVideoMap from streams that already exist, since no added event will arrive for
        // them.
        initUserVideoMap()

        ConfigService.addConfigChangeCallback(configChangeCallback)

        ConfigService.addConferenceVipsCallback(conferenceVipsCallback)

        orientationSensor.registerListener(orientationListener)
    }

    /**
     * 获取在线参会人列表，超标模式下普通参会人只包含自己、组织者和主讲人
     */
    private fun getUserList(): List<GNetUser> {
        // The host gets the service's list as is. Other attendees get a new filtered list that,
        // unlike onUsersAdded, always includes themselves.
        if (ConfigService.isMeetingMax()) {
            val isMaster: Boolean = TangService.getInstance().isMaster
            if (isMaster) {
                // 主持人可以看到所有参会人
                return userService.onLineUsers
            } else {
                // 普通参会人只能看到自己、组织者或者主讲人
                val result = ArrayList<GNetUser>()
                val onlineUsers = userService.onLineUsers
                onlineUsers.let {
                    for (i in it) {
                        if (i.isMySelf || i.isRoleMaster || i.isRoleMainSpeaker) {
                            result.add(i)
                        }
                    }
                }
                return result
            }
        } else {
            return userService.onLineUsers
        }
    }

    private fun initShareState() {
        // Runs in a coroutine, so share flags are set after init returns. A user with both a
        // desktop and a whiteboard stream is marked twice.
        launch {
            val streamInfos = streamManager.getStreamList()
            streamInfos.forEach {
                if (it.getStreamType() == QSStreamType.desktop || it.getStreamType() == QSStreamType.whiteboard) {
                    val sourceId = it.getSourceId()
                    notifyUserShareChanged(sourceId, true)
                }
            }
        }

    }


    /**
     * A later video stream from the same source overwrites the earlier id in the map.
     */
    private fun initUserVideoMap() {
        val streamInfos: List<StreamInfo> = streamManager.getStreamList()
        streamInfos.forEach {
            if (it.getStreamType() == QSStreamType.video) {
                userVideoMap[it.getSourceId()] = it.getStreamId()
            }
        }
    }

    /**
     * In free mode or a live meeting, a pool that reports zero real media switches to the data
     * pool instead of notifying. Example: in a live meeting the last video leaves DefaultPoolMode,
     * getRealMediaCount() returns 0, the data status is activated, and resetPoolModeStatus
     * reselects. A higher-priority active status in poolStatusList still wins.
     */
    private fun notifyMediaListChanged(page: ViewPage) {
        val mediaCount = poolMode?.getRealMediaCount()
        val result = ConfigService.isFreeMode() || ConfigService.isLive()
        LogUtil.i(TAG, "active pool status: $activePoolStatus, isFreeMode: $result, media count: $mediaCount")
        if (activePoolStatus !is DataPoolStatus && result && mediaCount != null && mediaCount == 0) {
            dataPoolStatus.active()
            resetPoolModeStatus()
        } else {
            // Observers get getMediaCount(), not the real count used above, or 0 when there is no
            // mode.
            mediaListChangeObservable.notifyObservers { mediaListChangeObserver ->
                mediaListChangeObserver?.onMediaListChanged(page, poolMode?.getMediaCount() ?: 0)
            }
        }
    }

    private fun notifyUserShareChanged(userId: Long, isShare: Boolean) {
        userExtService.updateUserShare(userId, isShare)
    }

    private fun notifyVoiceInspire(relateUserList: List<Long>) {
        val viewInstanceList = ArrayList<ViewInstance>()
        relateUserList.forEach {
            val user = userService.findUser(it)
            // Users whose found id is not above zero are skipped. The batch goes to addMedias even
            // when empty.
            if (user.userId > 0) {
                val voiceInspireViewInstance = ViewInstance.newVoiceViewInstance(user)
                viewInstanceList.add(voiceInspireViewInstance)
            }
        }

        poolMode?.apply {
            addMedias(viewInstanceList)
        }
    }


    private fun onStreamAdd(stream: IQSStream?) {
        if (stream == null) {
            return
        }
        LogUtil.i(TAG, "onStreamAdd, type=" + stream.GetStreamType() + ", id=" + stream.GetStreamId() + ", userId=" + stream.GetSourceId())

        // While the data pool is forced, any added stream cancels the forcing and reselects the
        // mode instead of adding this one stream. The new mode loads the whole stream list in
        // resetPoolModeStatus.
        if (activePoolStatus is DataPoolStatus) {
            if ((activePoolStatus as DataPoolStatus).isForceActive) {
                dataPoolStatus.inActive()
                resetPoolModeStatus()
                return
            }
        }

        val type = stream.GetStreamType()
        if (type == QSStreamType.video) {
            val user = userService.findUser(stream.GetSourceId())
            // Video is added only for a known user with a positive id.
            if (user != null) {
                if (user.userId > 0) {
                    val instancePriority = ViewInstancePriority()
                    instancePriority.topIndex = user.topIndex
                    instancePriority.sequence = viewInstanceInitializer.sequence(user.userId)
                    val instance = ViewInstance.newVideoInstance(user, stream.GetStreamId(), instancePriority)

                    // Box clients also get the stream's device id set on the instance.
                    if (user.isBox()) {
                        val deviceId = streamManager.getStreamDeviceId(QSStreamType.video, stream.GetStreamId())
                        instance.setDeviceId(deviceId)
                    }
                    poolMode?.addMedia(instance)
                }
            }
        } else if (type == QSStreamType.desktop) {
            // Desktop and whiteboard instances are built without checking the user id, and the
            // sharer is then flagged as sharing.
            val user = userService.findUser(stream.GetSourceId())
            val instance = ViewInstance.newDesktopViewInstance(user, stream.GetStreamId())
            poolMode?.addMedia(instance)
            notifyUserShareChanged(user.userId, true)
        } else if (type == QSStreamType.whiteboard) {
            // add whiteboard
            val user = userService.findUser(stream.GetSourceId())
            LogUtil.i(TAG, "on whiteboard addMedia start poolMode=" + poolMode?.toString())
            poolMode?.apply {
                val instance = ViewInstance.newWhiteBoardViewInstance(user, stream.GetStreamId())
                addMedia(instance)
            }
            LogUtil.i(TAG, "on whiteboard addMedia end poolMode=" + poolMode?.toString())
            notifyUserShareChanged(user.userId, true)
        }
    }

    /**
     * userId defaults to 0, in which case video removal uses an empty GNetUser. Desktop and
     * whiteboard removals always use an empty GNetUser and take only the stream id from the event,
     * and they clear the share flag for userId.
     */
    private fun onStreamRemove(type: QSStreamType?, streamId: Long, userId: Long = 0) {
        if (type == null) {
            return
        }
        LogUtil.i(TAG, "onStreamRemove, type=" + type + ", id=" + streamId + ", userId=" + userId)
        if (type == QSStreamType.video) {
            val userFake = GNetUser()
            val viewInstance = ViewInstance.newVideoInstance(if (userId > 0) userService.findUser(userId) else userFake, streamId)
            poolMode?.removeMedia(viewInstance)
        } else if (type == QSStreamType.desktop) {
            val userFake = GNetUser()
            val viewInstance = ViewInstance.newDesktopViewInstance(userFake, streamId)
            poolMode?.removeMedia(viewInstance)
            notifyUserShareChanged(userId, false)
        } else if (type == QSStreamType.whiteboard) {
            poolMode?.apply {
                val userFake = GNetUser()
                val instance = ViewInstance.newWhiteBoardViewInstance(userFake, streamId)
                removeMedia(instance)
            }
            notifyUserShareChanged(userId, false)
        }
    }


    private fun resetPoolModeStatus() {
        try {
            LogUtil.i(TAG, "resetPoolModeStatus()")
            // The first active status in list order wins. It becomes activePoolStatus even if it
            // has no mapped class, and in that case the loop moves on to the next status. With no
            // active status, poolMode and activePoolStatus stay as they were.
            for (poolStatus in poolStatusList) {
                if (poolStatus.isActive()) {
                    activePoolStatus = poolStatus
                    val poolModeClz = poolStatusClassMap[poolStatus]
                    if (poolModeClz != null) {
                        // The exact class is compared. When the chosen mode is already running,
                        // the last page is only re-sent through notifyMediaListChanged.
                        if (poolMode?.javaClass == poolModeClz) {
                            LogUtil.i(TAG, "notifyMediaListChanged() when check pool mode status")
                            currentViewPage?.let {
                                notifyMediaListChanged(it)
                            }
                            return
                        }

                        // The old mode is released before it is replaced. The handler and VIPs
                        // must be given to the new one before its list is loaded.
                        poolMode?.release()
                        poolMode = poolModeClz.newInstance()
                        poolMode?.addUpdateHandler(mediaListUpdateHandler)

                        poolMode?.notifyConferenceVips(conferenceVips)

                        LogUtil.i(TAG, "before launch, mode: $poolMode")

                        // The coroutine reads poolMode when it runs, not when it is launched. If
                        // another reset happens in between, initList goes to the newer mode.
                        launch {
                            val now = System.currentTimeMillis()
                            val streamInfos = streamManager.getStreamList()
                            val userList = getUserList()
                            viewInstanceInitializer.setDataSource(userList, streamInfos)
                            viewInstanceInitializer.setVips(conferenceVips)

                            LogUtil.i(TAG, "init list")
                            poolMode?.initList(viewInstanceInitializer)
                            LogUtil.i(TAG, "total init time: ${System.currentTimeMillis() - now}")
                        }
                        LogUtil.i(TAG, "after launch")


                        return
                    }
                }
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }

    /**
     * A null observer is ignored. Adding and removing are both synchronized on this service.
     */
    fun observerMediaListChange(mediaListChangeObserver: MediaListChangeObserver?) {
        mediaListChangeObserver?.let {
            synchronized(this) {
                mediaListChangeObservable.addObserver(it)
            }
        }
    }

    fun unObserverMediaListChange(mediaListChangeObserver: MediaListChangeObserver?) {
        mediaListChangeObserver?.let {
            synchronized(this) {
                mediaListChangeObservable.deleteObserver(it)
            }
        }
    }

    /**
     * Acts only when you are sharing video; killLivePlayer is passed to videoService.
     */
    fun stopShareVideo(killLivePlayer: Boolean = true) {
        val user = userService.self
        if (user.isVideoShare()) {
            videoService.stopShare(killLivePlayer)
        }
    }

    /**
     * Returns false when no pool mode exists.
     */
    fun canLoadNextPage(): Boolean {
        return poolMode?.canLoadNextPage() ?: false
    }

    fun canLoadPrePage(): Boolean {
        return poolMode?.canLoadPrevPage() ?: false
    }

    fun changeCameraOrientation(orientation: Int) {
        LogUtil.i(TAG, "changeCameraOrientation(), orientation=$orientation")
        // -1 means reapply the last orientation the sensor reported. toggleCamera relies on this.
        if (orientation == -1) {
            deviceService.rotateByOrientation(currentOrientation)
        } else {
            deviceService.rotateByOrientation(orientation)
        }
    }

    fun changeLayout(target: ViewInstance) {
        poolMode?.changeLayoutType(target)
    }

    fun changeVideoResolution(videoResolutionConfig: VideoResolutionConfig) {
        // Nothing happens before the first page arrives. Box users and LARGE views get the box
        // setting, and other video views get the normal setting. Example: a phone user's video
        // shown LARGE gets videoResolutionConfig.box.
        currentViewPage?.let {
            LogUtil.i(TAG, "changeVideoResolution()")
            val viewInstances = it.getMediaList()
            viewInstances.forEach {
                LogUtil.i(TAG, "change resolution, ${it?.getGroupId()}")
                if (it.isVideo() && it.getUser() != null) {
                    when {
                        it.getUser().clientType == GNetUser.ClientType.box -> {
                            videoService.changeVideoResolution(it.getGroupId(), videoResolutionConfig.box)
                        }
                        it.getViewMode() == ViewInstance.ViewMode.LARGE -> {
                            videoService.changeVideoResolution(it.getGroupId(), videoResolutionConfig.box)
                        }
                        else -> {
                            videoService.changeVideoResolution(it.getGroupId(), videoResolutionConfig.normal)
                        }
                    }
                }
            }
        }

    }

    fun containShareInstance(): Boolean {
        return poolMode?.containShareInstance() ?: false
    }

    /**
     * Activates the data status and reselects. The data pool is used only if no status ahead of it
     * in poolStatusList is active.
     */
    fun enableDataPoolMode() {
        dataPoolStatus.active()
        resetPoolModeStatus()
    }

    fun fetchNextPage() {
        poolMode?.fetchNextPage()
    }

    fun fetchPrevPage() {
        poolMode?.fetchPrevPage()
    }

    fun findGroupId(userId: Long): Long {
        // Returns 0 when the user has no recorded video stream.
        return userVideoMap[userId] ?: 0
    }

    fun getDesktopStreamInfoByGroupId(groupId: Long): StreamInfo? {
        // Copies the SDK stream into a StreamInfo, or returns null when the SDK has no desktop
        // stream with that id.
        val iQSStream = streamManager.getStreamInfo(QSStreamType.desktop, groupId)
        return if (iQSStream != null) {
            StreamInfo(QSStreamType.desktop, iQSStream.GetStreamId(), iQSStream.GetSourceId())
        } else null
    }

    fun getShareType(): Int {
        currentViewPage?.let {
            val viewInstances = it.getMediaList()
            // The return inside forEach leaves getShareType itself, because forEach is inline. The
            // result is the type of the first share instance on the current page, or 0 when there
            // is no page or no share.
            if (!viewInstances.isNullOrEmpty()) {
                viewInstances.forEach {
                    if (it.isShare()) {
                        return it.getType()
                    }
                }
            }
        }
        return 0
    }

    fun getStreamList(): List<StreamInfo> {
        // Each SDK stream is copied into a new StreamInfo, keeping the stream manager's order.
        val streamInfoList = ArrayList<StreamInfo>()
        val streams = streamManager.getStreamList()
        streams.forEach {
            val streamType = it.getStreamType()
            val streamId = it.getStreamId()
            val sourceId = it.getSourceId()
            streamInfoList.add(StreamInfo(streamType, streamId, sourceId))
        }
        return streamInfoList
    }

    fun getVideoStreamInfoByGroupId(groupId: Long): StreamInfo? {
        val iQSStream = streamManager.getStreamInfo(QSStreamType.video, groupId)
        return if (iQSStream != null) {
            StreamInfo(QSStreamType.video, iQSStream.GetStreamId(), iQSStream.GetSourceId())
        } else null
    }

    fun getWhiteboardStreamInfoByGroupId(groupId: Long): StreamInfo? {
        val iQSStream = streamManager.getStreamInfo(QSStreamType.whiteboard, groupId)
        return if (iQSStream != null) {
            StreamInfo(QSStreamType.whiteboard, iQSStream.GetStreamId(), iQSStream.GetSourceId())
        } else null
    }

    fun hasShareInstance(): Boolean {
        // Asks the stream manager directly, unlike containShareInstance, which asks the current
        // pool mode.
        val streamInfos = streamManager.getStreamList()
        streamInfos.forEach {
            if (it.getStreamType() == QSStreamType.desktop || it.getStreamType() == QSStreamType.whiteboard) {
                return true
            }
        }
        return false
    }

    fun hideVideo(instance: ViewInstance?) {
        poolMode?.hideVideo(instance)
    }

    /**
     * Must be called once after construction to create the first pool mode.
     */
    fun initPoolModel() {
        LogUtil.i(TAG, "initPoolModel()")
        resetPoolModeStatus()
    }

    fun isLastPage(): Boolean {
        // Always false in modes other than DefaultPoolMode and OverallViewPoolMode2.
        val isDefaultMode = poolMode is DefaultPoolMode || poolMode is OverallViewPoolMode2
        return isDefaultMode && !canLoadNextPage()
    }

    fun isVideoShare(): Boolean {
        return userService.self.isVideoShare()
    }

    override fun onPoolStatusChanged() {
        // A status change reported through the delegate reselects the mode.
        resetPoolModeStatus()
    }

    override fun onSingleTap() {
        poolMode?.switchView()
    }

    fun onUserNameChanged(user: GNetUser) {
        // Unlike the user callback's onUserNameChanged, this does not update the initializer or
        // isShare.
        poolMode?.updateViewConfig(user)
    }

    fun refreshStreamList() {
        // Does nothing when no pool mode exists.
        poolMode?.apply {
            val streams = streamManager.getStreamList()
            val userList = getUserList()
            viewInstanceInitializer.setDataSource(userList, streams)
            LogUtil.d(TAG, "refreshStreamList = $streams")
            poolMode?.refresh(viewInstanceInitializer)
        }
    }

    /**
     * The mode is released before the callbacks are removed. After this, poolMode is null and all
     * observers and bar listeners are cleared.
     */
    override fun release() {
        super.release()
        LogUtil.i(TAG, "release()")
        poolMode?.release()
        poolMode = null

        videoService.removeVideoCallback(videoServiceCallBack)
        desktopService.removeDestopCallback(desktopServiceCallBack)
        whiteboardService.removeWhiteboardCallback(whiteboardCallBack)
        userService.removeUserCallback(userServiceCallBack)
        userExtService.removeUserExtCallback(userExtCallBack)
        meetingService.removeMeetingCallback(meetingServiceCallback)
        ConfigService.removeConfigChangeCallback(configChangeCallback)
        ConfigService.removeConferenceVipsCallback(conferenceVipsCallback)

        orientationSensor.unregisterListener()

        mediaListChangeObservable.deleteObservers()
        meetingBarListeners.clear()
    }

    fun sendPoolSyncMessage() {
        // A DataPoolMode has its payload built here, with your own desktop share as the only
        // stream. Every other mode builds its own payload through sendSyncMessage(true).
        if (poolMode is DataPoolMode) {
            LogUtil.i(TAG, "send empty sync message")
            val barrageOn = if (ConfigService.isBarrageOn) 1 else 0
            val streamList = ArrayList<Info>()
            val hList = ArrayList<Stream>()

            if (desktopService.isDesktopShareBySelf()) {
                LogUtil.i(TAG, "add my desktop share instance")
                // If DesktopService is missing from ServiceManager.serviceMap, a new instance is
                // created and registered before it is read. The same lookup is repeated before
                // each field read.
                ServiceManager.serviceMap[DesktopService::class.java]?.apply {
                } ?: run {
                    ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
                }

                val desktopServiceStreamId = (ServiceManager.serviceMap[DesktopService::class.java] as DesktopService).desktopStreamId

                ServiceManager.serviceMap[DesktopService::class.java]?.apply {
                } ?: run {
                    ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
                }

                val desktopUid = (ServiceManager.serviceMap[DesktopService::class.java] as DesktopService).desktopShareUserId
                // Both lists are empty at this point, so index 0 just makes the desktop share the
                // first entry.
                streamList.add(0, Info(desktopServiceStreamId, 2, null))
                hList.add(0, Stream(desktopServiceStreamId, "desktop", desktopUid, null))
            }
            val streamListCount = streamList.size

            val barModel = SyncModel(false, true, 8, barrageOn, streamList, streamListCount, Sender(TangService.getInstance().getSelf().ID(), "host"))
            // Null when you have no desktop share; otherwise your desktop Stream.
            val desktop = if (hList.isEmpty()) null else hList[0]
            val videoCount = 6
            val count = hList.size
            val layouts = ArrayList<Pin>()
            val nameTops = ArrayList<Top>()
            val model = OldSyncModel(videoCount, desktop, 2, hList, count, layouts, Sender(TangService.getInstance().getSelf().ID(), "host"), 0, nameTops)
            CustomMessageService.sendSyncMessage(barrageOn, barModel, model)
        } else {
            poolMode?.sendSyncMessage(true)
        }
    }

    fun toggleCamera() {
        // The camera switch is followed by -1 so the newly active camera is rotated to the stored
        // orientation.
        videoService.toggleCamera()
        changeCameraOrientation(-1)
    }

    fun unregisterVideoRollCallEvents() {
        // Unregisters only when a callback is held, then clears it so a second call does nothing.
        if (videoSignEventsCallback != null) {
            VideoSignManager.getManager().unRegisterVideoSignEvents(videoSignEventsCallback)
            videoSignEventsCallback = null
        }
    }

    fun updateMeetingBarVisible(isBarVisible: Boolean) {
        // The flag is stored before listeners are told, so they can read isBarVisible during the
        // callback.
        this.isBarVisible = isBarVisible
        meetingBarListeners.forEach {
            it.onBarVisibleChanged(isBarVisible)
        }
    }

    fun updateWhiteboardStream() {
        val hasShare = whiteboardService.hasWhiteboard()
        if (hasShare) {
            val whiteboardStream = whiteboardService.getWhiteboardStream()
            // Goes through onStreamAdd, so a forced data pool is cancelled instead of the
            // whiteboard being added directly.
            if (whiteboardStream != null && whiteboardStream.getStreamId() > 0) {
                onStreamAdd(streamManager.getStreamInfo(QSStreamType.whiteboard, whiteboardStream.getStreamId()))
            }
        }
    }


}
