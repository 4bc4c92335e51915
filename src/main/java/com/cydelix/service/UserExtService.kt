/*
 * Keeps the meeting's online user list ordered for the view callbacks. User, chat and VIP events
 * from the services registered in init call updateOrderedUsers, which copies the online users and
 * the pinned and manual-sort sets into a UserListReq. innerOrderUsers runs reOrderedUsers off the
 * main path and passes the result to every registered UserExtCallback. The event methods change
 * the shared state (userTopSet, manualSortSet, vipList, groupMode, isTagOpened), and the next
 * ordering pass reads it. When user sync is on, onUserSyncListChanged supplies both the list and
 * the sets, and updateOrderedUsers returns early.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.team.TeamService
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IUserExtService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.GNetUserTagComparator
import com.cydelix.service.bean.Group
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.service.bean.UserListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

internal class UserExtService : IUserExtService(), UserService.UserServiceCallBack,
        ChatService.ChatServiceCallBack, ConfigService.ConferenceVipsCallback {

    companion object {
        private const val TAG = "UserExtService"
        const val GROUP_NONE = 0//不分组
        const val GROUP_BY_TAG = 1//按照标签分组
    }

    /**
     * Holds whether the last ordering pass grouped by tag, either computed locally or taken from a
     * synced request. getGroupMode reports it while sync is on.
     */
    private var isTagOpened = false
    private var orderUserJob: Job? = null

    /**
     * Takes the UserService from ServiceManager.serviceMap, creating and storing one by reflection
     * if absent, so this class and other users of the map share one instance.
     */
    private val userService: UserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    private val chatService: ChatService by lazy {
        if (ServiceManager.serviceMap[ChatService::class.java] == null) {
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ChatService::class.java] as ChatService
    }

    private val userExtCallBackList =
            CopyOnWriteArrayList<IUserExtService.UserExtCallback>()//viewCallBack

    /**
     * Order matters: bringUserToFront rebuilds this set with the newest pinned id first, and
     * pinned users are emitted in this order.
     */
    private var userTopSet: MutableSet<Long> = linkedSetOf()//置顶人员集合
    private var manualSortSet: MutableSet<Long> = linkedSetOf()//手动排序人员集合
    private var vipList: MutableList<Long> = arrayListOf()
    /**
     * Incremented on every pin and stamped onto the user. cancelFrontUser resets the user's value
     * but does not lower this counter.
     */
    private var topIndex: Int = 2//置顶人数索引，从main和master的后面开始
    /**
     * Evaluated once at construction from the meeting's configured join tags. notifyGroupChanged
     * replaces it later.
     */
    private var groupMode = if (isGroupEnabled()) GROUP_BY_TAG else GROUP_NONE

    init {
        // These registrations route user, VIP and chat events here; release removes each one.
        userService.addUserCallback(this)
        ConfigService.addConferenceVipsCallback(this)
        chatService.addChatCallback(this)
    }

    /**
     * Drops later entries with a userId already seen and keeps the first. For example, if self is
     * also the main speaker, the user appears only once in the header.
     */
    private fun getSortedUsers(list: List<GNetUser>) =
            list.distinctBy { it.userId }


    private fun getUserCallbacks() = userExtCallBackList

    private fun innerOrderUsers(
            req: UserListReq,
            action: (() -> Unit)? = null
    ) {
        val previousJob = orderUserJob
        previousJob?.cancel()
        // Cancels the running pass and then waits for it to finish before starting. Only one
        // reorder runs at a time, and the newest request is the last to notify callbacks.
        orderUserJob = launch {
            previousJob?.join()
            val orderedList = withContext(Dispatchers.Default) {
                reOrderedUsers(req)
            }
            notifyUserOrderChanged(
                    userList = orderedList,
                    topSet = req.topSet,
                    enableTag = req.enableTag
            )
            action?.invoke()
        }
    }

    internal fun notifyUserOrderChanged(
            userList: List<Any>,
            topSet: Set<Long>,
            enableTag: Boolean
    ) {
        LogUtil.d(TAG, "notifyUserOrderChanged topSet = $topSet")
        // Each notification hands callbacks a fresh list copy, so later passes do not change a
        // list a view already holds.
        val orderedList = arrayListOf<Any>().also { it.addAll(userList) }
        getUserCallbacks().forEach {
            it.onUserOrderChanged(
                    users = orderedList,
                    topSet = topSet,
                    isTemp = enableTag
            )
        }
    }


    internal fun reOrderedUsers(
            req: UserListReq
    ): List<Any> {
        // With no known self user, the result is empty and callbacks receive an empty list.
        val self = userService.self ?: return emptyList()
        val vipList = this.vipList
        val userList: MutableList<GNetUser> = req.userList
        val topSet: Set<Long> = req.topSet
        val manualSortSet: Set<Long>? = req.manualSortSet
        val autoOrder: Boolean = req.autoOrder
        val enableTag: Boolean = req.enableTag
        val jointHostList = arrayListOf<GNetUser>()//联席主持人
        val topUserMap = linkedMapOf<Long, GNetUser>()//置顶人员
        val vipUserList = arrayListOf<GNetUser>()
        val manualSortMap = linkedMapOf<Long, Long>()
        val mcuList = arrayListOf<GNetUser>()//业务室（mcu）
        val guestList = arrayListOf<GNetUser>()//访客
        val audioOpenList = arrayListOf<GNetUser>()//已开麦
        val audioMuteList = arrayListOf<GNetUser>()//禁麦
        val normalList = arrayListOf<GNetUser>()//普通人员
        var main: GNetUser? = null//主讲人
        var master: GNetUser? = null//管理员
        var manualSort = false
        // Mic-state buckets apply only above 20 users, matching the chgAudioStatus threshold in
        // onUserPropertiesChanged.
        val isOver20Person = userList.size > 20//超过20人时按麦克风状态分组
        var renderedUserList: List<GNetUser> = ArrayList(userList)

        //手动排序
        manualSortSet?.let {
            val size = it.size
            if (size > 0) {
                manualSort = true
                // Listed ids get their position in the set, and the rest follow in their current
                // order. For example, set {7,3} and users [3,5,7,9] give indexes 3→1, 5→2, 7→0,
                // 9→3, so the sorted list is [7,3,5,9]. The index is written onto the GNetUser
                // objects themselves.
                for ((index, id) in it.withIndex()) {
                    manualSortMap[id] = index.toLong()
                }
                var lastIndex = 0L
                renderedUserList.forEach { user ->
                    val manualIndex = manualSortMap[user.userId]
                    if (manualIndex != null) {
                        user.index = manualIndex
                    } else {
                        user.index = size + lastIndex
                        lastIndex++
                    }
                }
                renderedUserList = renderedUserList.sortedBy { user -> user.index }
            }
        }

        //非自动排序且未手动排序时按 index 排序
        if (!autoOrder && !manualSort) {
            // Without auto order or manual order, the index already stored on each user decides
            // the order.
            renderedUserList = renderedUserList.sortedBy { user -> user.index }
        }

        // Each user lands in at most one bucket, the first that matches in this order. Self starts
        // with noneType false, so it reaches no bucket and appears only through the header. Only
        // the first main speaker and first master found are taken.
        renderedUserList.forEach { user ->
            var noneType = false
            if (self.userId != user.userId) {
                noneType = true
            }
            if (main == null && user.isRoleMainSpeaker) {
                main = user
                noneType = false
            }
            if (master == null && user.isRoleMaster) {
                master = user
                noneType = false
            }
            if (user.isJointHost) {
                jointHostList.add(user)
                noneType = false
            }
            if (noneType && topSet.contains(user.userId)) {
                topUserMap[user.userId] = user
                noneType = false
            }
            if (noneType && user.isGuest) {
                guestList.add(user)
                noneType = false
            }
            // The VIP bucket applies only when autoOrder is off.
            if (!autoOrder && noneType && vipList.contains(user.umsUserId)) {
                vipUserList.add(user)
                noneType = false
            }
            if (noneType && user.isActualMcuRoom(userService.mcuEquipmentUsers)) {
                mcuList.add(user)
                noneType = false
            }
            // Users with open audio are split by the mute flag into muted and unmuted lists.
            if (!autoOrder && noneType && isOver20Person && user.isAudioOpen && !user.isOldMcu()) {
                if (user.isAudioMute) {
                    audioMuteList.add(user)
                } else {
                    audioOpenList.add(user)
                }
                noneType = false
            }
            //过滤掉老业务室
            if (noneType && !user.isOldMcu()) {
                normalList.add(user)
            }
        }
        val finallyList = arrayListOf<Any>()
        // The header is self, main speaker and master, then joint hosts by descending
        // joinHostIndex, with duplicates removed.
        val headerList = listOfNotNull(self, main, master).toMutableList()
        headerList.addAll(jointHostList.sortedByDescending { it.joinHostIndex })
        finallyList.addAll(getSortedUsers(headerList))
        // Pinned users follow the order of topSet, most recently pinned first, not the order of
        // the user list.
        topSet.forEach { id ->
            topUserMap[id]?.let {
                finallyList.add(it)
            }
        }

        val needOrderList = arrayListOf<GNetUser>()
        // VIPs follow their position in vipList. With vipList [40,10], the user with umsUserId 40
        // comes before the one with 10.
        vipUserList.sortWith(Comparator { o1, o2 ->
            vipList.indexOf(o1.umsUserId) - vipList.indexOf(o2.umsUserId)
        })
        needOrderList.addAll(vipUserList)
        needOrderList.addAll(mcuList)

        //排序规则
        val comparator: Comparator<GNetUser>? = when {
            enableTag -> GNetUserTagComparator()//带标签分组的比较器
            ConfigService.isOrderByUserName() -> ConfigService.getUserOrderComparator()//按名字排序的比较器（ABCD或拼音）
            else -> null//其他情况不需要排序
        }
        comparator?.let { noNullCompare ->
            audioOpenList.sortWith(noNullCompare)
            audioMuteList.sortWith(noNullCompare)
            normalList.sortWith(noNullCompare)
        }

        // Guests go straight into the result after pinned users and before VIPs, unsorted and
        // never grouped.
        finallyList.addAll(guestList)

        needOrderList.addAll(audioOpenList)
        needOrderList.addAll(audioMuteList)
        needOrderList.addAll(normalList)

        // Each user's group comes from the "joinTag" property held by TangService's user manager.
        // Configured tags come first, in their configured order. Other tags follow in first-seen
        // order, and untagged users form a final NO_GROUP bean. For example, configured [A,B] with
        // users tagged B, C and none give groups B, C, then no-group; A is skipped because it is
        // empty.
        if (enableTag) {
            val joinConfTags = ConfigService.meetingReq?.joinConfTags
                    ?.filter { it.isNotEmpty() } ?: emptyList()
            val needGroupMap = linkedMapOf<String, MutableList<GNetUser>>()
            val noGroupList = arrayListOf<GNetUser>()
            needOrderList.forEach { user: GNetUser ->
                TangService.getInstance().userManager.apply {
                    val userBean = find(user.userId)
                    val groupName = getUserProperty(userBean, "joinTag", "") as String?
                    if (groupName.isNullOrEmpty()) {
                        noGroupList.add(user)
                    } else {
                        val cacheList = needGroupMap.getOrPut(groupName) { mutableListOf() }
                        cacheList.add(user)
                    }
                }
            }
            joinConfTags.forEach { tag ->
                needGroupMap.remove(tag)?.let { list ->
                    finallyList.add(MeetingUserGroupBean(tag, list))
                }
            }
            needGroupMap.forEach { (tag, list) ->
                finallyList.add(MeetingUserGroupBean(tag, list))
            }
            if (noGroupList.isNotEmpty()) {
                finallyList.add(MeetingUserGroupBean("", noGroupList, Group.NO_GROUP))
            }
        } else {
            finallyList.addAll(needOrderList)
        }

        return finallyList
    }


    private fun updateOrderedUsers() {
        // In sync mode the ordered list arrives through onUserSyncListChanged, so no local pass
        // runs.
        if (userService.checkUserSync()) return

        if (ServiceManager.serviceMap[TeamService::class.java] == null) {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        val service = ServiceManager.serviceMap[TeamService::class.java] as TeamService

        // Tag grouping needs configured tags, group mode GROUP_BY_TAG (1), and the user being in
        // the main team.
        this.isTagOpened = isGroupEnabled() && groupMode == 1 && service.isInMainTeam
        val onLineUsers = userService.onLineUsers

        // Copies keep the background pass unaffected by pins or removals made while it runs.
        val topSet = linkedSetOf<Long>().also { it.addAll(userTopSet) }
        val manualSet = linkedSetOf<Long>().also { it.addAll(manualSortSet) }
        val req = UserListReq(
                userList = onLineUsers.toMutableList(),
                topSet = topSet,
                manualSortSet = manualSet,
                enableTag = isTagOpened
        )
        innerOrderUsers(req)
    }

    override fun addUserExtCallback(userExtCallBack: IUserExtService.UserExtCallback) {
        // A callback already in the list is not added a second time.
        if (userExtCallBackList.contains(userExtCallBack).not())
            userExtCallBackList.add(userExtCallBack)
    }

    override fun bringUserToFront(user: GNetUser): Boolean {
        // Rebuilds the set with this user first. With pins {5,8}, pinning 9 gives {9,5,8}. Pinning
        // 5 again moves it to the front: {5,8}.
        val set: MutableSet<Long> = linkedSetOf()
        set.add(user.userId)
        set.addAll(userTopSet)
        userTopSet = set
        user.topIndex = topIndex++
        updateOrderedUsers()
        getUserCallbacks().forEach {
            it.onUserBringFront(user)
        }
        return true
    }

    override fun cancelFrontUser(user: GNetUser): Boolean {
        userTopSet.remove(user.userId)
        user.topIndex = 0
        updateOrderedUsers()
        getUserCallbacks().forEach {
            it.onUserCancelFront(user)
        }
        return true
    }


    override fun getGroupMode(): Int {
        // Under sync, the mode reflects the last synced or computed tag state rather than the
        // local groupMode.
        return if (userService.isSyncOn) {
            if (isTagOpened) GROUP_BY_TAG else GROUP_NONE
        } else {
            groupMode
        }
    }

    override fun initOrderedUsers(): Boolean {
        updateOrderedUsers()
        return true
    }

    override fun isGroupEnabled(): Boolean {
        return !ConfigService.meetingReq?.joinConfTags.isNullOrEmpty()
    }

    override fun isUserInFront(userId: Long): Boolean {
        return userTopSet.contains(userId)
    }

    override fun notifyGroupChanged(integer: Int?) {
        // A null value falls back to 0, which is GROUP_NONE.
        groupMode = integer ?: 0
        updateOrderedUsers()
    }

    override fun onJointHostChanged(user: GNetUser, joint: Boolean) {
        updateOrderedUsers()
    }

    override fun onPrivateUnReadChanged(sessionId: String, unRead: Long) {
        // A non-numeric session id is looked up as user id 0.
        val user = userService.findUser(sessionId.toLongOrNull() ?: 0L)
        // Callbacks are notified only when the unread flag actually flips between true and false.
        if (user != null && user.isNewMessage != unRead > 0) {
            user.isNewMessage = unRead > 0
            getUserCallbacks().forEach {
                it.onNewMessageReceived(user)
            }
        }
    }

    /**
     * 监听vip列表发生变化
     */
    override fun onReceiveVips(vips: List<Long>) {
        // Replacing the VIP list does not reorder. The new order applies from the next pass.
        vipList = vips.toMutableList()
    }

    /**
     * 用户属性发生变化
     */
    override fun onUserPropertiesChanged(user: GNetUser) {
        // A name change reorders only when order depends on names or tag grouping is on. A mic
        // change reorders only above 20 online users.
        val needOrderUser = when(user.propertyChangeType){
            // 按名字排序的时候选中用户的 name 发生改变时
            GNetUser.PropertyChangeType.chgUserName -> ConfigService.isOrderByUserName() || isTagOpened
            //用户角色发生变化
            GNetUser.PropertyChangeType.chgUserRoles,
            //标签变化
            GNetUser.PropertyChangeType.chgJoinTag -> true
            //用户麦克风状态发生变化
            GNetUser.PropertyChangeType.chgAudioStatus -> userService.onlineUserCount > 20
            else -> false
        }
        if (needOrderUser){
            updateOrderedUsers()
        }
    }

    override fun onUserSyncListChanged(userListReq: UserListReq) {
        LogUtil.i(TAG, "onUserSyncListChanged: ${userListReq.userList.size}")
        // Synced state overwrites the local pins and manual order, so later local passes reuse
        // them.
        this.isTagOpened = userListReq.enableTag
        userTopSet.clear()
        userTopSet.addAll(userListReq.topSet)
        manualSortSet.clear()
        manualSortSet.addAll(userListReq.manualSortSet)
        innerOrderUsers(userListReq)
    }

    override fun onUserTagChanged(tag: String?, user: GNetUser) {
        updateOrderedUsers()
    }

    override fun onUsersAdded(userList: List<GNetUser>) {
        LogUtil.i(TAG, "onUsersAdded= $userList")
        updateOrderedUsers()
    }

    override fun onUsersInitialed(users: List<GNetUser>) {
        updateOrderedUsers()
    }

    override fun onUsersRemoved(userList: List<GNetUser>) {
        // Departed users are unpinned so they do not come back pinned if they rejoin.
        userList.forEach {
            userTopSet.remove(it.userId)
        }
        updateOrderedUsers()
    }

    override fun release() {
        super.release()
        // Stops any pending pass before callbacks are cleared, so no notification follows release.
        orderUserJob?.cancel()
        userExtCallBackList.clear()
        userService.apply {
            removeUserCallback(this@UserExtService)
        }
        ConfigService.removeConferenceVipsCallback(this)
        chatService.apply {
            removeChatCallback(this@UserExtService)
        }
    }

    override fun removeUserExtCallback(userExtCallBack: IUserExtService.UserExtCallback) {
        userExtCallBackList.remove(userExtCallBack)
    }


    /**
     * Only flags the user and notifies share callbacks. Sharing does not change the order. An
     * unknown userId is ignored.
     */
    override fun updateUserShare(userId: Long, share: Boolean) {
        userService.findUser(userId)
                ?.apply {
                    this.isShare = share
                    this.propertyChangeType = GNetUser.PropertyChangeType.chgShare
                    getUserCallbacks().forEach {
                        it.onUserShareChanged(this, share)
                    }
                }
    }

}
