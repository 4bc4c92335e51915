/*
 * Keeps an ordered pool of video, share and placeholder view instances for a live meeting and
 * publishes a slice of at most six of them as a ViewPage. When sync is off, the pool is built by
 * InitMediaListSyncTask and then changed by addMedia, removeMedia and the reorder calls. Changes
 * that arrive before that build finishes are buffered and replayed afterwards. When sync is on,
 * SyncService callbacks replace the pool from pushed sync lists. Most pool changes end in
 * notifyMediaListChanged, which picks the slice, sets its layout, informs the handler and
 * broadcasts the shown page through sendSyncMessage.
 */
package com.cydelix.meeting.pool.live

import android.os.AsyncTask
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.IPoolMode
import com.cydelix.meeting.pool.MediaListUpdateHandler
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewInstanceInitializer
import com.cydelix.meeting.pool.ViewInstancePriority
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.meeting.pool.comparator.ViewInstanceComparator
import com.cydelix.message.CustomMessageService
import com.cydelix.sdk.manager.StreamManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ConfigService
import com.cydelix.service.DesktopService
import com.cydelix.service.ServiceManager
import com.cydelix.service.SyncService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.Info
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.Pin
import com.cydelix.service.bean.Sender
import com.cydelix.service.bean.Stream
import com.cydelix.service.bean.SyncModel
import com.cydelix.service.bean.Top
import com.tang.meetingsdk.QSStreamType
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Two pages only: when a share sits at index 0, page 0 shows the share (plus a main speaker right
 * after it) and page 1 shows the entries after them up to index 6; without a share only page 0
 * exists.
 */
class LivePoolMode : IPoolMode {

    /**
     * Only ever assigned 0 or 1 here; notifyMediaListChanged forces it back to 0 when page 1 is
     * requested without a share.
     */
    private var currentPage = 0
    /**
     * Half-open bounds of the slice passed to subList, so endIndex must never exceed
     * viewInstanceList.size.
     */
    private var startIndex: Int = 0
    private var endIndex: Int = 0
    /**
     * Set while a share or whiteboard occupies index 0; its presence switches paging in resetIndex
     * and notifyMediaListChanged to the share layout.
     */
    private var shareInstance: ViewInstance? = null
    /**
     * Priority counter for manual placeholders; onPostExecute sets it to the built list size so
     * later placeholders sort after the initial ones.
     */
    private var sequence = 0
    /**
     * Upper bound on the slice end; updateLayoutType only has layouts for 1 to 6 entries.
     */
    private val maxCount = 6
    private lateinit var streamManager: StreamManager
    /**
     * userId to video stream id; a user listed here gets a video entry during the placeholder
     * build, and sync video entries are kept only for users found here.
     */
    private val userStreamMap = LinkedHashMap<Long, Long>()
    private var sendSyncMessageJob: Job? = null
    /**
     * Set once by release; callbacks, notifications and queued sync sends check it and stop.
     */
    private var hasReleased = false
    private var handler: MediaListUpdateHandler? = null
    /**
     * Sorted master list; reorders build a sorted copy and swap it in with clear and addAll.
     */
    private val viewInstanceList = CopyOnWriteArrayList<ViewInstance>()
    /**
     * Last published page; an equal new page is not sent again unless the notification is forced.
     */
    private var currentViewPage = ViewPage.createEmptyPage()
    /**
     * Last nonzero layout code, kept as the page layout when the page size falls outside 1 to 6.
     */
    private var currentLayout = 1
    /**
     * False while the async build runs; addMedia and removeMedia buffer into the temp lists during
     * that time.
     */
    private var initComplete = false
    private var instanceInitializer: ViewInstanceInitializer? = null
    /** (主持人设置的)业务层视频画面排序 */
    private var conferenceVips = mutableListOf<Long>()

    /**
     * Additions seen before init completes, replayed through addMedia once the build result is
     * installed.
     */
    private var tempInstanceList = CopyOnWriteArrayList<ViewInstance>()
    /**
     * Video removals seen before init completes, applied to the built list in onPostExecute.
     */
    private var tempRemoveInstanceList = CopyOnWriteArrayList<ViewInstance>()
    private var changeMediaJob: Job? = null

