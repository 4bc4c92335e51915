/*
 * Keeps this client's meeting sync state in step with shared meeting config items and passes
 * changes on to registered SyncServiceCallBack listeners. Construction subscribes to meeting, user
 * and user-ext callbacks. Meeting callbacks deliver sync payloads as JSON strings, which
 * shareSyncChangeOld and shareSyncChangeNew parse, resolve to users through stream and user
 * lookups, and then push into ConfigService and the listeners. When this client is the local live
 * starter, it publishes the user order to config item 132 and toggles item 72 between "1" and "0"
 * to start or stop sync. isSyncBreak marks a master-side private sync that blocks incoming
 * new-format sync until the sync mode leaves "1" or this user stops being host; release undoes the
 * three subscriptions made in init.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.google.gson.Gson
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.BaseService
import com.cydelix.service.base.IUserExtService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.Sender
import com.cydelix.service.bean.SyncMode
import com.cydelix.service.bean.SyncModel
import com.cydelix.service.bean.UserId
import com.cydelix.service.bean.UserSyncModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements MeetingServiceCallBack so the meeting service delivers live status, reconnect,
 * start-live user and sync payload events here; creating an instance also resolves the four
 * dependent services, because init touches them.
 */
class SyncService : BaseService(), MeetingService.MeetingServiceCallBack {
    companion object {
        const val TAG = "SyncService"
    }

    /**
     * Every method has an empty default body, so listeners override only what they need; the two
     * onSyncShareChanged overloads carry the old-format and new-format models respectively.
     */
    interface SyncServiceCallBack {
        fun onSyncStatusChanged(isSyncOn: Boolean, isSyncBreak: Boolean) {}
        fun onSyncShareChanged(oldSyncModel: OldSyncModel) {}
        fun onSyncShareChanged(syncModel: SyncModel) {}
        fun onBarrageConfigChanged(isBarrageOn: Boolean) {}
        fun onSyncBreak() {}
    }

    /**
     * Iteration walks a snapshot, so a listener may add or remove callbacks during a dispatch
     * without a ConcurrentModificationException.
     */
    private var syncServiceCallBackList = CopyOnWriteArrayList<SyncServiceCallBack>()

    //同步tag是否启用
    private var isEnableMeetingTag = false

    //是否是master私密同步
    private var isSyncBreak = false

    /**
     * Lazy, so the Gson instance is built on first use and then shared by parsing and serialising.
     */
    private val gson by lazy {
        Gson()
    }

    //所有用户列表
    private var userList: List<Any>? = null

    //置顶用户列表
    private var topUserSet: Set<Long>? = null

    /**
     * Reuses the instance already in ServiceManager.serviceMap, or creates one through its no-arg
     * constructor and stores it, so later lookups by that class find the same object.
     */
    private val meetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    /**
     * Same lookup-or-create pattern as meetingService, keyed by UserService.
     */
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * Same lookup-or-create pattern, keyed by UserExtService.
     */
    private val userExtService by lazy {
        if (ServiceManager.serviceMap[UserExtService::class.java] == null) {
            ServiceManager.serviceMap[UserExtService::class.java] = UserExtService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserExtService::class.java] as UserExtService
    }

