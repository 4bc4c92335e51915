/*
 * Turns the current arrangement of a PoolContainer's visible media views into a JSON layout
 * message prefixed with "lay001" and sends it through MeetingService custom messages under code
 * 700, code 300 or both. syncMasterPool is the only entry that sends anything, and it acts only
 * for the role master with self-open sync enabled. It picks between two builders: a fixed
 * two-region layout for the landscape LIVE_SHARE_2 layout, or a layout made of the children's real
 * positions scaled to fractions of the container. When the local user is both the desktop sharer
 * and the one who started the live, the live code gets a separate full-screen share message.
 * MeetingService and DesktopService are taken from the shared ServiceManager.serviceMap, and any
 * that is missing is created and registered there.
 */
package com.cydelix.service

import android.view.View
import com.sellelor.common.utils.LogUtil
import com.sellelor.skin.SkinManager
import com.google.gson.GsonBuilder
import com.cydelix.TangSdkApp
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.PoolLayoutType
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.data.PoolInvisibleView
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.BaseService
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

class PoolSyncService : BaseService() {


    override fun release() {
        super.release()
    }

    companion object {
        /**
         * Channel codes passed as a list to sendCustomMessage: 700 receives every pool message,
         * and 300 receives one only when the local user started a live that is in an enabled
         * state.
         */
        const val MEETING_CODE: Long = 700
        const val LIVE_CODE: Long = 300
    }

    private val TAG = PoolSyncService::class.java.simpleName

    /**
     * Get-or-create in the shared map, so other holders of serviceMap see the same instance; lazy
     * resolves it once, and a later replacement in the map is not picked up here.
     */
    private val meetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    private val desktopService by lazy {
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }

    /**
     * The lock covers only the role check and the post call; the posted block runs later on the
     * container's message queue, outside the lock.
     */
    fun syncMasterPool(poolContainer: PoolContainer) {
        synchronized(this) {
            if (ConfigService.self?.isRoleMaster == true && ConfigService.isSelfOpenSync) {
                poolContainer.post {
                    // Checked again inside the posted block because the meeting may have been quit
                    // or the conference torn down between posting and running.
                    if (meetingService.isQuit || !TangInterface.isConferenceCreated) return@post
                    // The live builder is used only for LIVE_SHARE_2 in landscape; portrait
                    // LIVE_SHARE_2 and every other layout use the proportional builder.
                    val paneMessage: String =
                        if (poolContainer.currentLayout == PoolLayoutType.LIVE_SHARE_2 && !poolContainer.isPortrait) {
                            //如果是直播图层，则生成直播的数据，这里需要特殊处理
                            generateLiveShareMessage(poolContainer)
                        } else generateSyncMessage(poolContainer)


                    // When someone else shares, one message goes to both codes if the local user
                    // runs the live, otherwise to meeting only; when the local user shares,
                    // meeting and live get different payloads.
                    if (!isDeskTopShareBySelf()) {
                        //的桌面共享者不是自己
                        if (isLiveLocalEnable()) {
                            //同步直播和会议信息
                            meetingService.sendCustomMessage(
                                listOf(LIVE_CODE, MEETING_CODE),
                                paneMessage
                            )
                        } else {
                            //只同步会议信息
                            meetingService.sendCustomMessage(
                                listOf(MEETING_CODE),
                                paneMessage
                            )
                        }
                    } else {
                        //的桌面共享者是自己,	单独同步共享数据
                        meetingService.sendCustomMessage(
                            listOf(MEETING_CODE),
                            paneMessage
                        )

                        //如果直播是开启的，还需要单独发送自己的桌面共享数据过去
                        if (isLiveLocalEnable()) {
                            // Live viewers receive the single full-screen share pane instead of
                            // the pool layout that went to the meeting code.
                            val shareMessage =
                                generateShareMessage(poolContainer.isPortrait)

                            meetingService.sendCustomMessage(
                                listOf(LIVE_CODE),
                                shareMessage
                            )

                        }
                    }

                }
            }
        }
    }

