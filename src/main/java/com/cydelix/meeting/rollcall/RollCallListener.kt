package com.cydelix.meeting.rollcall

/**
 * In onCheckIn, allCheckedUserId holds every checked-in user, not only the newest one.
 */
interface RollCallListener {

    /**
     * 点名状态改变
     */
    fun onRollCallStatusChanged(info: RollCallInfo)

    /**
     * 此时正在进行点名，提醒用户签到(更新数据、时间等)
     */
    fun onRollCallUpdate(info: RollCallInfo)

    /**
     * 签到返回
     * @param status true:成功 false:失败
     * @param allCheckedUserId 所有已签到的userId
     * @param msg 消息
     */
    fun onCheckIn(status: Boolean, allCheckedUserId: List<Long>, msg: String)

    /**
     * 拒绝点名消息返回
     */
    fun onDenyCheckIn()
}
