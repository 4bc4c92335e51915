package com.cydelix.meeting.waiting

import com.cydelix.service.bean.GNetUser

/**
 * Every callback has an empty default body, so an implementer overrides only the events it
 * handles.
 */
interface WaitingRoomServiceListener {

    fun onCanShowWR(canShow:Boolean) {}

    /**
     * 排队状态变更
     * @param isInWR Boolean 当前自己的等候室状态, true=在等候室中, false=未在等候室
     */
    fun onSelfStatusInWaitingRoom(isInWR: Boolean) {}

    /**
     * Notice of whether the waiting room is enabled
     * @param enable whether the waiting room is enabled
     */
    fun onQueryWRStatus(enable: Boolean) {}

    /**
     * 操作结果
     * @param set 是否设置
     * @param status 结果
     */
    fun onSetWRStatusChanged(set: Boolean, status: Long) {}

    /**
     * 会议中可见权限的人, 初始化列队用户数据
     */
    fun onWRListInited(waitingList: List<WaitingData>) {}

    /**
     * 等候室中的用户列表
     */
    fun onWRUsersAdded(userList: List<GNetUser>) {}

    /**
     * 移除排队者列表
     * @param userList 待移除者
     */
    fun onWRUsersRemoved(userList: List<GNetUser>) {}

    /**
     * 是否在会议中
     */
    fun onControllerIsInMeeting(isInMeeting: Boolean) {}

    /**
     * Called when the connection drops; onReConnected is the matching call when it comes back.
     */
    fun onDisConnected(){}

    fun onReConnected(){}


}