    /**
     * 当共享者是自己的时候
     */
    fun generateShareMessage(isPortrait: Boolean): String {
        // Builds a one-pane message for the local user's own desktop share, shown full screen
        // whatever the pool looks like.
        val hostPoolMessage = HostPoolMessage()
        hostPoolMessage.timestamp = System.currentTimeMillis()
        // Per the field comment, 1 means black for night mode and 2 means white; every builder
        // sets it this way.
        hostPoolMessage.backgroundColor = if (SkinManager.isNightMode) 1 else 2
        hostPoolMessage.isVerticalScreen = isPortrait
        hostPoolMessage.hasShareStream = true
        hostPoolMessage.isShareStreamFullscreen = true

        val mediaViewParam = HostPoolMessage.MediaViewParam()
        mediaViewParam.paneID = 0
        // Same get-or-create step as the lazy desktopService, done inline here.
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        mediaViewParam.groupID = (ServiceManager.serviceMap[DesktopService::class.java] as DesktopService).desktopStreamId
        // 777 is the same group type the pool builders give a share pane when commenting is off.
        mediaViewParam.groupType = 777
        mediaViewParam.userID = ConfigService.self?.userId ?: 0
        mediaViewParam.userName = ConfigService.self?.userName.orEmpty()
        // With isDesktop true the suffix comes from a string resource instead of the role title,
        // but only when self is non-null; a null self yields an empty suffix.
        mediaViewParam.userInfo = getUserInfo(ConfigService.self, true)
        // Width and height of 1 with the default x and y of 0 make the pane cover the whole frame.
        mediaViewParam.width = 1f
        mediaViewParam.height = 1f
        mediaViewParam.scaleMode = 2
        hostPoolMessage.panes.add(mediaViewParam)
        // Every builder prepends the same "lay001" prefix to the JSON and logs the full string
        // before returning it.
        return ("lay001" + hostPoolMessage.toJson()).also {
            LogUtil.i(TAG, it)
        }
    }

    /**
     * 生成直播的数据
     *
     * 直播和会议是同一个容器，但是直播中，数据需要变换一下
     */
    fun generateLiveShareMessage(poolContainer: PoolContainer): String {
        //1.像素比
        val ratio = poolContainer.width * 1f / poolContainer.height
        //2.容器宽度
        val containerWidth = poolContainer.width
        //3.容器高度
        val containerHeight = poolContainer.height
        // Positions here are fixed fractions, not measured from the views, because the live output
        // uses its own arrangement of the same container.
        val hostPoolMessage = HostPoolMessage()
        hostPoolMessage.timestamp = System.currentTimeMillis()
        hostPoolMessage.backgroundColor = if (SkinManager.isNightMode) 1 else 2
        hostPoolMessage.isVerticalScreen = poolContainer.isPortrait
        val childCount = poolContainer.childCount
        // The loop index is the child index, so skipped children leave gaps in paneID values.
        for (i in 0 until childCount) {
            val mediaViewParam = HostPoolMessage.MediaViewParam()
            val childView = poolContainer.getChildAt(i)

            // Only visible BaseMediaView children are sent; PoolInvisibleView placeholders are
            // skipped even though they pass the first type check.
            if (childView is BaseMediaView && childView !is PoolInvisibleView && childView.visibility == View.VISIBLE) {
                val viewInstance = childView.viewInstance
                //需要过滤掉共享数据
                if (viewInstance?.type == -3) continue


                mediaViewParam.paneID = i


                // Child 0 takes the right region from x 0.24 to 1.0 (0.24 + 0.76), and every other
                // pane gets the same left strip 0.24 wide; all panes span y 0.12 to 0.88, leaving
                // 12% bands at top and bottom.
                if (i == 0) {
                    mediaViewParam.x = 0.24f
                    mediaViewParam.y = 0.12f
                    mediaViewParam.width = 0.76f
                    mediaViewParam.height = 0.76f
                } else {
                    mediaViewParam.x = 0f
                    mediaViewParam.y = 0.12f
                    mediaViewParam.width = 0.24f
                    mediaViewParam.height = 0.76f
                }

                mediaViewParam.userID = viewInstance!!.userId
                mediaViewParam.userName = viewInstance.userName
                mediaViewParam.userInfo = getUserInfo(viewInstance.user)
                // Default scale mode 2, kept for view types the when below does not list; such
                // panes also keep groupType 0 and groupID 0.
                mediaViewParam.scaleMode = 2
                // Unlike generateSyncMessage, type 5 has no branch here, so it goes out with the
                // defaults.
                when (viewInstance.type) {
                    1 -> {
                        mediaViewParam.scaleMode = 3
                        mediaViewParam.groupType = 259
                        mediaViewParam.groupID = viewInstance.groupId
                    }
                    2 -> {   // 共享
                        // With comments on, the pane switches to group type 890 and to the comment
                        // instance's group ID; if no comment instance exists for that user, the
                        // view's own group ID is kept.
                        val isComment = desktopService.isCommentOn
                        mediaViewParam.scaleMode = 2
                        mediaViewParam.groupType =
                            if (isComment) 890 else 777
                        var groupId = viewInstance.groupId
                        if (isComment) {
                            //批注打开时，改用批注的组ID
                            hostPoolMessage.hasShareStream = true
                            val ICommentInstance =
                                desktopService.getIComment(viewInstance.userId)
                            ICommentInstance?.also {
                                groupId = it.GroupID()
                            }
                        }
                        mediaViewParam.groupID = groupId
                    }
                    4 -> {
                        mediaViewParam.scaleMode = 2
                        mediaViewParam.groupType = 889
                        mediaViewParam.groupID = viewInstance.groupId
                    }
                    7 -> {
                        mediaViewParam.groupType = 888
                        mediaViewParam.groupID = 0
                    }

                }

                // Floating views get zorder 1 so they are layered above docked panes at 0.
                mediaViewParam.zorder = if (viewInstance.viewMode == ViewInstance.ViewMode.FLOAT) 1 else 0

                hostPoolMessage.panes.add(mediaViewParam)
            }

        }
        return ("lay001" + hostPoolMessage.toJson()).also {
            LogUtil.i(TAG, it)
        }
    }