    /**
     * Starts from ConfigService and afterwards changes only through onSyncStatusChanged; while
     * true, local reordering, manual adds and local rebuilds are skipped.
     */
    private var isSyncOn = ConfigService.isSyncOn
    /**
     * Looks SyncService up in the shared ServiceManager map, creating it by reflection and
     * registering it when absent, so later lookups in that map return this same object.
     */
    private val syncService: SyncService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[SyncService::class.java] == null) {
            serviceMap[SyncService::class.java] = SyncService::class.java.newInstance()
        }
        serviceMap[SyncService::class.java] as SyncService
    }
    /**
     * When true, the build makes one entry per user (voice placeholders for users without video),
     * and removed videos turn into placeholders instead of leaving.
     */
    private var showPlaceholder = false

    /** 同步状态回调 */
    private val syncServiceCallBack = object : SyncService.SyncServiceCallBack {

        // Only a real transition is acted on; switching sync off reloads the stream list and
        // rebuilds locally, while switching on waits for the next pushed sync list.
        override fun onSyncStatusChanged(isInSync: Boolean, isNeedPageScrollAnimation: Boolean) {
            if (!hasReleased) {
                if (isSyncOn != isInSync) {
                    isSyncOn = isInSync
                    if (!isSyncOn) {
                        instanceInitializer?.setStreamInfoList(streamManager.streamList)
                        instanceInitializer?.let {
                            refresh(it)
                        }
                    }
                }
            }
        }

        /** 在Sync On的情况下，收到业务层推送的整平消息 */
        override fun onSyncShareChanged(cmd: SyncModel) {
            // In sync mode the pushed list replaces the pool entirely.
            if (!hasReleased) {
                updateSyncList(cmd)
            }
        }

        /** 在Sync On的情况下，收到业务层推送的整平消息 */
        override fun onSyncShareChanged(cmd: OldSyncModel) {
            if (!hasReleased) {
                updateSyncList(cmd)
            }
        }
    }

    /**
     * The callback is registered at construction and removed only in release, so release must be
     * called for the service to drop this instance.
     */
    init {
        val tangService = TangService.getInstance()
        streamManager = tangService.streamManager
        syncService.addSyncCallback(syncServiceCallBack)
    }

    /**
     * Example: share at index 0 with no main speaker and 9 entries; page 0 ends at 1, so 1 < 9
     * allows moving to page 1, which shows indices 1 to 5.
     */
    override fun fetchNextPage() {
        if (canLoadNextPage()) {
            currentPage = 1
            notifyMediaListChanged(false)
        }
    }

    /**
     * Returns to the first slice, which holds the share when one exists.
     */
    override fun fetchPrevPage() {
        if (canLoadPrevPage()) {
            currentPage = 0
            notifyMediaListChanged(false)
        }
    }

    /**
     * With sync on, no local build runs: the stream map and share come from the initializer's
     * streams, SyncService loads its data and the list arrives through callbacks.
     */
    override fun initList(instanceInitializer: ViewInstanceInitializer) {
        this.instanceInitializer = instanceInitializer
        if (!isSyncOn) {
            //这里异步初始化MediaList
            InitMediaListSyncTask(this).execute(instanceInitializer.userList)
        } else {
            initUserStreamMap()
            syncService.initSyncData()
            initComplete = true
        }
    }

    /**
     * Rebuilds from the stored initializer's user list, not from the argument; does nothing while
     * sync is on.
     */
    override fun refresh(viewInstanceInitializer: ViewInstanceInitializer) {
        if (!isSyncOn) {
            initComplete = false
            InitMediaListSyncTask(this).execute(instanceInitializer?.userList)
        }
    }

    /**
     * After this, the running async build still installs its result, but the flag stops every
     * notification.
     */
    override fun release() {
        hasReleased = true
        syncService.removeSyncCallback(syncServiceCallBack)
        changeMediaJob?.cancel()
        sendSyncMessageJob?.cancel()
        instanceInitializer?.release()
    }

    /**
     * Copies the user, priority and role index of both instances onto the matching non-share
     * entries and re-sorts, then forces a notification even if the slice compares equal.
     */
    override fun changeMediaPosition(firstInstance: ViewInstance?, secondInstance: ViewInstance?) {
        if (initComplete && !isSyncOn) {
            //视频位置交换
            firstInstance?.let {
                updateViewInstance(firstInstance)
            }
            secondInstance?.let {
                updateViewInstance(secondInstance)
            }
            val copyList = mutableListOf<ViewInstance>()
            copyList.addAll(viewInstanceList)
            copyList.sortWith(ViewInstanceComparator())
            viewInstanceList.clear()
            viewInstanceList.addAll(copyList)
            notifyMediaListChanged(true)
        } else {
            LogUtil.i(TAG, "")
        }
    }

    override fun addUpdateHandler(handler: MediaListUpdateHandler) {
        this.handler = handler
    }

    /**
     * Size of the published slice, not of the whole pool.
     */
    override fun getMediaCount(): Int {
        return currentViewPage.mediaList.size
    }

    override fun getRealMediaCount(): Int {
        return viewInstanceList.size
    }

    override fun addMedias(viewInstances: MutableList<ViewInstance>) {

    }

    override fun switchView() {

    }

    /**
     * The stream map entry goes first, so a later build or sync list no longer treats this user as
     * having video.
     */
    override fun removeMedia(viewInstance: ViewInstance): ViewPage? {
        LogUtil.i(TAG, "remove media: $viewInstance")
        userStreamMap.remove(viewInstance.userId)
        // An addition still buffered for replay after init is dropped, so it cannot bring the
        // removed instance back.
        tempInstanceList.remove(viewInstance)
        // A share entry is always kept at index 0. If index 0 holds a different share, the removal
        // is ignored and nothing is notified. The list may be empty (the own desktop share is never
        // added).
        if (viewInstance.isShare) {
            val firstInstance = viewInstanceList.firstOrNull()
            if (firstInstance != null && firstInstance.isShare && firstInstance.groupId != viewInstance.groupId) {
                LogUtil.e(TAG, "share instance is not match")
                return null
            }
            //共享被移除时恢复位置
            shareInstance = null
            currentPage = 0
            resetIndex(false)
            viewInstanceList.remove(viewInstance)
        } else if (viewInstance.isVideo && (showPlaceholder || viewInstance.isInvite)) {
            for (instance in viewInstanceList) {
                if (instance.userId == viewInstance.userId && instance.isVideo) {
                    //转为占位符视图
                    instance.type = 7
                    instance.user = viewInstance.user
                    instance.groupId = instance.userId
                    break
                }
            }
        } else {
            // The caller's own instance is changed to type 7 before it is removed from the list.
            if (!viewInstance.isVideo) {
                viewInstance.type = 7
            } else if (!initComplete) {
                LogUtil.i(TAG, "remove media before init complete")
                tempRemoveInstanceList.add(viewInstance)
            }
            viewInstanceList.remove(viewInstance)
        }
        notifyMediaListChanged(false)
        return null
    }

    /**
     * An addition made before init completes is applied now and also buffered; the replay in
     * onPostExecute runs after initComplete is set, so it is not buffered twice.
     */
    override fun addMedia(viewInstance: ViewInstance): ViewPage? {
        LogUtil.i(TAG, "add media: $viewInstance")
        if (!initComplete) {
            LogUtil.i(TAG, "add media before init complete")
            tempInstanceList.add(viewInstance)
        }
        when {
            viewInstance.isVideo -> {
                // Recorded even with sync on, so that later pushed video entries for this user
                // pass the stream check.
                userStreamMap[viewInstance.userId] = viewInstance.groupId
                if (!isSyncOn) {
                    var updatePlaceholder = false
                    for (instance in viewInstanceList) {
                        //查看视频是否原本已在列表中（出现单一样式占位符）
                        if (instance.userId == viewInstance.userId && !instance.isShare) {
                            instance.type = 1
                            instance.groupId = viewInstance.groupId
                            instance.user = viewInstance.user
                            updatePlaceholder = true
                            break
                        }
                    }
                    if (!updatePlaceholder) {
                        addInstanceAndSort(viewInstance)
                    }
                }
            }
            viewInstance.isShare -> {
                //本端桌面共享
                if (viewInstance.type == 2) {
                    val userId = viewInstance.userId
                    val self = ConfigService.self
                    if (self != null && userId == self.userId) {
                        if (syncService.isLiveLocal()) {
                            sendSyncMessage(true)
                        } else {
                            notifyMediaListChanged(false)
                        }
                        return null
                    }
                }
                shareInstance?.let {
                    if (it.groupId == viewInstance.groupId) {
                        LogUtil.i(TAG, "has same share instance, return")
                        return null
                    }
                }
                // A different share overwrites index 0 in place, so the list keeps a single share
                // entry.
                if (shareInstance != null) {
                    if (shareInstance?.groupId != viewInstance.groupId) {
                        LogUtil.i(TAG, "just replace old share instance")
                        viewInstanceList[0] = viewInstance
                    } else {
                        viewInstanceList.add(0, viewInstance)
                    }
                } else {
                    viewInstanceList.add(0, viewInstance)
                }
                // Jumps back to the first page, so the new share is shown at once.
                currentPage = 0
                resetIndex(true)
                shareInstance = viewInstance
            }
            // Added only if no non-share entry for this user exists yet.
            viewInstance.isOverAll -> {
                var updatePlaceholder = false
                for (instance in viewInstanceList) {
                    if (instance.userId == viewInstance.userId && !instance.isShare) {
                        updatePlaceholder = true
                        break
                    }
                }
                if (!updatePlaceholder) {
                    addInstanceAndSort(viewInstance)
                }
            }
        }
        // Reached by every branch except the early returns for our own desktop share and a
        // duplicate share.
        notifyMediaListChanged(false)
        return null
    }

    /**
     * Runs on the main scope, updates the first non-share entry of this user, then forces a
     * notification.
     */
    override fun updateViewConfig(user: GNetUser) {
        MainScope().launch {
            updateUserInfo(user)
            notifyMediaListChanged(true)
        }
    }

    /**
     * Only acts with sync off and placeholders enabled; ++sequence places the new placeholder
     * after all earlier ones of equal rank.
     */
    override fun addViewInstanceManual(viewInstance: ViewInstance): ViewPage? {
        if (isSyncOn)
            return null
        if (showPlaceholder) {
            //加入占位符视图
            instanceInitializer?.updateVipIndex(viewInstance)
            viewInstance.type = 7
            viewInstance.priority.sequence = ++sequence
            viewInstance.updateScore()
            addInstanceAndSort(viewInstance)
            notifyMediaListChanged(false)
        }
        return null
    }

    override fun changeLayoutType(viewInstance: ViewInstance?) {

    }

    override fun hideVideo(viewInstance: ViewInstance?) {

    }

    /**
     * Example: current vips [1,2,3] and incoming [2,3] give containsAll true, so nothing changes;
     * incoming [4] replaces the list and passes it to the initializer.
     */
    override fun notifyConferenceVips(vips: List<Long>) {
        if (vips.isNotEmpty() && !conferenceVips.containsAll(vips)) {
            conferenceVips.clear()
            conferenceVips.addAll(vips)
            instanceInitializer?.let {
                it.setVips(conferenceVips)
            }
        }
    }

    override fun acceptSelfDesktop(): Boolean {
        return true
    }

    override fun containShareInstance(): Boolean {
        return false
    }

    override fun canLoadPrevPage(): Boolean {
        return currentPage > 0
    }

    /**
     * Compares the slice end with the whole pool, so it stays true while entries remain past the
     * current slice.
     */
    override fun canLoadNextPage(): Boolean {
        return endIndex < this.getRealMediaCount()
    }

    /**
     * Adds, sorts with ViewInstanceComparator, then swaps the result in with clear and addAll.
     */
    private fun addInstanceAndSort(viewInstance: ViewInstance) {
        val tempList = mutableListOf<ViewInstance>()
        tempList.addAll(viewInstanceList)
        tempList.add(viewInstance)
        tempList.sortWith(ViewInstanceComparator())
        viewInstanceList.clear()
        viewInstanceList.addAll(tempList)
    }

    /**
     * Takes the caller's priority object for the first non-share entry of that user, then
     * refreshes its role index.
     */
    private fun updateViewInstance(viewInstance: ViewInstance) {
        for (instance in viewInstanceList) {
            if (instance.isShare || viewInstance.userId != instance.userId) {
                continue
            }
            instance.user = viewInstance.user
            instance.userId = viewInstance.userId
            instance.priority = viewInstance.priority
            instance.updateRoleIndex()
            break
        }
    }

    /**
     * With a share the slice is the share alone, or the share plus a main speaker found at index
     * 1; without one it is the first min(size, 6) entries.
     */
    private fun resetIndex(isShare: Boolean) {
        startIndex = 0
        endIndex = if (isShare) {
            if (viewInstanceList.size > 1 && viewInstanceList[1].isMainSpeaker) {
                2
            } else {
                1
            }
        } else if (viewInstanceList.size > maxCount) {
            maxCount
        } else {
            viewInstanceList.size
        }
    }

    /**
     * Example: a share, a main speaker at index 1 and 8 entries give page 0 as [0,2) and page 1 as
     * [2,6); with no share and 4 entries the slice is [0,4).
     */
    private fun notifyMediaListChanged(forceNotify: Boolean) {
        //释放后不再通知视频变化
        if (hasReleased) {
            LogUtil.i(TAG, "notifyMediaListChanged released")
            return
        }
        if (currentPage == 0) {
            if (shareInstance != null) {
                startIndex = 0
                endIndex = if (hasSpeakerVideoAfterShare()) {
                    2
                } else {
                    // A share held only in shareInstance while the list is empty gives an empty
                    // slice instead of an out-of-range end.
                    if (viewInstanceList.isNotEmpty()) {
                        1
                    } else {
                        0
                    }
                }
            } else {
                startIndex = 0
                endIndex = if (viewInstanceList.size > maxCount) {
                    maxCount
                } else {
                    viewInstanceList.size
                }
            }
        } else {
            if (shareInstance != null) {
                startIndex = if (hasSpeakerVideoAfterShare()) {
                    2
                } else {
                    1
                }
                endIndex = if (viewInstanceList.size > maxCount) {
                    maxCount
                } else {
                    viewInstanceList.size
                }
            } else {
                startIndex = 0
                endIndex = if (viewInstanceList.size > maxCount) {
                    maxCount
                } else {
                    viewInstanceList.size
                }
                currentPage = 0
            }
        }
        LogUtil.i(TAG, "start index: $startIndex, end index: $endIndex")
        val result = ViewPage.createEmptyPage()
        // Each entry is passed through ViewInstance.copy, and layout fields are then set on those
        // returned entries.
        result.mediaList = viewInstanceList.subList(startIndex, endIndex).map { ViewInstance.copy(it) }
        updateLayoutType(result)
        // Skipped when the new page equals the last one, so no duplicate sync message is sent
        // either.
        if (!forceNotify && currentViewPage == result) {
            return
        }
        currentViewPage = result
        handler?.onMediaListChanged(currentViewPage)

        // Every published page is also offered to the sync channel; sendSyncMessage decides
        // whether it is sent.
        sendSyncMessage(false)
    }

    /**
     * True only when the entry right after index 0 is the main speaker.
     */
    private fun hasSpeakerVideoAfterShare(): Boolean {
        if (viewInstanceList.size > 1) {
            val instance = viewInstanceList[1]
            if (instance.isMainSpeaker) {
                return true
            }
        }
        return false
    }


    /**
     * Streams whose user is unknown are skipped; with several share streams the last desktop from
     * another user or whiteboard wins.
     */
    private fun initUserStreamMap() {
        instanceInitializer?.let {
            it.streams?.forEach { stream ->
                if (stream != null) {
                    val user = it.getUser(stream.sourceId)
                    user?.let<GNetUser, Unit> {
                        when {
                            stream.streamType == QSStreamType.video -> {
                                userStreamMap[stream.sourceId] = stream.streamId
                            }
                            stream.streamType == QSStreamType.desktop -> {
                                if (!user.isMySelf)
                                    shareInstance = ViewInstance.newDesktopViewInstance(user, stream.streamId)
                            }
                            stream.streamType == QSStreamType.whiteboard -> {
                                ViewInstanceInitializer.newWhiteBoardViewInstance(user, stream.streamId)?.let {
                                    shareInstance = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the pool weakly, so a pending build does not keep it alive; the pre and post steps run
     * on the main thread.
     */
    private class InitMediaListSyncTask(livePoolMode: LivePoolMode) : AsyncTask<List<GNetUser>, Void, List<ViewInstance>>() {

        private val reference = WeakReference(livePoolMode)
        private var shareInstance: ViewInstance? = null
        private var userStreamMap: Map<Long, Long> = emptyMap()

        /**
         * The stream map and share are filled on the main thread, where addMedia and removeMedia
         * write them too; the background build reads a copy.
         */
        override fun onPreExecute() {
            reference.get()?.initUserStreamMap()
            shareInstance = reference.get()?.shareInstance
            userStreamMap = LinkedHashMap(reference.get()!!.userStreamMap)
        }

        /**
         * The placeholder build keeps the user list order as sequence and sorts; otherwise the
         * initializer's own initPage result is used as is.
         */
        override fun doInBackground(vararg userList: List<GNetUser>): List<ViewInstance> {
            val list = userList[0]
            val streamInfoList = reference.get()?.instanceInitializer
            val result = mutableListOf<ViewInstance>()
            var sequence = 0
            if (reference.get()?.showPlaceholder == true) {
                list.forEach {
                    if (userStreamMap.containsKey(it.userId)) {
                        val viewPriority = ViewInstancePriority()
                        viewPriority.sequence = sequence++
                        val viewInstance = ViewInstance.newVideoInstance(it, userStreamMap[it.userId]!!, viewPriority)
                        streamInfoList?.updateVipIndex(viewInstance)
                        result.add(viewInstance)
                    } else {
                        val viewInstance = ViewInstance.newVoiceViewInstance(it)
                        viewInstance.priority.sequence = sequence++
                        viewInstance.type = 7
                        viewInstance.updateScore()
                        streamInfoList?.updateVipIndex(viewInstance)
                        result.add(viewInstance)
                    }
                }
                result.sortWith(ViewInstanceComparator())
                shareInstance?.let {
                    // The share is put first, matching the rule that a share sits at index 0.
                    if (!result.contains(shareInstance))
                        result.add(0, it)
                }
            } else {
                streamInfoList?.initPage()?.let { result.addAll(it) }
            }
            return result
        }

        /**
         * Order matters: the built list is installed, buffered removals are applied, and only then
         * are buffered additions replayed, each of which notifies.
         */
        override fun onPostExecute(result: List<ViewInstance>) {
            LogUtil.i(TAG, "InitMediaListSyncTask onPostExecute()")
            reference.get()?.viewInstanceList?.run {
                clear()
                addAll(result)
            }
            reference.get()?.tempRemoveInstanceList?.let {
                if (it.isNotEmpty()) {
                    LogUtil.i(TAG, "has instance to remove.")
                    reference.get()?.viewInstanceList?.removeAll(it)
                    it.forEach { instance ->
                        reference.get()?.userStreamMap?.remove(instance.userId)
                    }
                    it.clear()
                }
            }
            reference.get()?.tempInstanceList?.let {
                if (it.isNotEmpty()) {
                    // Set before the replay, so the replayed additions change the list directly
                    // and are not buffered again.
                    reference.get()?.initComplete = true
                    LogUtil.i(TAG, "has instance to add.")
                    it.forEach { instance ->
                        reference.get()?.addMedia(instance)
                    }
                    it.clear()
                } else {
                    reference.get()?.initComplete = true
                    // With nothing to replay, one forced notification publishes the built page.
                    reference.get()?.notifyMediaListChanged(true)
                }
            }
            reference.get()?.instanceInitializer?.initListener?.onInitComplete()
            // New manual placeholders start after the initial entries.
            reference.get()?.sequence = result.size
        }
    }


    /**
     * Sends when forced or when SyncService allows it; each send reads currentViewPage inside a
     * main-scope coroutine, so it reflects the page at send time.
     */
    override fun sendSyncMessage(forceSend: Boolean) {
        LogUtil.i(TAG, "sendSyncMessage, isSyncOn: $isSyncOn, force: $forceSend")
        if (forceSend || syncService.canSendSyncMessage()) {
            sendSyncMessageJob = MainScope().launch {
                if (hasReleased) {
                    return@launch
                }
                //是否显示弹幕
                val showBarrage = if (ConfigService.isBarrageOn) 1 else 0
                val syncSrcList = ArrayList<Info>()
                val oldSyncSrcList = ArrayList<Stream>()
                currentViewPage.mediaList.forEach {
                    LogUtil.i(TAG, "--> $it")
                    // Type 1 becomes video, 2 desktop and 4 whiteboard (new-format code 3); type 7
                    // placeholders are sent only in the new format, keyed by user id.
                    when (it.type) {
                        1 -> {
                            syncSrcList.add(Info(it.groupId, 1, null))
                            oldSyncSrcList.add(Stream(it.groupId, "video", it.userId, null))
                        }
                        2 -> {
                            syncSrcList.add(Info(it.groupId, 2, null))
                            oldSyncSrcList.add(Stream(it.groupId, "desktop", it.userId, null))
                        }
                        4 -> {
                            syncSrcList.add(Info(it.groupId, 3, null))
                            oldSyncSrcList.add(Stream(it.groupId, "whiteboard", it.userId, null))
                        }
                        7 -> {
                            //占位符视图
                            syncSrcList.add(Info(it.userId, -1, null))
                        }
                    }
                }
                // Our own desktop share is never in the pool, so it is put at the front of both
                // lists from DesktopService.
                if (hasMySelfDesktopShare()) {
                    //把自己的桌面共享加入到整平列表
                    LogUtil.i(TAG, "add my desktop share")
                    val shareId = desktopService().desktopStreamId
                    val userId = desktopService().desktopShareUserId
                    syncSrcList.add(0, Info(shareId, 2, null))

                    //老客户端支持
                    oldSyncSrcList.add(0, Stream(shareId, "desktop", userId, null))
                }
                val size = syncSrcList.size
                val session = SyncModel(false, false, 8, showBarrage, syncSrcList, size, Sender(TangService.getInstance().self.ID(), "host"))


                // The old format takes its first stream as layout, or null when no stream was
                // collected.
                val layout = if (oldSyncSrcList.size > 0) oldSyncSrcList[0] else null
                val layoutRate = 6
                val pageNumber = 0
                val streamNumber = oldSyncSrcList.size
                val pinTops = ArrayList<Pin>()
                val syncSrcArray = ArrayList<Top>()
                val conversation = OldSyncModel(layoutRate, layout, 2, oldSyncSrcList, streamNumber, pinTops, Sender(TangService.getInstance().getSelf().ID(), "host"), pageNumber, syncSrcArray)

                CustomMessageService.sendSyncMessage(showBarrage, session, conversation)
            }
        }
    }

    /**
     * Example: two entries where either one is a share give LARGE for the first and SMALL for the
     * second with code 18; sizes 0 or above 6 keep the previous layout.
     */
    override fun updateLayoutType(viewPage: ViewPage): Int {
        val mediaList = viewPage.mediaList

        //按画面数量设置显示模式和布局类型
        val type: Int
        when (mediaList.size) {
            1 -> {
                mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                type = 1
            }
            2 -> {
                val first = mediaList[0]
                val second = mediaList[1]
                if (first.isShare || second.isShare) {
                    first.viewMode = ViewInstance.ViewMode.LARGE
                    second.viewMode = ViewInstance.ViewMode.SMALL
                    type = 18
                } else {
                    mediaList.forEach {
                        it.viewMode = ViewInstance.ViewMode.AVERAGE
                    }
                    type = 2
                }
            }
            3 -> {
                mediaList.forEach {
                    it.viewMode = ViewInstance.ViewMode.AVERAGE
                }
                type = 16
            }
            4 -> {
                mediaList.forEach {
                    it.viewMode = ViewInstance.ViewMode.AVERAGE
                }
                type = 4
            }
            5 -> {
                mediaList.forEach {
                    it.viewMode = ViewInstance.ViewMode.AVERAGE
                }
                type = 17
            }
            6 -> {
                mediaList.forEach {
                    it.viewMode = ViewInstance.ViewMode.AVERAGE
                }
                type = 10
            }
            else -> {
                type = 0
                LogUtil.i(TAG, "size error, ${mediaList.size}")
            }
        }
        if (type > 0) {
            currentLayout = type
        }
        viewPage.layout = currentLayout
        return currentLayout
    }

    /**
     * 从ServiceManager获取DesktopService，不存在时创建
     */
    private fun desktopService(): DesktopService {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[DesktopService::class.java] == null) {
            serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        return serviceMap[DesktopService::class.java] as DesktopService
    }

    /**
     * 是否包含自己的桌面共享流
     */
    private fun hasMySelfDesktopShare(): Boolean {
        val shareUserId = desktopService().desktopShareUserId
        return shareUserId == TangService.getInstance().self.ID()
    }


    /**
     * Only the first non-share entry of that user is updated.
     */
    private fun updateUserInfo(user: GNetUser) {
        for (instance in viewInstanceList) {
            if (instance.isShare || user.userId != instance.userId)
                continue
            instance.user = user
            instance.userId = user.userId
            instance.updateRoleIndex()
            break
        }
    }

    /**
     * An empty pushed list leaves the pool unchanged but still republishes; a non-empty one
     * rebuilds the pool in the pushed order.
     */
    private fun updateSyncList(cmd: SyncModel) {
        LogUtil.i(TAG, cmd.toString())
        val syncSrcList = cmd.list
        if (syncSrcList.isNotEmpty()) {
            viewInstanceList.clear()
            shareInstance = null
            syncSrcList.forEach {
                val userId = it.user?.userId ?: 0L
                when (it.type) {
                    1 -> {
                        if (it.user != null && userStreamMap.containsKey(userId)) {
                            val instance = ViewInstance.newVideoInstance(it.user, it.id)
                            viewInstanceList.add(instance)
                        }
                    }
                    2 -> {
                        // Our own desktop and entries with id 0 or below are skipped.
                        if (it.user != null && it.id > 0 && !it.user!!.isMySelf) {
                            val instance = ViewInstance.newDesktopViewInstance(it.user!!, it.id)
                            if (shareInstance == null || shareInstance != instance) {
                                viewInstanceList.add(instance)
                                shareInstance = ViewInstance.newDesktopViewInstance(it.user!!, it.id)
                            }
                        }
                    }
                    3 -> {
                        // Whiteboards are added even without a user, but become the share only
                        // when a user is present.
                        val instance = ViewInstance.newWhiteBoardViewInstance(it.user, it.id)
                        viewInstanceList.add(instance)
                        it.user?.let { user ->
                            shareInstance = ViewInstance.newWhiteBoardViewInstance(user, it.id)
                        }
                    }
                    -1 -> {
                        it.user?.let { holderTop ->
                            val instance = ViewInstance.newOverAllViewInstance(holderTop)
                            viewInstanceList.add(instance)
                        }
                    }
                }
            }
        }
        notifyMediaListChanged(false)
    }

    /**
     * Same rebuild for the old string-typed format, which has no placeholder entries and adds
     * every accepted desktop.
     */
    private fun updateSyncList(cmd: OldSyncModel) {
        LogUtil.i(TAG, cmd.toString())
        val syncSrcList = cmd.list
        if (syncSrcList.isNotEmpty()) {
            viewInstanceList.clear()
            shareInstance = null
            syncSrcList.forEach {
                val userId = it.user?.userId ?: 0L
                when (it.type) {
                    "video" -> {
                        if (it.user != null && userStreamMap.containsKey(userId)) {
                            val instance = ViewInstance.newVideoInstance(it.user, it.id)
                            viewInstanceList.add(instance)
                        }
                    }
                    "desktop" -> {
                        if (it.user != null && it.id > 0 && !it.user!!.isMySelf) {
                            val instance = ViewInstance.newDesktopViewInstance(it.user!!, it.id)
                            viewInstanceList.add(instance)
                            shareInstance = ViewInstance.newDesktopViewInstance(it.user!!, it.id)
                        }
                    }
                    "whiteboard" -> {
                        val instance = ViewInstance.newWhiteBoardViewInstance(it.user, it.id)
                        viewInstanceList.add(instance)
                        it.user?.let { user ->
                            shareInstance = ViewInstance.newWhiteBoardViewInstance(user, it.id)
                        }
                    }
                }
            }
        }
        notifyMediaListChanged(false)
    }

    companion object {
        private const val TAG = "LivePoolMode"
    }
}
