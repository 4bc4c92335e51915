/*
 * Keeps a meeting's member tiles as a fixed first page of at most four slots, plus later pages cut
 * from a priority-sorted list of all members. An AsyncTask builds that sorted list from the
 * initializer's users and streams. It fills the first page and the window indexes on the main
 * thread, then installs the full list in onPostExecute, after which speaking updates are accepted.
 * Member, media, share and speaking events then change firstPageList, viewInstanceList,
 * speakingTimeList and the startIndex..endIndex window. Each path ends in notifyMediaListChanged,
 * which copies the shown page into a new ViewPage, picks a layout and passes it to the registered
 * handler.
 */
package com.cydelix.meeting.pool.overall

import android.os.AsyncTask
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.IPoolMode
import com.cydelix.meeting.pool.MediaListUpdateHandler
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.ViewInstanceInitializer
import com.cydelix.meeting.pool.ViewInstancePriority
import com.cydelix.meeting.pool.ViewPage
import com.cydelix.meeting.pool.comparator.ViewInstanceComparator
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QSStreamType
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 顶部显示4个，按优先级从第一个位置依次排位
 */
class OverallViewPoolMode2 : IPoolMode {
    // 全部成员View实例列表
    private val viewInstanceList = CopyOnWriteArrayList<ViewInstance>()
    // 第一页View显示的成员实例列表
    private val firstPageList = CopyOnWriteArrayList<ViewInstance>()
    // 当前第二页及以上页面显示的成员实例列表
    private val currentShowingList = CopyOnWriteArrayList<ViewInstance>()
    /**
     * 0 means the first page is shown; any other value means the window over viewInstanceList,
     * held in currentShowingList, is shown. The code only ever sets it to 0 or 1.
     */
    private var currentPage = 0
    // 视图回调对象
    private var handler: MediaListUpdateHandler? = null

    /**
     * Caps both the first-page slots and the width of each later-page window.
     */
    private val maxCount = 4
    /**
     * Raised by one for each manually added member and written into that member's priority before
     * sorting. onPostExecute sets it to the initial list size, so members added later get a
     * sequence above every initial index.
     */
    private var sequence = 0
    private var instanceInitializer: ViewInstanceInitializer? = null
    /**
     * Stays false until onPostExecute has run; addMedias ignores speaking updates while it is
     * false, and refresh clears it again.
     */
    private var initComplete = false
    /**
     * The share tile currently shown; while it is non-null, it sits in firstPageList[0].
     */
    private var shareInstance: ViewInstance? = null

    //说话时间
    private val speakingTimeList = mutableListOf<SpeakingInfo>()

    // 成员userId -> 视频流groupId
    private val userStreamMap = mutableMapOf<Long, Long>()

    // 协程job
    private var changeMediaJob: Job? = null

    /**
     * The last page handed to the handler. notifyMediaListChanged compares against it to skip
     * unchanged pages, and getMediaCount reads its size.
     */
    private var currentViewPage = ViewPage.createEmptyPage()
    // 当前窗口状态
    private var currentLayout = 1
    // VIP成员列表
    private val conferenceVips = mutableListOf<Long>()

    companion object {
        private const val TAG = "OverallViewPoolMode"
    }


    /**
     * The initializer is stored before the task starts, because doInBackground reads its streams
     * through the task's weak reference.
     */
    override fun initList(instanceInitializer: ViewInstanceInitializer) {
        this.instanceInitializer = instanceInitializer
        this.instanceInitializer?.initPage()
        InitMediaListSyncTask(this).execute(instanceInitializer.userList)
    }

    /**
     * Uses the initializer stored by initList, not the argument. Speaking updates are ignored
     * until the rebuild finishes.
     */
    override fun refresh(viewInstanceInitializer: ViewInstanceInitializer) {
        initComplete = false
        instanceInitializer?.initPage()
        InitMediaListSyncTask(this).execute(instanceInitializer?.userList)
    }


