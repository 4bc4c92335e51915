/*
 * Shows a floating overlay window while a meeting is minimized and keeps one media view inside it,
 * picked from four priority slots: slot 0 holds a desktop share or an unassociated whiteboard,
 * slot 1 the speaker's video, slot 2 the user's own video and slot 3 the user's avatar. Callbacks
 * registered in the initializer on the video, desktop, whiteboard, meeting and waiting-room
 * services fill or clear slots and then call updateFloatView, which shows the first non-empty
 * slot. showFloatView must run first, because it sets the context that the window manager and the
 * media views depend on, and it rebuilds all slots from the current stream list through init.
 * hideFloatView removes the window, and a meeting that quits while the window is up also tears
 * down the shared SDK services.
 */
package com.cydelix.service

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.permission.IFloatPermissionAdapter
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.common.permission.rom.CommonFloatPermissionAdapter
import com.cydelix.common.permission.rom.HuaweiFloatPermissionAdapter
import com.cydelix.common.permission.rom.MeizuFloatPermissionAdapter
import com.cydelix.common.permission.rom.MiuiFloatPermissionAdapter
import com.cydelix.common.permission.rom.OppoFloatPermissionAdapter
import com.cydelix.common.permission.rom.QihuFloatPermissionAdapter
import com.cydelix.common.permission.rom.VivoFloatPermissionAdapter
import com.cydelix.components.QsFloatView
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewType
import com.cydelix.meeting.pool.data.UserAvatarView
import com.cydelix.meeting.pool.desktop.DesktopView
import com.cydelix.meeting.pool.desktop.WhiteBoardMediaView
import com.cydelix.meeting.pool.video.VideoView
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.BaseService
import com.cydelix.service.base.IUserService
import com.cydelix.service.base.IVideoService
import com.cydelix.service.keeplive.KeepLiveService
import com.cydelix.service.util.VoiceInspire
import com.tang.meetingsdk.QSStreamType
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.StreamInfo

/**
 * floatView is set when showFloatView creates the window and cleared by hideFloatView, so its null
 * check is how the methods below tell whether the window is up.
 */
class FloatViewService : BaseService() {

    companion object {
        const val TAG = "FloatViewService"
    }