    /**
     * 生成拉流的数据
     */
    fun generateSyncMessage(poolContainer: PoolContainer): String {

        // Produces the meeting layout, placing each pane where its view actually sits inside the
        // container.
        val hostPoolMessage = HostPoolMessage()
        hostPoolMessage.timestamp = System.currentTimeMillis()
        hostPoolMessage.backgroundColor = if (SkinManager.isNightMode) 1 else 2
        hostPoolMessage.isVerticalScreen = poolContainer.isPortrait
        val childCount = poolContainer.childCount
        for (i in 0 until childCount) {
            val mediaViewParam = HostPoolMessage.MediaViewParam()
            val childView = poolContainer.getChildAt(i)

            if (childView is BaseMediaView && childView !is PoolInvisibleView && childView.visibility == View.VISIBLE) {
                val viewInstance = childView.viewInstance

                //需要过滤掉共享数据
                if (viewInstance?.type == -3) continue


                mediaViewParam.paneID = i
                // Positions are fractions of the container size; for example, a 500x250 child at
                // (250, 100) in a 1000x500 container gives x 0.25, y 0.2, width 0.5, height 0.5.
                mediaViewParam.x = childView.x / poolContainer.width
                mediaViewParam.y = childView.y / poolContainer.height
                // The 1f factor forces float division; otherwise Int / Int would truncate every
                // fraction below 1 to 0.
                mediaViewParam.width = childView.width * 1f / poolContainer.width
                mediaViewParam.height = childView.height * 1f / poolContainer.height
                mediaViewParam.userID = viewInstance!!.userId
                mediaViewParam.userName = viewInstance.userName
                mediaViewParam.userInfo = getUserInfo(viewInstance.user)
                mediaViewParam.scaleMode = 2

                when (viewInstance.type) {
                    1 -> {
                        mediaViewParam.scaleMode = 3
                        mediaViewParam.groupType = 259
                        mediaViewParam.groupID = viewInstance.groupId
                    }
                    2 -> {   // 共享
                        val isComment = desktopService.isCommentOn
                        mediaViewParam.scaleMode = 2
                        mediaViewParam.groupType =
                            if (isComment) 890 else 777
                        var groupId = viewInstance.groupId
                        if (isComment) {
                            //批注打开时，改用批注的组ID
                            hostPoolMessage.hasShareStream = true
                            val ICommentInstance =
                                desktopService.getIComment(viewInstance.userId)
                            ICommentInstance?.also {
                                groupId = it.GroupID()
                            }
                        }
                        mediaViewParam.groupID = groupId
                    }
                    4 -> {
                        mediaViewParam.scaleMode = 2
                        mediaViewParam.groupType = 889
                        mediaViewParam.groupID = viewInstance.groupId
                    }
                    // Type 5 is handled only in this builder and is the only case that moves the
                    // name label, here to top right.
                    5 -> {
                        mediaViewParam.groupType = 888
                        mediaViewParam.groupID = 0
                        mediaViewParam.nameAlignment = 2 //右上角
                    }
                    7 -> {
                        mediaViewParam.groupType = 888
                        mediaViewParam.groupID = 0
                    }

                }

                mediaViewParam.zorder = if (viewInstance.viewMode == ViewInstance.ViewMode.FLOAT) 1 else 0


                hostPoolMessage.panes.add(mediaViewParam)
            }

        }
        return ("lay001" + hostPoolMessage.toJson()).also {
            LogUtil.i(TAG, it)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(user: GNetUser?, isDesktop: Boolean = false): HostPoolMessage.UserInfo {
        // A null user gives an empty suffix; otherwise roles are tested in the order master, joint
        // host, guest, and the first match wins, its title wrapped in parentheses, so a null title
        // becomes "()".
        return user?.run {

            if (isDesktop) {
                HostPoolMessage.UserInfo(TangSdkApp.appContext.getString(R.string.gnet_live_user_info))
            } else {
                when {
                    isRoleMaster -> HostPoolMessage.UserInfo("(${RoleHelper.getHostTitle().orEmpty()})")
                    isJointHost -> HostPoolMessage.UserInfo("(${RoleHelper.getJointHostTitle().orEmpty()})")
                    isGuest -> HostPoolMessage.UserInfo("(${RoleHelper.getParticipantTitle().orEmpty()})")
                    else -> HostPoolMessage.UserInfo("")
                }
            }
        } ?: HostPoolMessage.UserInfo("")
    }

    /**
     * 获取直播是否开启
     */
    private fun isLiveEnable(): Boolean {
        // Live counts as enabled for status values 1, 2, 3 and 6 only.
        return meetingService.getLiveStatus() in listOf(1L, 2L, 3L, 6L)
    }

    /**
     * 是自己开启的直播
     */
    private fun isSelfLive(): Boolean {
        return meetingService.getStartLiveUserId() == ConfigService.self?.userId
    }

    private fun isLiveLocalEnable(): Boolean {
        // Gates every send to LIVE_CODE: the live must be enabled and must have been started by
        // the local user.
        return isLiveEnable() && isSelfLive()
    }

    /**
     *
     * 判断当前是否在共享桌面，而且共享人是自己
     */
    fun isDeskTopShareBySelf(): Boolean {
        // Any positive share user ID counts as an active share; the result is true only when both
        // the sharer and self resolve through TangService and their IDs match.
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        val desktopShareUserId = (ServiceManager.serviceMap[DesktopService::class.java] as DesktopService).desktopShareUserId
        if (desktopShareUserId > 0L) {
            val shareUser = TangService.getInstance().getUserById(desktopShareUserId)
            val selfUser = TangService.getInstance().self
            if (shareUser != null && selfUser != null && shareUser.ID() == selfUser.ID()) {
                return true
            }
        }
        return false
    }


    /**
     * Gson serializes this class by reflection, so its property names are the JSON keys in the
     * sent message, and renaming a field changes what receivers get.
     */
    class HostPoolMessage {
        //背景色。 1-黑色 2-白色
        var backgroundColor = 0

        //是否有共享数据
        var hasShareStream = false

        //是否以全屏的方式显示共享数据
        var isShareStreamFullscreen = false

        //是否是竖屏模式
        var isVerticalScreen = true

        //时间戳
        var timestamp: Long = 0
        /**
         * Panes keep the container's child order, which is also the order of their paneID values.
         */
        var panes: MutableList<MediaViewParam> = mutableListOf()

        fun toJson(): String {
            val gb = GsonBuilder()
            // Lets Gson write NaN or Infinity instead of throwing, which can arise when the
            // container has zero width or height.
            gb.serializeSpecialFloatingPointValues()
            return gb.create().toJson(this)
        }

        /**
         * Defaults apply to any field a builder leaves unset, for example scaleMode 3 and
         * nameAlignment 0 (bottom centre).
         */
        class MediaViewParam {
            var scaleMode = 3
            var userName = ""
            var userID: Long = 0
            var groupID: Long = 0
            var groupType = 0
            var paneID = 0
            var width = 0f
            var height = 0f
            var x = 0f
            var y = 0f
            var userInfo = UserInfo()
            var zorder = 0 //层数
            var nameAlignment = 0 //昵称显示的位置  0 底部居中 1 底部居左 2 顶部居右 默认底部居中
        }

        /**
         * Holds the text appended to the user's name, such as a parenthesised role title or the
         * desktop-share label.
         */
        data class UserInfo(
            var userNameExtend: String = ""
        )
    }
}