    /**
     * For video, records the user's stream group and turns the first matching non-share tile in
     * each list into type 1 with that group. For a new share, returns to the first page and
     * reduces it to the share plus one speaker. Always returns null.
     */
    override fun addMedia(viewInstance: ViewInstance): ViewPage? {
        LogUtil.i(TAG, "add media: $viewInstance")
        if (viewInstance.isVideo) {
            // The mapping is kept even when the member is not in the lists yet, so
            // addViewInstanceManual can attach the stream when that member joins.
            userStreamMap[viewInstance.userId] = viewInstance.groupId
            for (instance in firstPageList) {
                if (instance.userId == viewInstance.userId && !instance.isShare) {
                    instance.type = 1
                    instance.groupId = viewInstance.groupId
                    instance.user = viewInstance.user
                    break
                }
            }
            for (instance in viewInstanceList) {
                if (instance.userId == viewInstance.userId && !instance.isShare) {
                    instance.type = 1
                    instance.groupId = viewInstance.groupId
                    instance.user = viewInstance.user
                    break
                }
            }
        } else if (viewInstance.isShare) {
            // The same share arriving again changes nothing and sends no notification.
            if (shareInstance != null && shareInstance!!.groupId == viewInstance.groupId) {
                LogUtil.i(TAG, "has same share instance, return")
                return null
            }

            // A share always forces the view back to the first page, with the window reset to the
            // first maxCount members.
            currentPage = 0
            resetIndex()

            // An equal groupId has already returned above, so this branch runs only when no share
            // was shown; a different existing share takes the replace branch.
            if (shareInstance == null || shareInstance!!.groupId == viewInstance.groupId) {
                // Keeps only the first currently speaking record. Example: [A idle, B speaking, C
                // speaking] gives findIndex = B's userId, and speakingTimeList becomes [B].
                val speakList = speakingTimeList.filter { it.speaking }
                // -1 marks that nobody is speaking.
                val findIndex = if (speakList.isNotEmpty()) speakList[0].userId else -1L
                var speakInstance: ViewInstance? = null
                speakingTimeList.clear()
                if (speakList.isNotEmpty()) {
                    speakingTimeList.add(speakList[0])
                }
                if (findIndex >= 0) {
                    // The speaker is looked up only on the first page; if it is not there,
                    // speakInstance stays null and the share is shown alone.
                    for (instance in firstPageList) {
                        if (instance.userId == findIndex) {
                            speakInstance = ViewInstance.copy(instance)
                            break
                        }
                    }
                } else {
                    // With nobody speaking, the highest-priority member fills the second slot.
                    // viewInstanceList must be non-empty here, or index 0 throws.
                    speakInstance = viewInstanceList[0]
                    // The list was cleared above, so this becomes the only record, and it marks
                    // the one non-share slot.
                    speakingTimeList.add(
                        SpeakingInfo(
                            speakInstance.userId, System.currentTimeMillis(), false
                        )
                    )
                }

                // The order [share, speaker] matters: findNotSpeakInstance protects slot 0, and
                // removeMedia removes index 0 when the share ends.
                firstPageList.clear()
                firstPageList.add(viewInstance)
                if (speakInstance != null) {
                    firstPageList.add(speakInstance)
                }
            } else {
                LogUtil.i(TAG, "just replace old share instance")
                // Only slot 0 is swapped, so the speaker tile and the speaking records stay as
                // they are.
                firstPageList[0] = viewInstance
            }

            shareInstance = viewInstance
        }

        notifyMediaListChanged()
        return null
    }

    /**
     * A member joins: it becomes type 7, the page window may shift, the member takes a free
     * first-page slot when no share is shown, and it is inserted into the sorted full list.
     */
    override fun addViewInstanceManual(viewInstance: ViewInstance): ViewPage? {
        instanceInitializer?.updateVipIndex(viewInstance)
        viewInstance.type = 7

        var needUpdateShowingList = false

        // Compares against the member at startIndex before the new member has its sequence or is
        // inserted. If the new member sorts before it, both indexes shift by one so the same
        // members stay visible. Example: window 4..8 becomes 5..9. Otherwise the window is
        // re-sliced after insertion.
        if (currentPage > 0) {
            val tailInstance = viewInstanceList[startIndex]
            if (ViewInstanceComparator.compareInstance(
                    viewInstance, tailInstance
                ) >= 0
            ) {
                needUpdateShowingList = true
                LogUtil.i(TAG, "needUpdateShowingList")
            } else {
                startIndex++
                endIndex++
            }
        }

        // Each first-page slot gets a non-speaking record, so addMedias can later hand that slot
        // to a speaker.
        if (shareInstance == null && firstPageList.size < maxCount) {
            firstPageList.add(viewInstance)
            speakingTimeList.add(
                SpeakingInfo(viewInstance.userId, System.currentTimeMillis(), false)
            )
        }

        val priority = viewInstance.priority

        // The sequence is set before updateScore and before sorting, so the comparator sees the
        // new value.
        priority.sequence = ++sequence
        viewInstance.updateScore()

        // 按优先级添加
        val tempList = mutableListOf<ViewInstance>()
        // The full list is rebuilt from one sorted copy that includes the new member.
        tempList.addAll(viewInstanceList)
        tempList.add(viewInstance)
        tempList.sortWith(ViewInstanceComparator())
        viewInstanceList.clear()
        viewInstanceList.addAll(tempList)

        if (needUpdateShowingList) {
            LogUtil.i(
                TAG,
                "add instance, update index, startIndex: $startIndex, endIndex: $endIndex, size: ${viewInstanceList.size}"
            )
            // Stretches a short last window to the list end. Example: window 4..7 with size now 8
            // gives 3 < 4 and 1 < 4, so endIndex becomes 8 and the newcomer appears.
            if (endIndex - startIndex < maxCount && viewInstanceList.size - endIndex < maxCount) {
                endIndex = viewInstanceList.size
            }

            updateShowingList()
        }

        // 对于添加语音成员，如果此前存在视频流，则添加视频成员
        if (userStreamMap.containsKey(viewInstance.userId)) {
            // A stream seen before this member joined is applied now: addMedia turns the tile just
            // added in both lists into a video tile.
            val videoInstance = ViewInstance.newVideoInstance(
                viewInstance.user, userStreamMap[viewInstance.userId]!!, viewInstance.priority
            )
            addMedia(videoInstance)
        }

        notifyMediaListChanged()
        return null
    }