    private lateinit var mContext: Context
    private var floatView: QsFloatView? = null
    /**
     * Each service getter below looks up the shared ServiceManager.serviceMap on first use. If no
     * instance is registered, it creates one through the no-argument constructor and stores it, so
     * this class and other users of the map share one instance per class.
     */
    private val videoService: IVideoService by lazy {
        if (ServiceManager.serviceMap[VideoService::class.java] == null) {
            ServiceManager.serviceMap[VideoService::class.java] = VideoService::class.java.newInstance()
        }
        ServiceManager.serviceMap[VideoService::class.java] as VideoService
    }
    private val userService: IUserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }
    private val streamService: StreamService by lazy {
        if (ServiceManager.serviceMap[StreamService::class.java] == null) {
            ServiceManager.serviceMap[StreamService::class.java] = StreamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[StreamService::class.java] as StreamService
    }
    private val desktopService: DesktopService by lazy {
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }
    private val meetingService: MeetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }
    private val whiteboardService: WhiteboardService by lazy {
        if (ServiceManager.serviceMap[WhiteboardService::class.java] == null) {
            ServiceManager.serviceMap[WhiteboardService::class.java] = WhiteboardService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WhiteboardService::class.java] as WhiteboardService
    }
    private val waitingRoomService: WaitingRoomService by lazy {
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }
    /**
     * Slot 0 holds a desktop or whiteboard, 1 the speaker's video, 2 the user's own video and 3
     * the avatar; a lower index wins in updateFloatView.
     */
    private var instanceArray = arrayOfNulls<ViewInstance>(4)
    /**
     * The instance on screen now; updateFloatView compares against it to skip rebuilding the view
     * when the top slot has not changed.
     */
    private var currentViewInstance: ViewInstance? = null
    /**
     * The view attached inside floatView; it is stopped and detached before any replacement is
     * added.
     */
    private var currentMediaView: BaseMediaView? = null
    /**
     * Built from mContext on first use, so it must not be touched before showFloatView assigns the
     * context.
     */
    private val windowManager: WindowManager by lazy {
        mContext.applicationContext.getSystemService(Context.WINDOW_SERVICE) as
            WindowManager
    }
    private var callback: IFloatWindowCallback? = null
    /**
     * Set when the meeting starts quitting while the float window is up; onQuit reads it to decide
     * whether the global SDK state is released.
     */
    private var needReleaseSource: Boolean = false

    private val videoServiceCallBack = object : VideoService.VideoServiceCallBack {
        override fun onVideoStreamAdded(groupId: Long) {
            // Streams that streamService cannot resolve are ignored. A speaker's video goes to
            // slot 1; failing that, the user's own video goes to slot 2; videos from anyone else
            // are not tracked. The userId > 0 checks keep users with an id of zero or less out of
            // both slots.
            val stream = streamService.getVideoStreamInfoByGroupId(groupId)
            if (stream != null) {
                LogUtil.i(TAG, "onVideoStreamAdded, $groupId")
                val user = userService.findUser(stream.sourceId)
                val speaker = userService.speaker

                if (user.userId > 0 && speaker != null && user.userId == speaker.userId) {
                    //资源ID，为演讲者
                    instanceArray[1] = ViewInstance.newVideoInstance(user, groupId)
                    updateFloatView()
                } else if (user.userId > 0 && user.userId == userService.myUid) {
                    //接收资源ID，是自己
                    instanceArray[2] = ViewInstance.newVideoInstance(user, groupId)
                    updateFloatView()
                }
            }
        }

        override fun onVideoStreamRemoved(groupId: Long) {
            val stream = streamService.getVideoStreamInfoByGroupId(groupId)
            if (stream != null) {
                LogUtil.i(TAG, "onVideoStreamRemoved, $groupId")
                val user = userService.findUser(stream.sourceId)
                val speaker = userService.speaker
                // Mirrors onVideoStreamAdded: the same speaker and self tests decide whether slot
                // 1 or slot 2 is emptied.
                if (user.userId > 0 && speaker != null && user.userId == speaker.userId) {
                    instanceArray[1] = null
                    updateFloatView()
                } else if (user.userId > 0 && user.userId == userService.myUid) {
                    instanceArray[2] = null
                    updateFloatView()
                }
            }
        }
    }

    private val whiteboardCallBack = object : WhiteboardService.WhiteboardCallBack {
        override fun onWhiteboardStreamAdded(groupId: Long) {
            LogUtil.i(TAG, "onWhiteboardStreamAdded, $groupId")
            // The owner comes from the whiteboard stream that whiteboardService holds, with id 0
            // when there is none. Only a whiteboard whose comment has no associated id, or that
            // has no comment, takes slot 0 and replaces any desktop share held there.
            val user = userService.findUser(whiteboardService.getWhiteboardStream()?.sourceId ?: 0L)
            val comment = streamService.whiteboardService.getComment(groupId)
            if ((comment?.AssociateID() ?: 0L) == 0L) {
                instanceArray[0] = ViewInstance.newWhiteBoardViewInstance(user, groupId)
                updateFloatView()
            }
        }

        override fun onWhiteboardStreamRemoved(groupId: Long) {
            LogUtil.i(TAG, "onWhiteboardStreamRemoved, $groupId")
            // Uses the same associated-id test as onWhiteboardStreamAdded to decide whether slot 0
            // is cleared.
            val comment = streamService.whiteboardService.getComment(groupId)
            if ((comment?.AssociateID() ?: 0L) == 0L) {
                instanceArray[0] = null
                updateFloatView()
            }
        }
    }

    private val meetingServiceCallBack = object : MeetingService.MeetingServiceCallBack {
        override fun onBeforeQuit() {
            // Acts only while the float window is showing: it stops the keep-alive service, marks
            // that resources must be released on quit and removes the window.
            if (floatView != null) {
                mContext.stopService(Intent(mContext, KeepLiveService::class.java))
                needReleaseSource = true
                hideFloatView()
            }
        }

        override fun onQuit(reason: QuitReason?) {
            // The voice helper, service registry, config and SDK service are released only for
            // these four reasons and only after onBeforeQuit ran with the window up; any other
            // reason, or a quit while no float window was shown, leaves them alive.
            if (needReleaseSource && (reason == QuitReason.selfleft || reason == QuitReason.host_kick_out || reason == QuitReason.servers_stopped || reason == QuitReason.host_terminate_meeting)) {
                VoiceInspire.release()
                ServiceManager.release()
                ConfigService.release()
                TangService.getInstance().release()
            }
        }
    }

    private val desktopServiceCallback = object : DesktopService.DesktopServiceCallBack {
        override fun onDesktopStreamAdded(groupId: Long) {
            // A resolved desktop stream takes slot 0 whoever shares it, replacing a whiteboard
            // held there.
            val stream = streamService.getDesktopStreamInfoByGroupId(groupId)
            if (stream != null) {
                val sourceId = stream.sourceId
                val user = userService.findUser(sourceId)
                instanceArray[0] = ViewInstance.newDesktopViewInstance(user, groupId)
                updateFloatView()
            }
        }

        override fun onDesktopStreamRemoved(groupId: Long) {
            // This clears slot 0 only if it still holds the desktop stream that was removed.
            if (instanceArray[0]?.type == ViewType.DESKTOP && instanceArray[0]?.groupId == groupId) {
                instanceArray[0] = null
                updateFloatView()
            }
        }
    }

    private val waitingRoomServiceCallback = object : WaitingRoomServiceListener {
        override fun onSelfStatusInWaitingRoom(selfInWR: Boolean) {
            //是否在候会厅
            if (TangInterface.meetingMinimizeStatus == TangInterface.MeetingMinimizeStatus.MIN) {
                callback?.onWaitingRoom(selfInWR)
            }
        }
    }

    private var currentPermissionAdapter: IFloatPermissionAdapter

    /**
     * Callbacks are registered before any window exists; they may fill slots early, but
     * updateFloatView does nothing until floatView is created.
     */
    init {
        videoService.addVideoCallback(videoServiceCallBack)
        desktopService.addDestopCallback(desktopServiceCallback)
        meetingService.addMeetingCallback(meetingServiceCallBack)
        whiteboardService.addWhiteboardCallback(whiteboardCallBack)
        waitingRoomService.addWaitingRoomServiceListener(waitingRoomServiceCallback)
        // The common adapter is the fallback. The ROM-specific adapters are tried in list order
        // and the first whose isValid is true is kept, so on a device that matches none of them
        // the common one stays.
        currentPermissionAdapter = CommonFloatPermissionAdapter()
        val permissionAdapters = arrayListOf<IFloatPermissionAdapter>(
            HuaweiFloatPermissionAdapter(),
            MeizuFloatPermissionAdapter(),
            MiuiFloatPermissionAdapter(),
            QihuFloatPermissionAdapter(),
            VivoFloatPermissionAdapter(),
            OppoFloatPermissionAdapter()
        );
        for (adapter in permissionAdapters) {
            if (adapter.isValid) {
                currentPermissionAdapter = adapter
                break
            }
        }
    }

    private fun dp2px(context: Context, dp: Float): Int = DensityUtils.dp2px(context, dp)

    /**
     * Delegates to the adapter chosen in the initializer; the context may be null.
     */
    fun checkFloatWindowPermission(context: Context?): Boolean {
        return currentPermissionAdapter.check(context)
    }

    fun requestPermission(context: Context) {
        currentPermissionAdapter.apply(context)
    }

    fun showFloatView(
        context: Context,
        callback: IFloatWindowCallback
    ) {
        // Context and callback are replaced on every call, but a call made while the window
        // already exists builds nothing new.
        mContext = context
        this.callback = callback
        if (floatView == null) {
            val pointSize = Point()
            windowManager.defaultDisplay.getSize(pointSize)
            val screenWidth = pointSize.x
            val screenHeight = pointSize.y
            // With gravity LEFT|TOP, x and y are offsets from the top-left corner. If dp2px scales
            // by a density of 3, a 1080×2340 px screen gives x = 1080 − 360 = 720 and y = 2340 −
            // 513 = 1827, placing the window near the bottom-right.
            val params = LayoutParams().apply {
                packageName = context.packageName
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                // The window takes no key focus, and touches outside it pass to the windows
                // behind, so the app underneath stays usable.
                flags = (LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_LAYOUT_IN_SCREEN or LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                format = PixelFormat.RGBA_8888
                gravity = Gravity.LEFT or Gravity.TOP
                x = screenWidth - dp2px(context, 205f - 85f)
                y = screenHeight - dp2px(context, 375f - 204f)
            }
            floatView = QsFloatView(context, callback).apply {
                setAnchorSide(true)
                // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows;
                // older releases fall back to the system error type.
                params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) LayoutParams.TYPE_APPLICATION_OVERLAY else LayoutParams.TYPE_SYSTEM_ERROR
                setParams(params)
                setIsShowing(true)
            }

            windowManager.addView(floatView, params) //自定向上添加到布局中
            // init runs after the window is attached, so its final updateFloatView finds floatView
            // set and shows a view at once.
            TangSdkApp.modules.marketing()?.onFloat()
            init()
        }
    }

    fun init() {
        // Rebuilds every slot from the streams present now and discards slots filled by earlier
        // callbacks. Streams are first sorted into three candidates, and a later stream of the
        // same kind overwrites an earlier one.
        val array = streamService.getStreamList()
        val instances: Array<StreamInfo?> = arrayOfNulls(3)
        val myUid = userService.myUid
        val speaker = userService.speaker
        val speakerId = speaker?.userId ?: 0L
        instanceArray = arrayOfNulls(4)
        for (stream in array) {
            LogUtil.i(TAG, "stream info: " + stream.streamId + ", " + stream.sourceId + ", " + stream.streamType)
            // A desktop share by the user is not shown here; its stream matches none of the
            // branches and is dropped.
            if (stream.streamType == QSStreamType.desktop && (stream.sourceId == null || stream.sourceId != myUid)) {
                instances[0] = stream
            } else if (stream.streamType == QSStreamType.whiteboard && (streamService.whiteboardService.getComment(stream.streamId)?.AssociateID() ?: 0L) == 0L
            ) {
                instances[0] = stream
            } else if (stream.streamType == QSStreamType.video && (stream.sourceId == null || stream.sourceId != speakerId)) {
                if (stream.sourceId == null || stream.sourceId != myUid) continue
                instances[2] = stream
            } else if (stream.streamType == QSStreamType.video) {
                instances[1] = stream
            }
        }
        var index = 0
        // Candidate i maps to slot i; index advances even past empty candidates to keep that
        // mapping.
        for (stream in instances) {
            if (stream != null) {
                val user =
                    userService.findUser(stream.sourceId)
                instanceArray[index] =
                    when {
                        stream.streamType == QSStreamType.desktop -> ViewInstance.newDesktopViewInstance(
                            user,
                            stream.streamId
                        )
                        stream.streamType == QSStreamType.whiteboard -> ViewInstance.newWhiteBoardViewInstance(
                            user,
                            stream.streamId
                        )
                        stream.streamType == QSStreamType.video -> ViewInstance.newVideoInstance(
                            user,
                            stream.streamId
                        )
                        else -> null
                    }
            }
            index++
        }
        // Slot 3 always gets an avatar entry of type 5 for the user, so updateFloatView has
        // something to show when no stream is present.
        instanceArray[3] = ViewInstance.ViewInstanceBuilder()
            .setType(5)
            .setUser(userService.self)
            .setUserId(myUid)
            .setGroupId(0L)
            .build()
        updateFloatView()
    }

    fun updateFloatView() {
        if (floatView == null) {
            return
        }
        // Takes the first non-empty slot. For example, with the speaker's video in slot 1 and the
        // avatar in slot 3, the video is shown. When every slot is empty, the current view is
        // kept.
        var instance:ViewInstance? = null
        for (ins in this.instanceArray) {
            if (ins != null) {
                instance = ins
                break
            }
        }
        if (instance != null) {
            // == uses ViewInstance equality; an unchanged top slot leaves the running view in
            // place.
            if (instance == currentViewInstance) {
                return
            }
            currentViewInstance = instance
            currentViewInstance?.viewMode = ViewInstance.ViewMode.FLOAT_2
            var view: BaseMediaView? = null
            // Media views are 120 dp square; only the avatar (type 5) is shrunk to 60 dp.
            var size = dp2px(mContext, 120f)
            val instanceType = instance.type
            // Types 1, 2, 4 and 5 map to video, desktop, whiteboard and avatar views; the video
            // view also calls hideName.
            when (instanceType) {
                1 -> {
                    view = VideoView(mContext).apply {
                        setService(videoService, streamService)
                        hideName()
                    }
                }
                2 -> {
                    view = DesktopView(mContext).apply {
                        setDesktopService(desktopService)
                    }
                }
                4 -> {
                    view = WhiteBoardMediaView(mContext)
                }
                5 -> {
                    view = UserAvatarView(mContext)
                    size = dp2px(mContext, 60f)
                }
            }
            // The previous view is detached and stopped before the new one is added, so floatView
            // holds a single media view.
            if (currentMediaView != null) {
                floatView?.removeView(currentMediaView)
                currentMediaView?.stopView()
            }
            if (view != null) {
                currentMediaView = view
                currentMediaView?.viewInstance = currentViewInstance
                // centre the media view inside the float view
                val params = ConstraintLayout.LayoutParams(size, size).apply {
                    // 0 is ConstraintLayout's PARENT_ID, so all four edges are tied to the parent.
                    bottomToBottom = 0
                    topToTop = 0
                    rightToRight = 0
                    leftToLeft = 0
                }
                floatView?.addView(currentMediaView, params)
                floatView?.anchorToSide()
            }
        }
    }

    fun hideFloatView() {
        if (floatView != null) {
            // removeViewImmediate detaches the window synchronously, before the fields below are
            // reset.
            windowManager.removeViewImmediate(floatView)
        }
        currentMediaView?.stopView()
        floatView = null
        currentMediaView = null
        // Clearing this lets the next updateFloatView build a view even if the top slot is the
        // same; instanceArray is left as is, and init rebuilds it on the next show.
        currentViewInstance = null
        TangInterface.meetingMinimizeStatus = TangInterface.MeetingMinimizeStatus.NORMAL
    }

    override fun release() {
        // The waiting-room listener is removed. The media view is stopped only when its instance
        // belongs to the user (isMySelf), and the reference is dropped in either case.
        super.release()
        waitingRoomService.removeWaitingRoomServiceListener(waitingRoomServiceCallback)
        if (currentMediaView != null && currentMediaView?.viewInstance != null && currentMediaView?.viewInstance?.isMySelf() == true) {
            currentMediaView?.stopView()
        }
        currentMediaView = null
    }
}