    /**
     * Same lookup-or-create pattern, keyed by StreamService.
     */
    private val streamService by lazy {
        if (ServiceManager.serviceMap[StreamService::class.java] == null) {
            ServiceManager.serviceMap[StreamService::class.java] = StreamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[StreamService::class.java] as StreamService
    }

    private val userServiceCallBack = object : UserService.UserServiceCallBack {
        // When this user loses the host role, any private-sync flag is cleared. When this user
        // gains it, a non-forced sync model already in item 131 makes it break into private sync.
        override fun onHostChanged(oldUser: GNetUser?, newUser: GNetUser?) {
            if (oldUser?.isMySelf == true && isSyncBreak) {
                isSyncBreak = false
            }

            //自己成为主持人
            if (newUser?.isMySelf == true) {
                val mode = meetingService.getConfigDataItem(131L)
                // An empty string means no new-format sync payload is stored, so nothing is
                // parsed.
                if (mode.isNotEmpty()) {
                    //已进入同步模式
                    try {
                        val syncModel = Gson().fromJson(mode, SyncModel::class.java)
                        // Example: a stored model with force=false calls breakSync() with no type,
                        // so the mode is chosen from syncLayoutType.
                        if (!syncModel.force) {
                            breakSync()
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        LogUtil.e(TAG, "parse error ${t.message}")
                    }
                }
            }
        }
    }

    private val userExtServiceCallBack = object : IUserExtService.UserExtCallback {
        // Caches the reordered list, the pinned ids and the tag flag, then republishes them.
        override fun onUserOrderChanged(
            list: List<Any>,
            topUserSet: Set<Long>,
            isEnableMeetingTag: Boolean
        ) {
            this@SyncService.userList = list
            this@SyncService.topUserSet = topUserSet
            this@SyncService.isEnableMeetingTag = isEnableMeetingTag
            // sendUserSyncInfo reads these three fields inside its coroutine, so they must be
            // assigned before this call.
            sendUserSyncInfo()
        }

    }

    /**
     * Each registration here is paired with a removal in release; dropping release leaves this
     * object referenced by the three services.
     */
    init {
        meetingService.addMeetingCallback(this)
        userService.addUserCallback(userServiceCallBack)
        userExtService.addUserExtCallback(userExtServiceCallBack)
    }

    /**
     * Local listeners are told first, then userService gets the on/off flag without the break
     * flag.
     */
    private fun onSyncStatusChange(isOn: Boolean, isBreak: Boolean) {
        syncServiceCallBackList.forEach {
            it.onSyncStatusChanged(isOn, isBreak)
        }
        userService.onSyncStatusChanged(isOn)
    }

    private fun sendUserSyncInfo() {
        // launch is called unqualified, so it runs in the CoroutineScope this service inherits;
        // the body only publishes when not in data meeting mode, when live, and when isLiveLocal
        // is true.
        launch {
            if (!ConfigService.isDataMeetingMode() && ConfigService.isLive()) {
                val isStarter = isLiveLocal()
                if (!isStarter) {
                    return@launch
                }
                val usersList: ArrayList<UserId> = ArrayList()
                userList?.forEach {
                    // Group entries are skipped, and only GNetUser entries give ids, in list
                    // order. Example: [group, user 10, user 20] gives [UserId(10), UserId(20)]; a
                    // null userList gives an empty list.
                    if (it !is MeetingUserGroupBean && it is GNetUser) {
                        val gNetUser: GNetUser = it
                        usersList.add(UserId(gNetUser.userId))
                    }
                }
                val topUserIds: ArrayList<UserId> = ArrayList()
                topUserSet?.forEach {
                    topUserIds.add(UserId(it))
                }
                // The exit list is always sent empty, and the sender is this user's uid with the
                // role "host".
                val exitUserIds: ArrayList<UserId> = ArrayList()
                val syncModel = UserSyncModel(
                    usersList,
                    topUserIds,
                    exitUserIds,
                    true,
                    Sender(userService.myUid, "host"),
                    isEnableMeetingTag
                )
                // The serialised UserSyncModel is written to config item 132 for other clients to
                // read.
                meetingService.setConfigDataItem(
                    132L,
                    gson.toJson(syncModel)
                )
            }
        }
    }

    /**
     * Applies a new-format sync model: decides whether to join sync, mirrors the barrage setting,
     * picks a SyncMode, fills in each entry's user and notifies listeners.
     */
    private fun shareSyncChangeNew(syncListInfo: String) {
        //创建了私密同步
        if (isSyncBreak) {
            LogUtil.i(TAG, "sync break, return")
            return
        }

        // A master that is also the local live starter does not apply incoming new-format sync.
        if (TangService.getInstance().isMaster && isLiveLocal()) {
            LogUtil.i(TAG, "master dont set sync mode")
            return
        }

        if (syncListInfo.isNotEmpty()) {
            val syncModel = gson.fromJson(syncListInfo, SyncModel::class.java)
            // let skips the rest when Gson returns null for the payload.
            syncModel?.let { newSyncModel ->
                if (userService.self.userId == newSyncModel.sender.id) {
                    ConfigService.isSelfOpenSync = true
                } else {
                    ConfigService.isSelfOpenSync = false
                }

                // When sync is off, a forced model or any non-master turns it on, switches to
                // SyncMode(5) and saves the layout. A master receiving a non-forced model stays
                // out and returns.
                if (!ConfigService.isSyncOn) {
                    //未加入同步，只能加入非私密同步
                    if (newSyncModel.force || !TangService.getInstance().isMaster) {
                        //换到同步的layout模式
                        ConfigService.isSyncOn = true
                        onSyncStatusChange(true, false)
                        ConfigService.onSyncModeChanged(SyncMode(5))
                        //保存同步模式的布局
                        ConfigService.syncLayoutType = newSyncModel.layout

                    } else {
                        //私密同步，不切换模式
                        return
                    }
                }
                // After joining, a model sent by this user goes no further, so its own barrage,
                // mode and list are not re-applied.
                if (newSyncModel.sender.id == userService.myUid) {
                    //自己发的同步
                    return
                }

                //同步弹幕配置
                launch {
                    // Local state is mapped to 0/1 to compare with the model. Example: local on
                    // (1) and model barrage 0 turns it off and notifies each listener once.
                    val barrageConfig = if (ConfigService.isBarrageOn) 1 else 0
                    if (barrageConfig != newSyncModel.barrage) {
                        LogUtil.i(
                            TAG,
                            "barrage config changed: $barrageConfig -> ${newSyncModel.barrage}"
                        )
                        ConfigService.isBarrageOn = newSyncModel.barrage == 1
                        syncServiceCallBackList.forEach {
                            it.onBarrageConfigChanged(ConfigService.isBarrageOn)
                        }
                    }
                }

                val streamList = streamService.getStreamList()
                LogUtil.d(TAG, "shareSyncChangeNew stream list size: ${streamList.size}")
                // With no streams and no video share, live sessions switch to data-pool mode and
                // others to SyncMode(4). Listeners never receive this model.
                if (streamList.isEmpty() && !streamService.isVideoShare()) {
                    if (ConfigService.isLive()) {
                        streamService.enableDataPoolMode()
                    } else {
                        ConfigService.onSyncModeChanged(SyncMode(4))
                    }
                    return
                }

                ConfigService.isLoop = newSyncModel.isLoop
                // Loop mode takes SyncMode(3) and skips layout and user resolution.
                if (newSyncModel.isLoop) {
                    ConfigService.onSyncModeChanged(SyncMode(3))
                    return
                }

                ConfigService.onSyncModeChanged(SyncMode(5))
                ConfigService.syncLayoutType = newSyncModel.layout

                // 1: video, 2: desktop share, 3: whiteboard, -1: user id
                newSyncModel.list.forEach {
                    // Each entry's user comes from the sourceId of the stream found by group id. A
                    // missing stream or a sourceId of 0 leaves user unchanged.
                    if (it.type == 1) {
                        val videoStreamInfo = streamService.getVideoStreamInfoByGroupId(it.id)
                        if (videoStreamInfo != null && videoStreamInfo.sourceId > 0) {
                            it.user = userService.findUser(videoStreamInfo.sourceId)
                        }
                    } else if (it.type == 2) {
                        val desktopStreamInfo = streamService.getDesktopStreamInfoByGroupId(it.id)
                        if (desktopStreamInfo != null && desktopStreamInfo.sourceId > 0) {
                            it.user = userService.findUser(desktopStreamInfo.sourceId)
                        }
                    } else if (it.type == 3) {
                        val whiteBoardStreamInfo =
                            streamService.getWhiteboardStreamInfoByGroupId(it.id)
                        if (whiteBoardStreamInfo != null && whiteBoardStreamInfo.sourceId > 0) {
                            it.user = userService.findUser(whiteBoardStreamInfo.sourceId)
                        }
                    } else if (it.type == -1 && it.id > 0) {
                        // Type -1 entries hold a user id directly; ids of 0 or below are not
                        // looked up.
                        it.user = userService.findUser(it.id)
                    }
                }

                // Listeners receive the same model object, already changed in place with resolved
                // users.
                for (service in syncServiceCallBackList) {
                    service.onSyncShareChanged(newSyncModel)
                }
            }
        }
    }

    private fun shareSyncChangeOld(syncListInfo: String) {
        // A payload with a "version" key is not handled here; an empty string does nothing.
        if (syncListInfo.isNotEmpty() && !JSONObject(syncListInfo).has("version")) {
            val streamList = streamService.getStreamList()
            // With no streams and no video share, this returns before parsing, so isSelfOpenSync
            // is not updated.
            if (streamList.isEmpty() && !streamService.isVideoShare()) {
                ConfigService.onSyncModeChanged(SyncMode(4))
                return
            }
            try {
                val syncListInfoModel = gson.fromJson(syncListInfo, OldSyncModel::class.java)
                val user = userService.self
                if (user.userId == syncListInfoModel.sender.id) {
                    ConfigService.isSelfOpenSync = true
                } else {
                    ConfigService.isSelfOpenSync = false
                }
                syncListInfoModel?.let {
                    // Entries with userid 0 or below keep their existing user.
                    it.list.forEach { stream ->
                        if (stream.userid > 0) {
                            stream.user = userService.findUser(stream.userid)
                        }
                    }

                    for (service in syncServiceCallBackList) {
                        service.onSyncShareChanged(syncListInfoModel)
                    }
                    // userService is told after the local listeners, with the same model.
                    userService.onSyncShareChanged(syncListInfoModel)

                    //关闭弹幕
                    ConfigService.isBarrageOn = false
                    // The old format always turns the barrage off; listeners get false inside a
                    // coroutine.
                    launch {
                        syncServiceCallBackList.forEach {
                            it.onBarrageConfigChanged(false)
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                LogUtil.e("MeetingService", "shareSyncChangeOld error, message: ${t.message}", t)
            }
        }
    }

    fun addSyncCallback(callback: SyncServiceCallBack?) {
        // A null callback is ignored, and a callback already present is not added twice.
        callback?.let {
            if (!syncServiceCallBackList.contains(it)) {
                syncServiceCallBackList.add(it)
            }
        }
    }

    fun removeSyncCallback(callback: SyncServiceCallBack?) {
        // Removal happens only when the callback is present.
        if (syncServiceCallBackList.contains(callback)) {
            syncServiceCallBackList.remove(callback)
        }
    }

    /**
     * 进入私密同步
     */
    fun breakSync(type: Int?=null) {
        LogUtil.i("SyncService","breakSync, changeMode: $type")
        // Acts only when sync is on, this user is master and no private sync is active, so
        // repeated calls do nothing.
        if (ConfigService.isSyncOn && TangService.getInstance().isMaster && !isSyncBreak) {
            isSyncBreak = true
            ConfigService.isSyncOn = false
            syncServiceCallBackList.forEach {
                it.onSyncBreak()
            }
            LogUtil.i("SyncService","change mode: $type")
            // An explicit type becomes the mode. Otherwise layout 6 gives SyncMode(3) and any
            // other layout gives SyncMode(0); for example, breakSync() with syncLayoutType 6
            // switches to SyncMode(3).
            type?.let {
                ConfigService.onSyncModeChanged(SyncMode(it))
            }?:kotlin.run {
                if (ConfigService.syncLayoutType == 6) {
                    ConfigService.onSyncModeChanged(SyncMode(3))
                } else {
                    ConfigService.onSyncModeChanged(SyncMode(0))
                }
            }
        }
    }

    fun canSendSyncMessage(): Boolean {
        // Both the host role and local live starter status are required.
        val isHost = userService.self.isRoleMaster
        val isLive = isLiveLocal()
        return isHost && isLive
    }

    fun initSyncData() {
        // The old-format item 71 is applied before the new-format item 131, so the new format runs
        // last.
        val syncMessage = meetingService.getConfigDataItem(71L)
        LogUtil.d("MeetingViewModel", "同步数据获取：$syncMessage")
        shareSyncChangeOld(syncMessage)
        shareSyncChangeNew(meetingService.getConfigDataItem(131L))
    }

    fun isLiveLocal(): Boolean {
        // True only when the live starter is this Tang self ID and the live status is 1, 2, 3 or
        // 6. Example: status 4 gives false even for the starter.
        return meetingService.getStartLiveUserId() == TangService.getInstance().self.ID()
                && arrayListOf(
            1L,
            2L,
            3L,
            6L
        ).contains(meetingService.getLiveStatus())
    }


    override fun onLiveStatusChanged(oldValue: Long, newValue: Long) {
        // Statuses 0, 4 and 5 stop sync only when this user started the live; 1 and 6 start it;
        // any other value does nothing.
        if (newValue == 0L || newValue == 4L || newValue == 5L) {
            //直播结束，停止同步
            if (meetingService.getStartLiveUserId() == userService.myUid) {
                stopSync()
            }
        } else if (newValue == 1L || newValue == 6L) {
            startSync()
        }
    }

    override fun onReconnected() {
        //再登录逻辑
        if (meetingService.getConfigDataItem(72L) == "1") {
            initSyncData()
        }
    }

    override fun onStartLiveUserChanged(oldStartLiveUserId: Long, newStartLiveUserId: Long) {
        val selfId = TangService.getInstance().self.ID()
        // Fires only on the change to this user, not when this user stays the starter.
        if (oldStartLiveUserId != selfId && newStartLiveUserId == selfId && isLiveLocal()) {
            //自动成为开启直播的人
            LogUtil.i("MeetingService", "start sync")
            startSync()
        }
    }

    //同步关闭时退出同步
    override fun onSyncModeChange(syncMode: String) {
        // Any value other than "1" ends sync. The off state is announced with the current break
        // flag, and the mode resets to SyncMode(0) unless cloud. The break flag is cleared even if
        // sync was already off.
        if (syncMode != "1") {
            if (ConfigService.isSyncOn) {
                ConfigService.isSyncOn = false
                onSyncStatusChange(false, isSyncBreak)
                if (!ConfigService.isCloud()) {
                    ConfigService.onSyncModeChanged(SyncMode(0))
                }
            }
            isSyncBreak = false
        }
    }

    /**
     * Old-format payloads go through shareSyncChangeOld.
     */
    override fun onSyncShareChanged(syncListInfo: String) {
        shareSyncChangeOld(syncListInfo)
    }

    /**
     * New-format payloads go through shareSyncChangeNew.
     */
    override fun onSyncShareChangedNew(syncListInfo: String) {
        shareSyncChangeNew(syncListInfo)
    }

    override fun release() {
        // The three callbacks registered in init are removed here.
        super.release()
        meetingService.removeMeetingCallback(this)
        userService.removeUserCallback(userServiceCallBack)
        userExtService.removeUserExtCallback(userExtServiceCallBack)
    }

    private fun startSync() {
        // Data meeting mode never starts sync.
        if (ConfigService.isDataMeetingMode()) {
            LogUtil.i(TAG, "data meeting dont start sync")
            return
        }
        //打开同步
        if (meetingService.getStartLiveUserId() == userService.myUid && meetingService.getConfigDataItem(
                72L
            ) != "1"
        ) {
            // Only the live starter, and only when item 72 is not already "1", sets it. Repeated
            // live status events therefore do not resend the user order or the pool message.
            meetingService.setConfigDataItem(72L, "1")
            //发同步数据
            sendUserSyncInfo()
            streamService.sendPoolSyncMessage()
        }
    }

    private fun stopSync() {
        // The item is written only when it is not already "0", so repeated stops make no extra
        // writes.
        if (meetingService.getConfigDataItem(72L) != "0") {
            meetingService.setConfigDataItem(72L, "0")
        }
    }
}