    /**
     * Handles the list of members now speaking. In the first pass, records whose member is absent
     * from the input are marked stopped. In the second pass, each speaker either keeps its own
     * record or takes over the slot of the longest-idle non-speaking record.
     */
    override fun addMedias(viewInstances: MutableList<ViewInstance>) {
        if (!initComplete)   // 没有初始化完成的话不响应
            return

        if (firstPageList.isEmpty())  // 第一页为空时不响应
            return

        // Example: records [A, B] with input [B] marks A as not speaking and leaves B unchanged.
        for (speakTime in speakingTimeList) {
            var needStop = true
            for (instance in viewInstances) {
                if (speakTime.userId == instance.userId)
                    needStop = false
            }

            if (needStop) {
                speakTime.speaking = false
            }
        }

        for (instance in viewInstances) {
            var findInstance = false

            for (speakTime in speakingTimeList) {
                if (speakTime.userId == instance.userId) {
                    // speakTime is set only when a member starts speaking, so continuous speech
                    // keeps its original start time.
                    if (!speakTime.speaking) {
                        speakTime.speaking = true
                        speakTime.speakTime = System.currentTimeMillis()
                    }

                    findInstance = true
                }
            }

            if (!findInstance) {
                // -1 means every record is speaking, so this new speaker is not shown.
                val index = findNotSpeakInstance()
                if (index >= 0) {
                    // With a share shown, findNotSpeakInstance can return 1 while only one record
                    // exists. Example: records [A idle] give 0, raised to 1; the size is 1, so
                    // record 0 is reused, and slot 1 of [share, A] is replaced below.
                    val addInstance = speakingTimeList[if (index >= speakingTimeList.size) 0 else index]
                    addInstance.speakTime = System.currentTimeMillis()
                    addInstance.speaking = true
                    addInstance.userId = instance.userId

                    var needUpdate = instance

                    if (userStreamMap.containsKey(instance.userId)) {
                        // Members with a known stream get a new video tile. Otherwise the caller's
                        // instance itself is set to type 7 and used.
                        needUpdate = ViewInstance.newVideoInstance(instance.user, userStreamMap[instance.userId]!!)
                    }
                    else {
                        needUpdate.type = 7
                    }

                    // 更新vip属性
                    instanceInitializer?.updateVipIndex(needUpdate)
                    // 第一页需要更新
                    if (index < firstPageList.size) {
                        // Records at positions past the first page's size have no slot to replace.
                        firstPageList[index] = needUpdate
                    }
                }
            }
        }

        // Later pages are built from the sorted list, not from speaking state, so only the first
        // page is refreshed here.
        if (currentPage == 0) {
            notifyMediaListChanged()
        }
    }

    /**
     * Returns the index of the non-speaking record with the earliest speakTime, or -1 when none is
     * idle. Example: [A speaking, B idle t=100, C idle t=50] returns 2.
     */
    private fun findNotSpeakInstance(): Int {
        var findIndex = -1
        var findTime = 0L

        for ((index, instance) in speakingTimeList.withIndex()) {
            if (!instance.speaking) {
                if (findTime == 0L || findTime > instance.speakTime) {
                    findIndex = index
                    findTime = instance.speakTime
                }
            }
        }

        // 第一个位置是文档共享，不能下掉
        if (shareInstance != null && findIndex == 0) {
            // The returned index can be 1 even when no record 1 exists; addMedias falls back to
            // record 0 in that case.
            findIndex = 1
        }

        return findIndex
    }

