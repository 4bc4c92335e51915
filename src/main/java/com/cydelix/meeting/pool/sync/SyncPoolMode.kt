/*
 * Drives the meeting's view pool in sync mode: the layout and the list of tiles come from sync
 * models that SyncService pushes to this class, which registers itself as a callback when it is
 * built. Each sync model rebuilds viewInstanceList, and ViewPageHelper splits that list into
 * pageList. notifyMediaListChanged copies the page at currentPage, lets updateLayoutType set view
 * modes and a layout code, and hands the result to the MediaListUpdateHandler only when it differs
 * from the last published page or a refresh is forced. Under layout type 6 a single page is shown,
 * and addMedias swaps new speakers into the slots idle longest, as tracked in speakingTimeList.
 * initList must run first: it stores the initializer, whose stream list fills userStreamMap and
 * enables addMedias.
 */
package com.cydelix.meeting.pool.sync

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.IPoolMode
import com.cydelix.meeting.pool.MediaListUpdateHandler
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewInstanceInitializer
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.meeting.pool.ViewPageHelper
import com.cydelix.meeting.pool.overall.SpeakingInfo
import com.cydelix.service.DesktopService
import com.cydelix.service.ServiceManager
import com.cydelix.service.SyncService
import com.cydelix.service.UserService
import com.cydelix.service.WhiteboardService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.SyncModel
import com.tang.meetingsdk.QSStreamType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 同步模式
 */
class SyncPoolMode : IPoolMode, SyncService.SyncServiceCallBack {

