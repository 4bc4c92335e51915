/*
 * Holds the meeting's users and streams and turns them into the ordered, size-capped list of view
 * instances for a page. setDataSource or the onUser callbacks fill userMap, and setStreamInfoList
 * replaces the streams. initPage then numbers the users and builds one instance per usable stream,
 * plus placeholders for invited speakers. It sorts them with ViewInstanceComparator and trims to
 * the page capacity. Each user's number feeds ViewInstancePriority.sequence, and the vips list
 * sets priority weights.
 */
package com.cydelix.meeting.pool

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.comparator.ViewInstanceComparator
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.utils.CommonUtil
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QSStreamType
import com.tang.meetingsdk.bean.StreamInfo

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ViewInstanceInitializer {
    var initListener: ViewInitListener? = null
    /**
     * Sequence number per user id. initPage rebuilds it in key order and onUserAdded extends it.
     */
    private val userIndexMap = ConcurrentHashMap<Long, Int>()
    private var userMap = ConcurrentHashMap<Long, GNetUser>()
    private var viewInstances: List<ViewInstance>? = null
    private var streamInfoList: List<StreamInfo>? = null
    /**
     * VIP user ids. A user's position in this list decides their priority weight.
     */
    internal val vips: MutableList<Long> = ArrayList()

    lateinit var userList: List<GNetUser>
    val streams: List<StreamInfo>?
        get() = streamInfoList
    /**
     * Last sequence number handed out, which onUserAdded continues from.
     */
    private var currentIndex: Int = 0

    /**
     * Collects users with a positive id that are not in userIds, in the map's iteration order. The
     * size check runs before each add, so the result never exceeds size.
     */
    fun getFilledUsers(userIds: LongArray, size: Int): List<GNetUser> {
        val users = mutableListOf<GNetUser>()
        userMap.forEach {
            if (users.size < size) {
                if (it.key > 0 && !userIds.contains(it.key)) {
                    users.add(it.value)
                }
            }
        }
        return users
    }

    fun getUser(userId: Long) = userMap[userId]

    /**
     * Numbering restarts at 0 on every call, so sequence values follow the current iteration order
     * of userMap.
     */
    fun initPage(): List<ViewInstance> {
        synchronized(this) {
            val viewInstances = ArrayList<ViewInstance>()
            val overallInstances = ArrayList<ViewInstance>()
            var count = 0;
            userMap.keys.forEach {
                currentIndex = count++
                userIndexMap[it] = currentIndex
                val user = userMap[it]
                // Invited speakers who are not sharing video get an overall instance even without
                // a stream.
                if (user?.isInviteSpeaking() == true && !user.isVideoShare()) {
                    overallInstances.add(
                        ViewInstance.newOverAllViewInstance(
                            user, ViewInstancePriority().apply {
                                sequence = sequence(user.userId)
                                topIndex = user.topIndex
                                inviteSpeaking = user.inviteIndex
                                joinHost = user.joinHostIndex
                            }
                        ))
                }
            }
            // page capacity, raised for every desktop and whiteboard view
            var totalSize = 25
            val infoList = streamInfoList
            if (infoList != null) {
                for (i in 0 until infoList.size) {
                    val streamInfo = infoList[i]
                    if (streamInfo != null) {
                        // Only the first 25 stream sources are logged.
                        if (i < 25) {
                            LogUtil.i("Initializer", streamInfo.sourceId.toString())
                        }
                        val user = userMap[streamInfo.sourceId]
                        if (user != null) {
                            when (streamInfo.streamType) {
                                // Desktop shares from other users go to the front and raise the
                                // page capacity by one.
                                QSStreamType.desktop -> {
                                    if (!user.isMySelf) {
                                        val instance = ViewInstance.newDesktopViewInstance(user, streamInfo.streamId)
                                        updateVipIndex(instance)
                                        overallInstances.add(0, instance)
                                        totalSize++
                                    }
                                }
                                QSStreamType.video -> {
                                    val instance = ViewInstance.newVideoInstance(
                                        user, streamInfo.streamId, ViewInstancePriority().apply {
                                            sequence = sequence(user.userId)
                                            topIndex = user.topIndex
                                            inviteSpeaking = user.inviteIndex
                                            joinHost = user.joinHostIndex
                                        }
                                    )
                                    instance.deviceId = streamInfo.deviceId
                                    // Video from the master, the main speaker or oneself joins the
                                    // front group. Other videos go to the regular list.
                                    if (user.isRoleMaster || user.isRoleMainSpeaker) {
                                        overallInstances.add(0, instance)
                                    } else if (user.isMySelf) {
                                        overallInstances.add(0, instance)
                                    } else {
                                        viewInstances.add(instance)
                                    }
                                    updateVipIndex(instance)
                                }
                                QSStreamType.whiteboard -> {
                                    // The instance exists only when the whiteboard has no
                                    // association, and only then does it raise the capacity.
                                    val instance = newWhiteBoardViewInstance(user, streamInfo.streamId)
                                    if (instance != null) {
                                        overallInstances.add(0, instance)
                                        totalSize++
                                    }
                                    updateVipIndex(instance)
                                }
                                else -> {

                                }
                            }
                        } else if (streamInfo.streamType == QSStreamType.whiteboard) {
                            // A whiteboard stream still gets a view when its source user is not in
                            // userMap.
                            val instance = newWhiteBoardViewInstance(null, streamInfo.streamId)
                            if (instance != null) {
                                overallInstances.add(0, instance)
                                totalSize++
                            }
                            updateVipIndex(instance)
                        }
                    }
                }
                // A non-null but empty stream list drops every instance, invited-speaker
                // placeholders included. A null list keeps those placeholders.
                if (streamInfoList != null) {
                    if (streamInfoList!!.isEmpty()) {
                        LogUtil.i("Initializer", "there is no stream info, clear all")
                        viewInstances.clear()
                        overallInstances.clear()
                    }
                }
            }
            // Front-group instances are put first, but the comparator then decides the final
            // order.
            viewInstances.addAll(0, overallInstances)
            Collections.sort(viewInstances, ViewInstanceComparator())
            // Example: 30 candidates with one desktop and one whiteboard give totalSize 27, so the
            // first 27 sorted instances are kept.
            val list: List<ViewInstance> =
                if (viewInstances.size > totalSize) viewInstances.subList(0, totalSize) else viewInstances
            this.viewInstances = list
            return list
        }
    }

    fun onUserAdded(user: GNetUser?) {
        if (user != null) {
            synchronized(this) {
                // A newcomer gets the number after the last one handed out, so it is higher than
                // every number given so far.
                currentIndex++
                userIndexMap[user.userId] = currentIndex
                userMap[user.userId] = user
            }
        }
    }

    /**
     * Only users already in userMap are replaced, and unknown ids are ignored.
     */
    fun onUserPropertyChanged(user: GNetUser?) {
        if (user != null && userMap.containsKey(user.userId)) {
            userMap[user.userId] = user
        }
    }

    /**
     * Removes the user and their number, so sequence returns Int.MAX_VALUE for them afterwards.
     */
    fun onUserRemoved(user: GNetUser?) {
        if (user != null) {
            userIndexMap.remove(user.userId)
            userMap.remove(user.userId)
        }
    }

    /**
     * A user without a number gets Int.MAX_VALUE.
     */
    fun sequence(userId: Long): Int {
        return if (userIndexMap.containsKey(userId)) {
            userIndexMap[userId] ?: Int.MAX_VALUE
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Replaces all users and the stream list. Sequence numbers are not reassigned until initPage
     * runs.
     */
    fun setDataSource(userList: List<GNetUser>, streamInfoList: List<StreamInfo>) {
        userMap.clear()
        this.userList = userList
        userList.forEach {
            userMap[it.userId] = it
        }
        this.streamInfoList = streamInfoList
    }

    fun setStreamInfoList(streamInfoList: List<StreamInfo>) {
        this.streamInfoList = streamInfoList
    }

    fun setVips(newList: List<Long>) {
        vips.clear()
        vips.addAll(newList)
    }

    /**
     * The weight is the VIP's 1-based position, so the second id in vips gives weights 2, and the
     * score is then recomputed. Non-VIPs keep their current weight.
     */
    fun updateVipIndex(instance: ViewInstance?) {
        val user = instance?.user
        if (instance != null && user != null && vips.contains(user.umsUserId)) {
            instance.priority.weights = vips.indexOf(user.umsUserId) + 1
            instance.updateScore()
        }
    }

    /**
     * Returns early when there are no instances or no VIPs.
     */
    fun updateVipIndex(instances: List<ViewInstance>) {
        if (instances.isEmpty() || vips.isEmpty()) return
        instances.forEach {
            updateVipIndex(it)
        }
    }

    fun release() {

    }

    /**
     * Its one method has an empty default, so implementers override it only when needed.
     */
    interface ViewInitListener {
        fun onInitComplete() {}
    }

    companion object {
        /**
         * Builds a user from the session's own identity. The avatar path is the eighth
         * '^'-separated field of the vcardLine property, or empty when there are fewer than eight
         * fields.
         */
        fun getSelf(): GNetUser {
            val selfUser = GNetUser()
            var propertyValue: String
            with(TangService.getInstance().self) {
                selfUser.userName = Name()
                selfUser.userId = ID()
                selfUser.roles = Roles()
                propertyValue = CommonUtil.getPropertyValue("vcardLine", this, "")
            }
            val split = propertyValue.split("^")
            selfUser.imagePath = if (split.size > 7) split.get(7) else ""
            return selfUser
        }

        /**
         * A missing manager or comment yields -1, so only an AssociateID of exactly 0 produces an
         * instance. Any other value is logged and gives null.
         */
        fun newWhiteBoardViewInstance(user: GNetUser?, streamId: Long): ViewInstance? {
            val associateId = TangService.getInstance()
                .whiteboardManager?.comment?.AssociateID() ?: -1L
            return if (associateId == 0L) {
                ViewInstance.newWhiteBoardViewInstance(user, streamId)
            } else {
                LogUtil.d("newWhiteBoardViewInstance", "wWhiteBoardViewInstance null " + associateId)
                null
            }
        }
    }
}