    /**
     * The stream mapping is dropped for every kind of removal. Video reverts tiles to type 7, a
     * share ending refills the first page, and any other instance is a member leaving, who is
     * removed from both lists with the window and first page adjusted.
     */
    override fun removeMedia(viewInstance: ViewInstance): ViewPage? {
        LogUtil.i(TAG, "remove media: $viewInstance")
        userStreamMap.remove(viewInstance.userId)

        if (viewInstance.isVideo) {
            for (instance in firstPageList) {
                // Only a tile that is currently video is reverted.
                if (instance.userId == viewInstance.userId && instance.isVideo) {
                    instance.type = 7
                    instance.user = viewInstance.user
                    break
                }
            }
            for (instance in viewInstanceList) {
                if (instance.userId == viewInstance.userId && instance.isVideo) {
                    instance.type = 7
                    instance.user = viewInstance.user
                    break
                }
            }
        } else if (viewInstance.isShare) {
            // A share from a different group is ignored. When slot 0 is not a share tile, this
            // check passes and the code continues.
            if (firstPageList[0].isShare
                && firstPageList[0].groupId != viewInstance.groupId) {
                LogUtil.e(TAG, "share instance is not match")
                return null
            }

            currentPage = 0
            resetIndex()

            // 文档共享结束
            shareInstance = null
            // 移除掉占位的文档共享view
            firstPageList.removeAt(0)

            // 更新第一页成员列表
            var speakInstance: ViewInstance? = if (firstPageList.isNotEmpty()) firstPageList[0] else null
            // Refills in priority order up to maxCount, skipping the remaining speaker and any
            // member already present. Example: after the share is removed, [B] with full list
            // [A,B,C,D,E] becomes [B,A,C,D].
            for (instance in viewInstanceList) {
                if (firstPageList.size == maxCount) break
                if (speakInstance != null && speakInstance.userId == instance.userId) continue
                if (!firstPageList.contains(instance)) {
                    firstPageList.add(instance)
                    speakingTimeList.add(
                        SpeakingInfo(
                            instance.userId, System.currentTimeMillis(), false
                        )
                    )
                }
            }
        } else {
            // 共享时有2个位置被占用，不共享时有4个位置被占用
            val firstPageSize = if (shareInstance == null) maxCount else 2

            // This changes the caller's instance.
            viewInstance.type = 7

            var index = -1
            // The first matching non-share tile is the member's slot.
            for ((it, value) in firstPageList.withIndex()) {
                // The share view at slot 0 carries its presenter's userId, so it is skipped.
                if (value.userId == viewInstance.userId && !value.isShare) {
                    index = it
                    break
                }
            }

            if (index >= 0) {
                firstPageList.removeAt(index)
                // The record is removed by an equality match against a probe built from the userId
                // with a zero time.
                speakingTimeList.remove(
                    SpeakingInfo(viewInstance.userId, 0L, false)
                )
            }

            var index1 = -1
            for ((it, value) in viewInstanceList.withIndex()) {
                if (value.userId == viewInstance.userId) {
                    index1 = it
                    break
                }
            }

            // A member removed before the window shifts it back by one. Example: removing index 2
            // turns window 4..8 into 3..7. Otherwise the window is re-sliced so the later members
            // move up.
            if (index1 >= 0) {
                viewInstanceList.removeAt(index1)
                if (index1 < startIndex) {
                    startIndex--
                    endIndex--
                } else {    // 移除掉被删除的成员后，剩余的列表需要都往前移
                    LogUtil.i(
                        TAG,
                        "add instance, update index, startIndex: $startIndex, endIndex: $endIndex"
                    )
                    updateShowingList()
                }
            }

            LogUtil.i(
                TAG,
                "first page size: ${firstPageList.size}, total size: ${viewInstanceList.size}"
            )

            // 移除后第一页列表不足，且还有剩余成员，需要补充
            if (firstPageList.size < firstPageSize && viewInstanceList.size >= firstPageSize) {
                LogUtil.i(TAG, "first page has empty position, add")
                LogUtil.i(TAG, firstPageList.toString())

                for (it in viewInstanceList) {
                    LogUtil.i(TAG, "it => $it")
                    if (!firstPageList.contains(it)) {
                        LogUtil.i(TAG, "found instance, add $it")
                        // Adds a copy of the first full-list member not already on the page, as
                        // judged by contains.
                        firstPageList.add(ViewInstance.copy(it))
                        speakingTimeList.add(
                            SpeakingInfo(it.userId, System.currentTimeMillis(), false)
                        )
                        break
                    }
                }
            }
        }

        notifyMediaListChanged()
        return null
    }

    /**
     * Replaces the stored list only when the new non-empty list has an id not already held.
     * Example: holding [1,2,3], receiving [1,2] does nothing.
     */
    override fun notifyConferenceVips(vips: List<Long>) {
        if (vips.isNotEmpty() && !conferenceVips.containsAll(vips)) {
            conferenceVips.clear()
            conferenceVips.addAll(vips)
            instanceInitializer?.setVips(conferenceVips)
        }
    }

    /**
     * Runs on the main thread: it refreshes both members' user data, re-sorts, rebuilds the window
     * on later pages and forces a notification. Only the latest job is kept, for release to
     * cancel.
     */
    override fun changeMediaPosition(
        instance1: ViewInstance?, instance2: ViewInstance?
    ) {
        changeMediaJob = MainScope().launch {
            instance1?.let { updateViewInstance(it.user) }
            instance2?.let { updateViewInstance(it.user) }

            // 排序更新
            val tempList = ArrayList(viewInstanceList)
            tempList.sortWith(ViewInstanceComparator())
            viewInstanceList.clear()
            viewInstanceList.addAll(tempList)

            if (currentPage > 0) {
                currentShowingList.clear()
                // Only endIndex is clamped to the shorter list; startIndex is left as it is.
                if (endIndex > viewInstanceList.size) {
                    endIndex = viewInstanceList.size
                }

                // 重新生成视图展示列表
                currentShowingList.addAll(viewInstanceList.subList(startIndex, endIndex))
            }

            // Forced, because tiles changed in place could still compare equal to the previous
            // page.
            notifyMediaListChanged(true)
        }
    }