    /**
     * Speaker slots used only under layout type 6, at most four entries. A slot's index is also
     * used as a position in pageList[0].mediaList when a speaker is swapped in.
     */
    private val speakingTimeList = mutableListOf<SpeakingInfo>()
    /**
     * Looks up the shared instance in ServiceManager.serviceMap and creates it through its no-arg
     * constructor by reflection if absent, so every reader of the map sees the same object; the
     * three services below follow the same pattern.
     */
    private val syncService by lazy {
        if (ServiceManager.serviceMap[SyncService::class.java] == null) {
            ServiceManager.serviceMap[SyncService::class.java] = SyncService::class.java.newInstance()
        }
        ServiceManager.serviceMap[SyncService::class.java] as SyncService
    }
    private val desktopService by lazy {
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }
    private val whiteboardService by lazy {
        if (ServiceManager.serviceMap[WhiteboardService::class.java] == null) {
            ServiceManager.serviceMap[WhiteboardService::class.java] = WhiteboardService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WhiteboardService::class.java] as WhiteboardService
    }
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }
    /**
     * User id to video stream id. It is filled from the initializer's streams and from addMedia,
     * and read when a new speaker needs a video tile.
     */
    private val userStreamMap = mutableMapOf<Long, Long>()
    private var instanceInitializer: ViewInstanceInitializer? = null
    private var handler: MediaListUpdateHandler? = null
    /**
     * Layout code taken from the latest sync model; 1 and 6 have their own branches in
     * updateLayoutType, and every other value takes the default branch.
     */
    private var layoutType = 0
    /**
     * Index into pageList of the page being shown; reset to 0 whenever pageList is rebuilt.
     */
    private var currentPage: Int = 0
    /**
     * One-shot flag: the next notifyMediaListChanged publishes even an unchanged page, then clears
     * it.
     */
    private var forceRefresh = false
    /**
     * Ordered source of all tiles, with a share tile, when present, placed first.
     */
    private val viewInstanceList = CopyOnWriteArrayList<ViewInstance>()
    private var pageList: List<ViewPage> = mutableListOf()
    /**
     * Last page handed to the handler, kept for the change check and for getMediaCount.
     */
    private var currentViewPage: ViewPage = ViewPage.createEmptyPage()
    /**
     * Current share tile. Being non-null keeps findNotSpeakInstance from choosing slot 0.
     */
    private var shareInstance: ViewInstance? = null
    /**
     * Stays false until the stream-map coroutine in initStreamList finishes; addMedias does
     * nothing before then.
     */
    private var initComplete = false


    init {
        // Registering here lets sync callbacks arrive before addUpdateHandler; pages are then
        // built and currentViewPage stored, but nothing is delivered while handler is null.
        syncService.addSyncCallback(this)
    }

    override fun sendSyncMessage(sync: Boolean) {
    }

    override fun onSyncShareChanged(syncModel: SyncModel) {
        layoutType = syncModel.layout
        // Every new model starts on the first page, so the index cannot point past a shorter
        // pageList.
        currentPage = 0

        val list = syncModel.list
        // Returns before clearing, so the previous tiles and pages stay in place, while the new
        // layoutType already applies at the next notify.
        if (list.isEmpty()) {
            return
        }
        viewInstanceList.clear()
        shareInstance = null
        for (info in list) {
            // Type -1 is an overall tile, 1 a video, 2 a desktop share and 3 a whiteboard; any
            // other type is skipped. Video and desktop entries need a user and a positive id.
            when (info.type) {
                -1 -> {
                    if (info.user != null) {
                        val instance = ViewInstance.newOverAllViewInstance(info.user)
                        viewInstanceList.add(instance)
                    }
                }
                1 -> {
                    if (info.user != null && info.id > 0) {
                        val instance = ViewInstance.newVideoInstance(info.user, info.id)
                        viewInstanceList.add(instance)
                    }
                }
                2 -> {
                    if (info.user != null && info.id > 0) {
                        // The local user's own desktop share gets no tile. shareInstance is built
                        // as a second object, not the one stored in the list.
                        if (info.user?.isMySelf == false) {
                            val instance = ViewInstance.newDesktopViewInstance(info.user, info.id)
                            viewInstanceList.add(instance)
                            shareInstance = ViewInstance.newDesktopViewInstance(info.user, info.id)
                        }
                    }
                }
                3 -> {
                    // Whiteboard tiles are added even without a user, but shareInstance is only
                    // set when there is one.
                    val instance = ViewInstance.newWhiteBoardViewInstance(info.user, info.id)
                    viewInstanceList.add(instance)
                    if (info.user != null) {
                        shareInstance = ViewInstance.newWhiteBoardViewInstance(info.user!!, info.id)
                    }
                }
                else -> {
                }
            }
        }

        if (viewInstanceList.isEmpty()) {
            return
        }
        // Reseeds the speaker slots from the new list before pages are built, so under layout 6
        // addMedias compares against the fresh order.
        initSpeakingInfo()
        pageList = ViewPageHelper.constructSyncViewPageList(viewInstanceList, layoutType)
        if (pageList.isEmpty()) {
            return
        }
        notifyMediaListChanged()
    }

    override fun onSyncShareChanged(oldSyncModel: OldSyncModel) {
        layoutType = oldSyncModel.layout
        currentPage = 0
        viewInstanceList.clear()
        shareInstance = null

        //先添加共享实例，共享实例只会存在两种，共享桌面或共享白板
        val desktopInstance = desktopService.desktopStream
        // A desktop stream with a positive id takes precedence, and the whiteboard is checked only
        // when there is none. If that desktop share belongs to the local user, no share tile is
        // added at all.
        if (desktopInstance != null && desktopInstance.streamId > 0L) {
            val user = userService.findUser(desktopInstance.sourceId)
            if (!user.isMySelf) {
                val instance = ViewInstance.newDesktopViewInstance(user, desktopInstance.streamId)
                viewInstanceList.add(instance)
                shareInstance = ViewInstance.newDesktopViewInstance(user, desktopInstance.streamId)
            }
        } else {
            val whiteboardInstance = whiteboardService.getWhiteboardStream()

            if (whiteboardInstance != null && whiteboardInstance.streamId > 0L) {
                val user = userService.findUser(whiteboardInstance.sourceId)
                val instance = ViewInstance.newWhiteBoardViewInstance(user, whiteboardInstance.streamId)
                viewInstanceList.add(instance)
                shareInstance = ViewInstance.newWhiteBoardViewInstance(user, whiteboardInstance.streamId)
            }
        }

        val list = oldSyncModel.list
        // At this point the list is already cleared and may hold a share tile, but an empty model
        // list returns before pages are rebuilt, so pageList and the shown page keep their old
        // content.
        if (list.isEmpty()) {
            return
        }


        for (info in list) {
            // Only entries typed "video" that have a user and a positive id become tiles, appended
            // after the share tile.
            if (info.type != "video" || info.user == null) {
                continue
            }
            if (info.id > 0) {
                val instance = ViewInstance.newVideoInstance(info.user, info.id)
                viewInstanceList.add(instance)
            }
        }

        if (viewInstanceList.isEmpty()) {
            return
        }
        initSpeakingInfo()
        pageList = ViewPageHelper.constructSyncViewPageList(viewInstanceList, layoutType)
        if (pageList.isEmpty()) {
            return
        }
        notifyMediaListChanged()
    }

    /**
     * Only under layout 6. Seeds one idle slot, stamped with the current time, for each of the
     * first four tiles, in list order.
     */
    private fun initSpeakingInfo() {
        if (layoutType != 6) {
            return
        }

        speakingTimeList.clear()
        for ((index, instance) in viewInstanceList.withIndex()) {
            if (index == 4) {
                return
            }

            speakingTimeList.add(SpeakingInfo(instance.userId, System.currentTimeMillis(), false))
        }
    }


    /**
     * Clears initComplete so that speaker updates are ignored until the streams have been reread,
     * using the initializer stored by initList.
     */
    override fun refresh(viewInstanceInitializer: ViewInstanceInitializer) {
        initComplete = false
        initStreamList()
    }

    override fun addUpdateHandler(handler: MediaListUpdateHandler) {
        this.handler = handler
    }

    override fun initList(instanceInitializer: ViewInstanceInitializer) {
        // Must be stored before initStreamList, which reads it to load pages and streams.
        this.instanceInitializer = instanceInitializer
        syncService.initSyncData()
        initStreamList()
    }

    /**
     * A video tile only records its user's stream. A share tile goes to the front of the list and
     * the pages are rebuilt. Every path returns null.
     */
    override fun addMedia(viewInstance: ViewInstance): ViewPage? {
        if (viewInstance.isVideo) {
            userStreamMap[viewInstance.userId] = viewInstance.groupId
        }
        if (viewInstance.isShare) {
            //当前页面已有共享实例以最新的共享为准，没有共享实例就添加
            if (viewInstanceList.isNotEmpty()) {
                val shareInstance = viewInstanceList[0]
                if (shareInstance.isShare) {
                    viewInstanceList[0] = viewInstance
                } else {
                    viewInstanceList.add(0, viewInstance)
                }
            } else {
                viewInstanceList.add(0, viewInstance)
            }
            pageList = ViewPageHelper.constructSyncViewPageList(viewInstanceList, layoutType)
            currentPage = 0
            if (pageList.isNotEmpty()) {
                notifyMediaListChanged()
            }
            // Set after publishing; here it is the same object placed in the list.
            shareInstance = viewInstance
        }

        return null
    }

    override fun removeMedia(viewInstance: ViewInstance): ViewPage? {
        LogUtil.i(TAG, "remove media: $viewInstance")
        // Only forgets the user's stream; the tile stays in viewInstanceList and pageList.
        userStreamMap.remove(viewInstance.userId)
        return null
    }

    override fun addViewInstanceManual(viewInstance: ViewInstance): ViewPage? {
        return null
    }

    override fun containShareInstance(): Boolean {
        return false
    }

    override fun changeLayoutType(instance: ViewInstance?) {

    }

    override fun changeMediaPosition(fromInstance: ViewInstance?, toInstance: ViewInstance?) {
        LogUtil.i(TAG, "change media position")
        // Nothing is moved; the flag only makes the next notify publish even if the page compares
        // equal.
        forceRefresh = true
    }

    override fun hideVideo(instance: ViewInstance?) {
    }

    /**
     * Chooses view modes and a numeric page layout from layoutType and the page's tile count,
     * writes the code to viewPage.layout and returns it; 0 means no case matched.
     */
    override fun updateLayoutType(viewPage: ViewPage): Int {

        val mediaList = viewPage.mediaList
        val mediaListSize = mediaList.size
        var type = 0
        when (layoutType) {
            1 -> {
                // Under layout 1, counts outside 1 to 6 match no case, leaving the modes untouched
                // and the code 0.
                when (mediaListSize) {
                    1 -> {
                        mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                        type = 1
                    }
                    2 -> {
                        val firstVideo = mediaList[0]
                        val seconedVideo = mediaList[1]
                        // A share in either position puts the first tile full screen and the
                        // second floating over it (code 8).
                        if (firstVideo.isShare || seconedVideo.isShare) {
                            mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                            mediaList[1].viewMode = ViewInstance.ViewMode.FLOAT
                            type = 8
                        } else {
                            type = 2
                            mediaList.forEach {
                                it.viewMode = ViewInstance.ViewMode.AVERAGE
                            }
                        }
                    }
                    3, 4 -> {
                        mediaList.forEach {
                            it.viewMode = ViewInstance.ViewMode.AVERAGE
                        }
                        type = 4
                    }

                    5, 6 -> {
                        mediaList.forEach {
                            it.viewMode = ViewInstance.ViewMode.AVERAGE
                        }
                        type = 10
                    }
                }
            }


            6 -> {
                var hasShareInstance = false
                // Under layout 6, one tile is full screen; two tiles split large/small when one is
                // a share (15) or average otherwise (14); three give 13; any other count,
                // including 0, gives 12.
                when (mediaListSize) {
                    1 -> {
                        mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                        type = 1
                    }
                    2 -> {
                        mediaList.forEach {
                            if (it.isShare) {
                                hasShareInstance = true
                            }
                        }

                        if (hasShareInstance) {
                            mediaList[0].viewMode = ViewInstance.ViewMode.LARGE
                            mediaList[1].viewMode = ViewInstance.ViewMode.SMALL
                            type = 15
                        } else {
                            for (viewInstance in mediaList) {
                                viewInstance.viewMode = ViewInstance.ViewMode.AVERAGE
                                type = 14
                            }
                        }
                    }
                    3 -> {
                        for (viewInstance in mediaList) {
                            viewInstance.viewMode = ViewInstance.ViewMode.AVERAGE
                            type = 13
                        }

                    }
                    else -> {
                        for (viewInstance in mediaList) {
                            viewInstance.viewMode = ViewInstance.ViewMode.AVERAGE
                        }
                        type = 12
                    }
                }
            }


            else -> {
                // Reads the first tile without a size check, so this branch expects a non-empty
                // page.
                val firstViewInstance = mediaList[0]
                if (!firstViewInstance.isShare) {//没有共享实例
                    // The first page holds the speaker: one tile fills the screen (1); otherwise
                    // the first is large and the rest small (9).
                    if (currentPage == 0) { //发言人所在页
                        when (mediaListSize) {
                            1 -> {
                                mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                                type = 1
                            }
                            else -> {
                                for (viewInstance in mediaList) {
                                    viewInstance.viewMode = ViewInstance.ViewMode.SMALL
                                }
                                mediaList[0].viewMode = ViewInstance.ViewMode.LARGE
                                type = 9
                            }
                        }
                    } else {
                        //不是发言人所在页
                        for (viewInstance in mediaList) {
                            viewInstance.viewMode = ViewInstance.ViewMode.AVERAGE
                        }

                        // 不足 6 个时用占位实例补齐
                        if (mediaList.size < 6) {
                            // Example: a later page with 4 tiles gets holders 0 and 1 appended,
                            // making 6 entries. These holders count in getMediaCount.
                            val holderCount = 6 - mediaListSize
                            for (count in 0 until holderCount) {
                                mediaList.add(ViewPageHelper.getHolderViewInstance(count))
                            }
                        }
                        type = 10
                    }
                } else {//有共享实例
                    when (mediaListSize) {
                        1 -> {
                            mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                            type = 1
                        }
                        else -> {
                            // The share fills the screen and the second tile floats; tiles from
                            // the third onward keep their earlier modes.
                            mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
                            mediaList[1].viewMode = ViewInstance.ViewMode.FLOAT
                            type = 8
                        }
                    }
                }
            }
        }

        viewPage.layout = type
        return type
    }

    override fun notifyConferenceVips(vips: List<Long>) {

    }

    override fun fetchNextPage() {
        if (canLoadNextPage()) {
            // currentPage changes before notify, which reads it to choose the page.
            currentPage++
            notifyMediaListChanged()
        }
    }

    override fun fetchPrevPage() {
        if (canLoadPrevPage()) {
            currentPage--
            notifyMediaListChanged()
        }
    }

    override fun canLoadNextPage(): Boolean {
        // Layout 6 always stays on its first page.
        if (layoutType == 6) {
            return false
        }
        return currentPage < pageList.size - 1
    }

    override fun canLoadPrevPage(): Boolean {
        return currentPage > 0
    }

    override fun getMediaCount(): Int {
        // Counts the published page, including any placeholder tiles added by updateLayoutType.
        return currentViewPage.mediaList.size
    }

    override fun getRealMediaCount(): Int {
        // Counts every tile across all pages, without placeholders.
        return viewInstanceList.size
    }

    override fun switchView() {

    }

    /**
     * Expects pageList non-empty and currentPage in range; every caller checks one or both before
     * calling.
     */
    private fun notifyMediaListChanged() {
        val instance = pageList[currentPage]
        // This local ViewPage hides the currentPage index field for the rest of the method.
        val currentPage = ViewPage()
        // A fresh list, filled with entries passed through ViewInstance.copy, so the placeholders
        // added by updateLayoutType never enter pageList.
        currentPage.mediaList = mutableListOf()
        for (viewInstance in instance.mediaList) {
            currentPage.mediaList.add(ViewInstance.copy(viewInstance))
        }
        updateLayoutType(currentPage)

        // Uses ViewPage equality against the last published page; an empty page is always
        // published.
        if (forceRefresh || this.currentViewPage != currentPage || currentPage.mediaList.isEmpty()) {//只有在页面有变化时再刷新页面
            forceRefresh = false
            this.currentViewPage = currentPage
            handler?.onMediaListChanged(this.currentViewPage)
        }
    }


    override fun updateViewConfig(user: GNetUser) {
        LogUtil.i(TAG, "update view config")
        // Forces the current page to be sent again even when its content compares equal.
        forceRefresh = true
        notifyMediaListChanged()
    }


    override fun release() {
        // Also unregisters from SyncService so no further models reach this instance.
        instanceInitializer?.release()
        syncService.removeSyncCallback(this@SyncPoolMode)
    }

    private fun initStreamList() {
        // initPage runs at once; the stream scan below runs later in a coroutine on the main
        // dispatcher.
        instanceInitializer?.initPage()
        MainScope().launch {
            instanceInitializer?.let { instanceInitializer ->
                instanceInitializer.streams?.forEach {
                    // Only video streams whose source user the initializer knows are mapped.
                    if (it != null && instanceInitializer.getUser(it.sourceId) != null && it.streamType == QSStreamType.video) {
                        userStreamMap[it.sourceId] = it.streamId
                    }
                }
            }
            // Set only after the scan, so addMedias waits until userStreamMap is filled.
            initComplete = true
        }
    }

    /**
     * Receives the users currently speaking. Under layout 6, after init, it updates the slots'
     * speaking state and swaps untracked speakers into first-page positions, publishing once if
     * any position changed.
     */
    override fun addMedias(viewInstances: MutableList<ViewInstance>) {
        if (!initComplete) {
            return
        }

        if (layoutType != 6) {
            return
        }

        //判断是否存在人员说话
        speakingTimeList.forEach { speakingInfo ->
            var isSpeaking = false
            // A tracked user missing from viewInstances is marked idle. Its speakTime is kept, so
            // it still records when that user last started speaking and orders idle slots by age.
            viewInstances.forEach {
                if (speakingInfo.userId == it.userId) {
                    isSpeaking = true
                }
            }
            if (!isSpeaking) {
                speakingInfo.speaking = false
            }
        }

        var hasUpdate = false
        viewInstances.forEach { speakingInstance ->
            var findSameUser = false
            speakingTimeList.forEach { speakingInfo ->
                if (speakingInfo.userId == speakingInstance.userId) {
                    findSameUser = true
                    // The time is stamped only on the idle-to-speaking change, so an ongoing
                    // speaker keeps its start time.
                    if (!speakingInfo.speaking) {
                        speakingInfo.speaking = true
                        speakingInfo.speakTime = System.currentTimeMillis()
                    }
                }
            }

            if (!findSameUser) {
                // The untracked speaker takes the idle slot held longest. With -1, meaning every
                // slot is speaking, the speaker is not shown.
                val notSpeakInstanceIndex = findNotSpeakInstance()
                if (notSpeakInstanceIndex >= 0) {
                    // An index equal to the size comes only from the one-slot share case in
                    // findNotSpeakInstance; slot 0's info is reused then.
                    if (notSpeakInstanceIndex >= speakingTimeList.size) {
                        val speakingInfo = speakingTimeList[0]
                        speakingInfo.userId = speakingInstance.userId
                        speakingInfo.speaking = true
                        speakingInfo.speakTime = System.currentTimeMillis()
                    } else {
                        val speakingInfo = speakingTimeList[notSpeakInstanceIndex]
                        speakingInfo.userId = speakingInstance.userId
                        speakingInfo.speaking = true
                        speakingInfo.speakTime = System.currentTimeMillis()
                    }


                    var newInstance: ViewInstance
                    // With a known stream a new video tile is built; otherwise the incoming
                    // instance itself is retyped to 7 and shown.
                    if (userStreamMap.containsKey(speakingInstance.userId)) {
                        newInstance = ViewInstance.newVideoInstance(speakingInstance.user, userStreamMap[speakingInstance.userId]!!)
                    } else {
                        speakingInstance.type = 7
                        newInstance = speakingInstance
                    }

                    instanceInitializer?.updateVipIndex(newInstance)

                    // The slot index is used as a position in the first page. A position past its
                    // end updates the slot info but leaves the page as it was.
                    if (notSpeakInstanceIndex < pageList[0].mediaList.size) {
                        pageList[0].mediaList[notSpeakInstanceIndex] = newInstance
                        hasUpdate = true
                    }
                }
            }

        }

        if (hasUpdate) {
            notifyMediaListChanged()
        }


    }

    /**
     * Returns the idle slot with the oldest speakTime; on a tie the lower index wins. Example:
     * times [100, 50, 80, 90] with slot 1 speaking give slot 2 (80).
     */
    private fun findNotSpeakInstance(): Int {
        var speakTime = 0L
        var instanceIndex = -1
        speakingTimeList.forEachIndexed { index, speakingInfo ->
            if (!speakingInfo.speaking) {
                if (speakTime == 0L || speakTime > speakingInfo.speakTime) {
                    speakTime = speakingInfo.speakTime
                    instanceIndex = index
                }
            }
        }

        // When a share instance is set and the oldest idle slot is slot 0, the oldest idle slot
        // after it is returned instead (1 for a one-slot list), so the first tile is not swapped
        // for a speaker. With no idle slot the result is -1.
        return if (shareInstance == null || instanceIndex != 0) {
            instanceIndex
        } else if (speakingTimeList.size <= 1) {
            1
        } else {
            var otherIndex = -1
            for (index in 1 until speakingTimeList.size) {
                val info = speakingTimeList[index]
                if (!info.speaking && (otherIndex < 0 || speakingTimeList[otherIndex].speakTime > info.speakTime)) {
                    otherIndex = index
                }
            }
            otherIndex
        }

    }

    /**
     * Log tag for this class's LogUtil calls.
     */
    companion object {
        private const val TAG = "SyncPoolMode"
    }
}
