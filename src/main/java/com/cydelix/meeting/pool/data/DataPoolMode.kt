/*
 * Keeps the media list for a data-sharing layout. When any share streams (desktop or whiteboard)
 * exist, they fill the whole page; otherwise up to three of the most recent speakers are shown,
 * padded with the local user and placeholders. initList seeds share streams on the main thread,
 * and addMedia and removeMedia maintain them. addMedias records speaking order in
 * speakingInstances and timeMap, and refreshPoolInstances then picks the pool from them. Each
 * change ends in notifyMediaListChanged, which rebuilds the full list into currentPage and, if it
 * changed or a refresh is forced, passes the handler a page that may be cut down to share and self
 * entries.
 */
package com.cydelix.meeting.pool.data

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.IPoolMode
import com.cydelix.meeting.pool.MediaListUpdateHandler
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewInstanceInitializer
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.meeting.pool.ViewPageHelper
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QSStreamType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataPoolMode : IPoolMode {
    /**
     * Speakers currently shown, at most maxCount; refreshPoolInstances keeps an existing member in
     * its slot and only overwrites a slot when a newer speaker needs room.
     */
    private val poolInstances = mutableListOf<ViewInstance>()
    /**
     * Every instance reported by addMedias, ordered oldest to newest speaker; an instance is moved
     * to the end each time it speaks again.
     */
    private val speakingInstances = mutableListOf<ViewInstance>()
    /**
     * userId to System.nanoTime of the last speech; entries are removed before being re-put, so
     * key order stays oldest to newest, matching speakingInstances.
     */
    private val timeMap: LinkedHashMap<Long, Long> = LinkedHashMap()
    /**
     * Share instances keyed by groupId; while it is non-empty, only these are shown and the
     * speaker pool is ignored.
     */
    private val streamMap: MutableMap<Long, ViewInstance> = LinkedHashMap()
    private val maxCount = 3
    private var handler: MediaListUpdateHandler? = null
    /**
     * Last full, unfiltered list built by notifyMediaListChanged; it is used both for change
     * detection and by updateViewConfig.
     */
    private var currentPage: ViewPage = ViewPage.createEmptyPage()
    private var instanceInitializer: ViewInstanceInitializer? = null
    /**
     * Cached placeholders by padding position, so a rebuild reuses the same object for the same
     * slot instead of one with a fresh nanoTime groupId.
     */
    private val emptyInstances = mutableListOf<ViewInstance>()
    /**
     * Holds only the most recently launched coroutine, so release cancels just that one.
     */
    private var currentJob: Job? = null

    override fun addMedia(viewInstance: ViewInstance): ViewPage? {
        // Only share instances are handled: any existing share is dropped, so at most one share
        // added here is kept alongside those from initSelf. Other instances are ignored, and the
        // return is always null.
        if (viewInstance.isShare) {
            val shares = mutableListOf<ViewInstance>()
            streamMap.values.forEach {
                if (it.isShare) shares.add(it)
            }
            if (shares.isNotEmpty()) {
                poolInstances.removeAll(shares)
                shares.forEach {
                    streamMap.remove(it.groupId)
                }
            }
            streamMap[viewInstance.groupId] = viewInstance
            LogUtil.i(TAG, "notifyMediaListChanged() addMedia")
            notifyMediaListChanged()
        }
        return null
    }

    override fun addUpdateHandler(handler: MediaListUpdateHandler) {
        this.handler = handler
    }

    override fun changeLayoutType(instance: ViewInstance?) {
    }

    override fun changeMediaPosition(viewInstance1: ViewInstance?, viewInstance2: ViewInstance?) {
        // Runs on the main thread. Users are updated in place, so list membership does not change
        // and the notify has to be forced.
        currentJob = MainScope().launch {
            if (viewInstance1 != null) {
                // Only the first match in each list is updated; the same user may be held in both
                // speakingInstances and poolInstances.
                for (viewInstance in speakingInstances) {
                    if (viewInstance.userId == viewInstance1.userId) {
                        viewInstance.user = viewInstance1.user
                        break
                    }
                }
                for (viewInstance in poolInstances) {
                    if (viewInstance.userId == viewInstance1.userId) {
                        viewInstance.user = viewInstance1.user
                        break
                    }
                }
            }
            if (viewInstance2 != null) {
                for (viewInstance in speakingInstances) {
                    if (viewInstance.userId == viewInstance2.userId) {
                        viewInstance.user = viewInstance2.user
                        break
                    }
                }
                for (viewInstance in poolInstances) {
                    if (viewInstance.userId == viewInstance2.userId) {
                        viewInstance.user = viewInstance2.user
                        break
                    }
                }
            }
            LogUtil.i(TAG, "notifyMediaListChanged() changePosition")
            notifyMediaListChanged(true)
        }
    }

    override fun getMediaCount(): Int {
        // With no share streams, the page is always padded to maxCount (3) entries, so that count
        // is reported.
        if (streamMap.isEmpty()) {
            return maxCount
        }
        return streamMap.size
    }

    override fun getRealMediaCount(): Int {
        return getMediaCount()
    }

    override fun initList(instanceInitializer: ViewInstanceInitializer) {
        this.instanceInitializer = instanceInitializer
        // Initial share streams are read and the listener is told of completion on the main
        // thread; the job is stored so release can cancel it.
        currentJob = GlobalScope.launch(Dispatchers.Main) { initSelf(instanceInitializer) }
    }

    override fun refresh(viewInstanceInitializer: ViewInstanceInitializer) {
        val removeIndex = mutableListOf<Int>()
        for ((index, instance) in poolInstances.withIndex()) {
            // getUser returning null marks the slot for removal. Only the pool is pruned, so
            // speakingInstances and timeMap keep the user.
            val user = viewInstanceInitializer.getUser(instance.userId) ?: removeIndex.add(index)
        }
        // 倒序删除，避免下标偏移
        removeIndex.reversed().forEach {
            poolInstances.removeAt(it)
        }
        LogUtil.i(TAG, "notifyMediaListChanged() refresh")
        notifyMediaListChanged()
    }

    override fun release() {
        LogUtil.i(TAG, "job is running: ${currentJob?.isActive}")
        currentJob?.cancel()
    }

    override fun removeMedia(viewInstance: ViewInstance): ViewPage? {
        // Share removal alone counts as a change; the speaker checks below can also set it.
        var change = streamMap.remove(viewInstance.groupId) != null
        // The time entry is dropped only if the instance was a tracked speaker, so timeMap keys
        // keep matching speakingInstances.
        if (speakingInstances.remove(viewInstance)) {
            timeMap.remove(viewInstance.userId)
        }
        val speakingInstances = mutableListOf<ViewInstance>()
        speakingInstances.addAll(this.speakingInstances)
        val timeSpeakingList = ArrayList<Long>(timeMap.keys)
        val index = poolInstances.indexOf(viewInstance)
        // The instance was on screen, so its slot is either refilled or removed below.
        if (index > -1) {
            // speakingInstances and timeMap keys share the same oldest-to-newest order. The pool
            // still counts the removed speaker, so this index is the entry just older than the
            // newest poolInstances.size - 1 speakers. Example: 4 remaining tracked speakers and a
            // pool of 3 give index 1. If it is negative, no spare speaker exists and the slot is
            // removed.
            val poolIndex = timeSpeakingList.size - poolInstances.size
            if (poolIndex > -1) {
                poolInstances[index] = speakingInstances[poolIndex]
            } else {
                poolInstances.removeAt(index)
            }
            change = true
        }
        if (change) {
            LogUtil.i(TAG, "notifyMediaListChanged() removeMedia")
            notifyMediaListChanged()
        }
        return null
    }

    override fun updateLayoutType(viewPage: ViewPage): Int {
        if (streamMap.isEmpty()) {
            // 无共享流时的默认布局
            return 11
        }
        return ViewPageHelper.calculateLayoutType(viewPage, true)
    }

    override fun updateViewConfig(user: GNetUser) {
        // Searches the unfiltered currentPage list, so a user hidden by the meeting-max filter is
        // still found and refreshed.
        val currentPage = currentPage
        val userId = user.userId
        val instances = currentPage.mediaList
        val targetInstance = findViewInstanceByUserId(userId, instances)
        if (targetInstance != null) {
            targetInstance.user = user
            // Forced because only the user data changed, not membership, which the size and
            // containsAll check would miss.
            notifyMediaListChanged(true)
        }
    }

    override fun addMedias(viewInstances: MutableList<ViewInstance>) {
        // Empty input returns without any notify.
        if (viewInstances.isEmpty()) return
        for (instance in viewInstances) {
            val uid = instance.userId
            // Entries with userId 0 are skipped and never enter the speaker order.
            if (uid == 0L) {
                continue
            }
            speakingInstances.remove(instance)
            speakingInstances.add(instance)
            // Removing before putting moves the key to the end of the LinkedHashMap; putting an
            // existing key alone keeps its old position.
            timeMap.remove(uid)
            timeMap[uid] = System.nanoTime()
        }
        refreshPoolInstances()
        notifyMediaListChanged()
    }

    override fun addViewInstanceManual(viewInstance: ViewInstance): ViewPage? {
        return null
    }

    override fun fetchPrevPage() {

    }

    override fun fetchNextPage() {
    }

    override fun canLoadPrevPage(): Boolean {
        return false
    }

    override fun acceptSelfDesktop(): Boolean {
        return super.acceptSelfDesktop()
    }

    override fun canLoadNextPage(): Boolean {
        return false
    }

    override fun containShareInstance(): Boolean {
        return true
    }

    override fun hideVideo(instance: ViewInstance?) {
    }

    override fun sendSyncMessage(sync: Boolean) {
    }

    override fun switchView() {
    }

    override fun notifyConferenceVips(vips: List<Long>) {
    }

    private fun initSelf(instanceInitializer: ViewInstanceInitializer?) {
        instanceInitializer?.streams?.forEach {
            // Null streams and streams whose sourceId has no known user are skipped; stream types
            // other than desktop and whiteboard add nothing.
            it?.let { stream ->
                val user = instanceInitializer.getUser(stream.sourceId)
                user ?: return@let
                when (stream.streamType) {
                    QSStreamType.desktop -> {
                        // The local user's own desktop share is not shown here.
                        if (!user.isMySelf) {
                            val instance = ViewInstance.newDesktopViewInstance(user, stream.streamId)
                            streamMap[instance.groupId] = instance
                        }
                    }
                    QSStreamType.whiteboard -> {
                        ViewInstanceInitializer.newWhiteBoardViewInstance(user, stream.streamId)?.apply {
                            streamMap[groupId] = this
                        }
                    }
                }
            }
        }
        LogUtil.i(TAG, "notifyMediaListChanged() initSelf")
        // The notify runs before onInitComplete, so the handler already has the first page when
        // the listener fires.
        notifyMediaListChanged()
        instanceInitializer?.initListener?.onInitComplete()
    }

    private fun findViewInstanceByUserId(userId: Long, instances: List<ViewInstance>): ViewInstance? {
        for (instance in instances) {
            if (instance.userId == userId) {
                return instance
            }
        }
        return null
    }

    private fun refreshPoolInstances() {
        // Works on copies and writes the result back at the end; the original speakingInstances is
        // only read.
        val speakingInstances = mutableListOf<ViewInstance>()
        speakingInstances.addAll(this.speakingInstances)

        val poolInstances = mutableListOf<ViewInstance>()
        poolInstances.addAll(this.poolInstances)

        val timeMap = LinkedHashMap<Long, Long>()
        timeMap.putAll(this.timeMap)

        val timeSpeakingList = ArrayList<Long>(timeMap.keys)
        // Only the newest maxCount speakers are considered. Example: keys A,B,C,D give startIndex
        // 1, so B,C,D are checked.
        var startIndex = timeSpeakingList.size - maxCount
        if (startIndex < 0) {
            startIndex = 0
        }
        for (i in startIndex until timeSpeakingList.size) {
            val lastSpeakingUser = timeSpeakingList[i]
            if (findViewInstanceByUserId(lastSpeakingUser, poolInstances) == null) {
                val instance = findViewInstanceByUserId(lastSpeakingUser, speakingInstances)
                instance ?: continue
                if (poolInstances.size < maxCount) {
                    poolInstances.add(instance)
                } else {
                    // Example: pool [A,B,C] with times 1,2,3 and new speaker D: A has the lowest
                    // time, so slot 0 becomes D, giving [D,B,C], and B and C keep their slots.
                    val insertIndex = findOldestPoolInstanceIndex(poolInstances, timeMap)
                    if (insertIndex > -1) {
                        poolInstances[insertIndex] = instance
                    }
                }
            }
        }
        this.poolInstances.clear()
        this.poolInstances.addAll(poolInstances)
    }

    //按时间查询最老的那条
    private fun findOldestPoolInstanceIndex(instances: List<ViewInstance>, map: LinkedHashMap<Long, Long>): Int {
        // Returns the index of the smallest time. Instances with no timeMap entry are never
        // chosen, and -1 means none had a time, in which case the caller leaves the pool
        // unchanged.
        if (instances.isEmpty()) {
            return -1
        }
        var result = -1
        var resultTime = 0L
        for (i in instances.indices) {
            val instance = instances[i]
            val time = map[instance.userId] ?: continue
            if (result == -1 || time < resultTime) {
                result = i
                resultTime = time
            }
        }
        return result
    }

    private fun makeEmptyViewInstance(index: Int): ViewInstance {
        if (emptyInstances.size > index) {
            return emptyInstances[index]
        }
        val instance = makeUserViewInstance(GNetUser())
        emptyInstances.add(instance)
        return instance
    }

    private fun makeSelfViewInstance(): ViewInstance {
        return makeUserViewInstance(ViewInstanceInitializer.getSelf())
    }

    private fun makeUserViewInstance(user: GNetUser): ViewInstance {
        // 5: 用户视图, 6: 空占位视图
        val type: Int = if (user.userId > 0) {
            5
        } else {
            6
        }
        // Placeholders use nanoTime so each gets its own groupId, while user views share the
        // userId.
        val groupId: Long = if (type == 5) {
            user.userId
        } else {
            System.nanoTime()
        }
        return ViewInstance.ViewInstanceBuilder()
                .setType(type)
                .setUser(user)
                .setGroupId(groupId)
                .setUserId(user.userId)
                .build()
    }

    private fun notifyMediaListChanged() = notifyMediaListChanged(false)

    private fun notifyMediaListChanged(force: Boolean) {
        val infoList = mutableListOf<ViewInstance>().apply {
            if (streamMap.isEmpty()) {
                addAll(poolInstances)
                // With no speakers, the local user fills the first slot.
                if (size == 0) {
                    add(makeSelfViewInstance())
                }
                // Padding example: a pool of 1 gives count 1, and placeholders 0 and 1 are added,
                // for 3 entries.
                if (size < maxCount) {
                    val count = size
                    for (i in count until maxCount) {
                        add(makeEmptyViewInstance(i - count))
                    }
                }
            } else {
                streamMap.values.forEach {
                    add(it)
                }
            }
        }
        // Order-only changes with the same members pass unnoticed unless force is set.
        if (force || this.currentPage.mediaList.size != infoList.size || !this.currentPage.mediaList.containsAll(infoList)) {
            val notifyList = mutableListOf<ViewInstance>()
            // In a max-size meeting, a participant who is not the host sees only share entries and
            // themselves.
            if (ConfigService.isMeetingMax() && !ConfigService.isSelfMaster) {
                val list = mutableListOf<ViewInstance>()
                infoList.forEach {
                    if (it.isShare || it.isMySelf) list.add(it)
                }
                notifyList.addAll(list)
            } else {
                notifyList.addAll(infoList)
            }

            // currentPage keeps the unfiltered list while the handler receives the filtered one.
            // Example: three non-self speakers under the filter leave notifyList empty, so the
            // handler gets self plus two placeholders.
            currentPage.mediaList = infoList
            currentPage.layout = updateLayoutType(currentPage)
            val notifyPage = ViewPage().apply {
                if (notifyList.isEmpty()) {
                    notifyList.add(makeSelfViewInstance())
                    if (notifyList.size < maxCount) {
                        val count = notifyList.size
                        for (i in count until maxCount) {
                            notifyList.add(makeEmptyViewInstance(i - count))
                        }
                    }
                }
                mediaList = notifyList
                layout = updateLayoutType(this)
            }
            handler?.onMediaListChanged(notifyPage)
            LogUtil.i(TAG, "notify media list, " + notifyPage.mediaList.size)
        }
    }

    companion object {
        private const val TAG = "DataPoolMode"
    }
}