    /**
     * 收到成员属性更改，需要同步更新列表中的实例
     */
    private fun updateViewInstance(user: GNetUser) {
        // Updates the first non-share match in each of the three lists, so a member shown in
        // several of them is refreshed in all of them.
        for (instance in firstPageList) {
            if (!instance.isShare && instance.userId == user.userId) {
                instance.user = user
                instance.userId = user.userId
                instance.updateRoleIndex()
                break
            }
        }

        for (instance in viewInstanceList) {
            if (!instance.isShare && instance.userId == user.userId) {
                instance.user = user
                instance.userId = user.userId
                instance.updateRoleIndex()
                break
            }
        }

        for (instance in currentShowingList) {
            if (!instance.isShare && instance.userId == user.userId) {
                instance.user = user
                instance.userId = user.userId
                instance.updateRoleIndex()
                break
            }
        }
    }

    /**
     * This job is not stored, so release does not cancel it.
     */
    override fun updateViewConfig(user: GNetUser) {
        MainScope().launch {
            updateViewInstance(user)
            notifyMediaListChanged(true)
        }
    }

    /**
     * Chooses a layout code from the tile count and sets each tile's view mode. The result is also
     * kept in currentLayout, which notifyMediaListChanged copies into the page.
     */
    override fun updateLayoutType(viewPage: ViewPage): Int {
        val mediaList = viewPage.mediaList
        var layoutType = 1

        when (mediaList.size) {
            1 -> {
                layoutType = 1
                mediaList[0].viewMode = ViewInstance.ViewMode.FULLSCREEN
            }
            2 -> {
                val firstInstance = mediaList[0]
                val secondInstance = mediaList[1]
                // With a share in either slot, the first tile is LARGE and the second SMALL.
                // Example: [share, speaker] gives 15.
                if (firstInstance.isShare || secondInstance.isShare) {  // 包含共享流
                    layoutType = 15
                    firstInstance.viewMode = ViewInstance.ViewMode.LARGE
                    secondInstance.viewMode = ViewInstance.ViewMode.SMALL
                }
                else {
                    layoutType = 14
                    for (instance in mediaList) {
                        instance.viewMode = ViewInstance.ViewMode.AVERAGE
                    }
                }
            }
            3 -> {
                layoutType = 13
                for (instance in mediaList) {
                    instance.viewMode = ViewInstance.ViewMode.AVERAGE
                }
            }
            else -> {
                // This branch also takes an empty page, which gets 12 with no tile to change.
                layoutType = 12
                for (instance in mediaList) {
                    instance.viewMode = ViewInstance.ViewMode.AVERAGE
                }
            }
        }

        currentLayout = layoutType
        return layoutType
    }

    /**
     * Builds the page from the first page or from the window, skipped when it has the same size
     * and the same elements unless forced. Each tile is copied, so the handler gets a snapshot
     * that later in-place changes do not touch.
     */
    private fun notifyMediaListChanged(forceChange: Boolean = false) {
        // 第一页逻辑
        if (currentPage == 0) {
            if (forceChange
                || currentViewPage.mediaList.size != firstPageList.size
                || !currentViewPage.mediaList.containsAll(firstPageList)
            ) {
                val viewPage = ViewPage.createEmptyPage()
                val mediaList = ArrayList<ViewInstance>(firstPageList.size)
                for (instance in firstPageList) {
                    mediaList.add(ViewInstance.copy(instance))
                }

                viewPage.mediaList = mediaList
                updateLayoutType(viewPage)
                viewPage.capacity = maxCount
                viewPage.layout = currentLayout

                handler?.onMediaListChanged(viewPage)
                currentViewPage = viewPage

                // After a two-tile share page is sent, only one speaking record is kept, for the
                // shown speaker. A match at index 0 is replaced by a fresh record. Example: [B, C]
                // with C shown gives [C]; with B shown, it gives a new B record stamped now.
                if (currentViewPage.containsShare() && currentViewPage.mediaList.size == 2) {
                    val videoInstance = currentViewPage.mediaList[1]
                    var findIndex = -1

                    // The last matching index wins.
                    for ((index, value) in speakingTimeList.withIndex()) {
                        if (videoInstance.userId == value.userId) {
                            findIndex = index
                        }
                    }

                    if (findIndex > 0) {
                        val info = speakingTimeList[findIndex]
                        speakingTimeList.clear()
                        speakingTimeList.add(info)
                    } else {
                        speakingTimeList.clear()
                        speakingTimeList.add(
                            SpeakingInfo(videoInstance.userId, System.currentTimeMillis(), false)
                        )
                    }
                }

                LogUtil.i(TAG, "current page: $viewPage")
            }
        } else {
            // 非第一页逻辑
            if (forceChange
                || currentViewPage.mediaList.size != currentShowingList.size
                || !currentViewPage.mediaList.containsAll(currentShowingList)
            ) {
                // Later pages use the same snapshot logic, without speaking bookkeeping.
                val viewPage = ViewPage.createEmptyPage()
                val mediaList = ArrayList<ViewInstance>(currentShowingList.size)
                for (instance in currentShowingList) {
                    mediaList.add(ViewInstance.copy(instance))
                }
                viewPage.mediaList = mediaList
                updateLayoutType(viewPage)
                viewPage.capacity = maxCount
                viewPage.layout = currentLayout
                handler?.onMediaListChanged(viewPage)
                currentViewPage = viewPage
            }
        }
    }

    override fun switchView() {

    }

    override fun containShareInstance(): Boolean {
        return false
    }

    override fun hideVideo(instance: ViewInstance?) {

    }

    override fun changeLayoutType(viewInstance: ViewInstance?) {

    }

    override fun sendSyncMessage(pageSize: Boolean) {

    }

    /**
     * Notifications sent before a handler is registered are lost.
     */
    override fun addUpdateHandler(handler: MediaListUpdateHandler) {
        this.handler = handler
    }

    /**
     * 上一页或下一页
     * 第一页是单独的列表，其中还会存在共享view和其他占位view，但是2页以后（currentShowingList）存储的都是按优先级排序好的成员列表。前者是静态列表，后者是每次处理变化时动态生成列表
     */
    private var endIndex = 0
    /**
     * Together with endIndex, this is a half-open window [startIndex, endIndex) over
     * viewInstanceList for pages after the first.
     */
    private var startIndex = 0
    /**
     * Sync mode blocks paging. On the first page with a share shown, two or more members allow it.
     * Otherwise the list must exceed maxCount and the window must not reach the end. Example: 6
     * members with window 0..4 is true; with 4..6 it is false.
     */
    override fun canLoadNextPage(): Boolean {
        // 同步模式下，禁止翻页
        if (ConfigService.isSyncMode()) {
            return false
        }

        // 有分享流的话，还需要再判断下
        return if (currentPage == 0 && shareInstance != null) {
            viewInstanceList.size > 1
        } else viewInstanceList.size > maxCount && endIndex < viewInstanceList.size
    }

    /**
     * From the first page, the window opens at 0..min(4, size); after that, it advances by
     * maxCount and is clamped to the size. Example: 7 members whose first four are already on the
     * first page skip straight to 4..7.
     */
    override fun fetchNextPage() {
        if (canLoadNextPage()) {
            currentShowingList.clear()
            val size = viewInstanceList.size
            if (currentPage == 0) {
                currentPage = 1
                startIndex = 0
                endIndex = if (size > maxCount) maxCount else size
            } else {
                startIndex += maxCount
                endIndex += maxCount
                if (endIndex > size) {
                    endIndex = size
                }
            }
            currentShowingList.addAll(viewInstanceList.subList(startIndex, endIndex))
            // 补位使用
            if (startIndex == 0 && firstPageList.containsAll(currentShowingList)) {
                LogUtil.i(TAG, "first page contains all next page, fetch next page")
                fetchNextPage()
                return
            }
            notifyMediaListChanged()
        }
    }

    override fun canLoadPrevPage(): Boolean {
        return currentPage > 0
    }

    /**
     * From window 0, this returns to the first page. Otherwise it steps back by maxCount, and if
     * that lands on window 0 and everything there is already on the first page, the recursive call
     * drops to page 0.
     */
    override fun fetchPrevPage() {
        if (canLoadPrevPage()) {
            val size = viewInstanceList.size
            if (startIndex == 0) {
                currentPage = 0
                notifyMediaListChanged()
            } else {
                startIndex -= maxCount
                if (startIndex < 0) {
                    startIndex = 0
                }
                if (startIndex == 0) {
                    endIndex = if (size > maxCount) maxCount else size
                } else {
                    endIndex = startIndex + maxCount
                    if (endIndex > size) {
                        endIndex = size
                    }
                }
                currentShowingList.clear()
                currentShowingList.addAll(viewInstanceList.subList(startIndex, endIndex))
                // 补位使用
                if (startIndex == 0 && firstPageList.containsAll(currentShowingList)) {
                    LogUtil.i(TAG, "first page contains all prev page, fetch prev page")
                    fetchPrevPage()
                    return
                }
                notifyMediaListChanged()
            }
        }
    }

    // 重置index
    private fun resetIndex() {
        // Window back to the first maxCount members, or to all of them when there are fewer.
        startIndex = 0
        endIndex = if (viewInstanceList.size > maxCount) maxCount else viewInstanceList.size
    }

    // 更新展示列表
    private fun updateShowingList() {
        // Clamps endIndex to the list size before slicing; startIndex must not exceed it.
        currentShowingList.clear()
        if (endIndex > viewInstanceList.size) {
            endIndex = viewInstanceList.size
        }

        currentShowingList.addAll(viewInstanceList.subList(startIndex, endIndex))
    }

    /**
     * Only the last changeMediaPosition job is cancelled.
     */
    override fun release() {
        changeMediaJob?.cancel()
        instanceInitializer?.release()
    }
    /**
     * viewInstance初始化逻辑
     */
    private class InitMediaListSyncTask(
        overallViewPoolMode2: OverallViewPoolMode2
    ) : AsyncTask<List<GNetUser>?, Void, List<ViewInstance>>() {
        /**
         * A weak reference keeps a running task from holding the pool. Each access reads it again
         * and does nothing once the pool is gone.
         */
        private val reference = WeakReference(overallViewPoolMode2)
        /**
         * Runs off the main thread. firstPageList, speakingTimeList, the indexes, shareInstance and
         * userStreamMap are written from here on the main thread, where the member, media and
         * speaking events write them too, and viewInstanceList is replaced only in onPostExecute.
         */
        override fun doInBackground(vararg lists: List<GNetUser>?): List<ViewInstance> {
            // Only the first vararg list is used.
            val userList = lists[0]
            val userStreamMap = mutableMapOf<Long, Long>()
            val initializer = reference.get()?.instanceInitializer
            val streams = initializer?.streams
            var shareInstance: ViewInstance? = null

            // Streams whose source has no resolvable user are skipped. When several desktop or
            // whiteboard streams exist, the last one wins.
            if (initializer != null && streams != null) {
                // 过滤出所有视频流和分享流
                for (info in streams) {
                    if (info == null) continue
                    val user = initializer.getUser(info.sourceId) ?: continue

                    when (info.streamType) {
                        QSStreamType.video -> {
                            userStreamMap[info.sourceId] = info.streamId
                        }
                        QSStreamType.desktop -> {
                            // 对于自己的桌面共享不进行显示
                            if (!user.isMySelf) {
                                shareInstance =
                                    ViewInstance.newDesktopViewInstance(user, info.streamId)
                            }
                        }
                        QSStreamType.whiteboard -> {
                            val whiteBoardInstance =
                                ViewInstanceInitializer.newWhiteBoardViewInstance(user, info.streamId)
                            if (whiteBoardInstance != null) {
                                shareInstance = whiteBoardInstance
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // 将视频流成员添加进列表 (on the main thread, where addMedia and removeMedia write the map too)
            MainScope().launch { reference.get()?.userStreamMap?.putAll(userStreamMap) }

            // 根据用户信息新建ViewInstance
            val tempInstanceList = mutableListOf<ViewInstance>()
            // userList must be non-null here. Each user's position in it becomes the priority
            // sequence before sorting.
            for ((index, user) in userList!!.withIndex()) {
                // 新建viewInstance
                if (userStreamMap.containsKey(user.userId)) {    // 此用户有视频流
                    val priority = ViewInstancePriority()
                    priority.sequence = index

                    val instance = ViewInstance.newVideoInstance(
                        user, userStreamMap[user.userId]!!, priority
                    )

                    initializer?.updateVipIndex(instance)
                    tempInstanceList.add(instance)
                } else {    // 该用户没有视频流
                    val instance = ViewInstance.newVoiceViewInstance(user)
                    instance.priority.sequence = index
                    instance.type = 7
                    instance.updateScore()

                    initializer?.updateVipIndex(instance)
                    tempInstanceList.add(instance)
                }
            }

            // 创建完成后在排序
            tempInstanceList.sortWith(ViewInstanceComparator())
            val listCount = tempInstanceList.size

            // 值传递同步 (on the main thread, before onPostExecute)
            MainScope().launch { reference.get()?.apply {
                // First build: the top maxCount sorted members fill the first page, each with a
                // non-speaking record, and endIndex covers them.
                val tempPageList = firstPageList
                if (tempPageList.isEmpty()) {
                    if (tempInstanceList.size > maxCount) {
                        reference.get()?.endIndex = maxCount
                    } else {
                        reference.get()?.endIndex = tempInstanceList.size
                    }
                    for ((index, instance) in tempInstanceList.withIndex()) {
                        if (index == maxCount) {
                            break
                        }
                        reference.get()?.firstPageList?.add(instance)
                        reference.get()?.speakingTimeList?.add(
                            SpeakingInfo(
                                instance.userId, System.currentTimeMillis(), false
                            )
                        )
                    }
                } else {
                    // Rebuild: previously shown members keep their slots at their new positions,
                    // padded with the lowest unused indexes. Padding happens only when at least
                    // maxCount members exist. Example: old [C, A] with new [A,B,C,D,E] gives
                    // indexes [2,0,1,3], which is [C,A,B,D].
                    val preIndexList = mutableListOf<Int>()
                    // 之前有列表存在，那么找到对应的viewInstance列表
                    for (listInstance in tempPageList) {
                        for ((index, generateInstance) in tempInstanceList.withIndex()) {
                            if (listInstance.userId == generateInstance.userId) {
                                preIndexList.add(index)
                                break
                            }
                        }
                    }

                    // 补齐不够的index
                    while (preIndexList.size < maxCount && listCount >= maxCount) {
                        // 找到尚未加入列表的最小index
                        var findIndex = 0
                        while (findIndex < listCount && preIndexList.contains(findIndex)) {
                            findIndex++
                        }

                        if (findIndex < listCount) {
                            preIndexList.add(findIndex)
                        }
                    }

                    // speakingTimeList is not rebuilt on this path, so records from before the
                    // refresh remain.
                    firstPageList.clear()
                    // 根据index生成第一页列表
                    for (it in preIndexList) {
                        firstPageList.add(tempInstanceList[it])
                    }

                    // Tries to keep the previously first shown member at the start of the window.
                    // A start past the new end is clamped to the last full window. Example: start
                    // 8 with listCount 6 gives 2..6.
                    var preStartIndex = startIndex
                    // 第一页有翻页对列表，需要尽量调整位置
                    val currentList = currentShowingList
                    if (currentList.isNotEmpty() && currentList[0] != null) {
                        // 找到前面显示列表中第一个的位置
                        val firstInstance = currentList[0]

                        // 检查当前位置是否大于总列表容量
                        if (preStartIndex >= listCount) {
                            preStartIndex = listCount - maxCount
                            if (preStartIndex < 0) {
                                preStartIndex = 0
                            }

                            var preEndIndex = preStartIndex + maxCount
                            if (preEndIndex > listCount) {
                                preEndIndex = listCount
                            }

                            reference.get()?.startIndex = preStartIndex
                            reference.get()?.endIndex = preEndIndex
                        } else {
                            // Moves start back while the old first member sorts at or before its
                            // predecessor, or forward while it sorts after the member at start.
                            // The window then spans up to maxCount from there.
                            if (ViewInstanceComparator.compareInstance(
                                    firstInstance, tempInstanceList[preStartIndex]
                                ) < 0
                            ) {
                                // 按优先级仍比现在第一个人高，则向前找
                                // (to the first member not sorting ahead of it, as the search forward)
                                while (preStartIndex > 0
                                    && ViewInstanceComparator.compareInstance(
                                        firstInstance, tempInstanceList[preStartIndex - 1]
                                    ) <= 0
                                ) {
                                    preStartIndex--
                                }
                            } else {
                                // 向后找，确保在后面
                                while (preStartIndex < listCount
                                    && ViewInstanceComparator.compareInstance(
                                        firstInstance, tempInstanceList[preStartIndex]
                                    ) > 0
                                ) {
                                    preStartIndex++
                                }
                            }

                            var preEndIndex = preStartIndex + maxCount
                            if (preEndIndex > listCount) {
                                preEndIndex = listCount
                            }

                            reference.get()?.startIndex = preStartIndex
                            reference.get()?.endIndex = preEndIndex
                        }
                    }
                }

                // Four or fewer members fit on the first page, so paging is reset.
                if (listCount <= maxCount) {
                    reference.get()?.currentPage = 0
                }
            }

            // 生成文档共享位置，放到第一位置并占一个名额
            if (shareInstance != null) {
                // A share found in the streams makes the first page [share, top member].
                // tempInstanceList must be non-empty here, or index 0 throws.
                reference.get()?.shareInstance = shareInstance
                reference.get()?.apply {
                    val tempPageList = firstPageList
                    val oldFirstInstance = tempInstanceList[0]
                    tempPageList.clear()
                    tempPageList.add(shareInstance!!)
                    tempPageList.add(oldFirstInstance)
                }
            } }

            return tempInstanceList
        }

        /**
         * Installs the sorted list, sends the first page, enables speaking updates, notifies the
         * initializer's listener and seeds sequence, in that order.
         */
        override fun onPostExecute(viewInstances: List<ViewInstance>) {
            LogUtil.i(TAG, "InitMediaListSyncTask onPostExecute()")
            reference.get()?.apply {
                viewInstanceList.clear()
                viewInstanceList.addAll(viewInstances)
            }
            reference.get()?.notifyMediaListChanged()
            reference.get()?.initComplete = true
            reference.get()?.instanceInitializer?.initListener?.onInitComplete()
            // Initial members used sequences 0..size-1, so members added later continue above
            // them.
            reference.get()?.sequence = viewInstances.size
        }
    }


    /**
     * Counts the tiles of the page last sent, not all members.
     */
    override fun getMediaCount(): Int {
        return currentViewPage.mediaList.size
    }

    /**
     * Counts every member in the sorted list, across all pages.
     */
    override fun getRealMediaCount(): Int {
        return viewInstanceList.size
    }

}
