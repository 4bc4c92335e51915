/*
 * Tracks a meeting's roll call (sign-in check) from a pipe-separated signal "start|end|action" and
 * turns it into listener callbacks. rollCall parses the signal and updates statusOn,
 * currentRollCallInfo and rollCallStartTime. It fires onRollCallStatusChanged when the open/closed
 * state flips, or onRollCallUpdate when an already open roll call is sent again.
 * checkRollCallStatus first asks the server whether this user has signed, then replays the signal
 * with the server's time. checkIn posts a sign-in request using the stored start time; on success
 * it builds an "onCheckin," JSON message addressed to online hosts and hands it to listeners
 * through onCheckIn.
 */
package com.cydelix.meeting.rollcall

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.google.gson.Gson
import com.cydelix.data.RollCallReq
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.base.BaseService
import com.cydelix.tangmeeting.state.LoginContext

/**
 * 点名管理
 * 服务持有的中间状态
 */
class RollCallService : BaseService() {
    /**
     * Whether a roll call is open; rollCall uses it to choose between a status-changed and an
     * info-updated notification.
     */
    private var statusOn = false
    private var currentRollCallInfo = RollCallInfo()
    /**
     * Start timestamp of the last signal that passed the declined check; with isCancelled it
     * suppresses repeats of a roll call the user declined.
     */
    private var rollCallStartTime: Long = 0
    /**
     * Set only by setCancelled, and cleared by the next signal that gets past the check in
     * rollCall.
     */
    private var isCancelled = false
    /**
     * Listeners are called in the order they were added, and release empties this list.
     */
    private val rollCallListeners by lazy { ArrayList<RollCallListener>() }


    object RollCallResult {
        const val SUCCESS = 0// 成功
        const val FAILED = 1//失败
        const val CANCEL = 2// 被拒绝
    }

    companion object {
        const val TAG = "RollCallService"
    }

    /**
     * Reuses the UserService registered in ServiceManager.serviceMap, creating and registering one
     * by reflection if none exists, so sendCheckInMsg reads the shared instance.
     */
    private val userService: UserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }


    fun addRollCallListener(listener: RollCallListener) {
        rollCallListeners.add(listener)
    }

    fun removeRollCallListener(listener: RollCallListener) {
        rollCallListeners.remove(listener)
    }

    /**
     * After this, a signal with the same start timestamp as the last one is dropped by rollCall.
     */
    fun setCancelled() {
        isCancelled = true
    }

    /**
     * @param rollCallInfo 转化为点名的data，然后执行调用ui层的rollCall()
     * rollcallinfo : 开始ts|结束ts|1开启/2关闭
     */
    fun rollCall(rollCallInfo: String?, overrideTime: Long = -1) {
        // A non-numeric field throws before any state is assigned, so the exception is only logged
        // and state stays unchanged.
        try {
            if (rollCallInfo != null && rollCallInfo.isNotEmpty()) {
                val regex = Regex("\\|")
                val split = rollCallInfo.split(regex)
                // For example, "1700|1800|1" gives three fields; any other count is ignored
                // without logging.
                if (split.size != 3) {
                    return
                }
                val action = split[2].toInt()
                val startTs = split[0].toLong()
                val endTs = split[1].toLong()
                // For example, after setCancelled a repeated "1700|1800|1" returns here, while
                // "1900|2000|1" passes and clears the flag.
                if (isCancelled && rollCallStartTime == startTs) {
                    LogUtil.i(TAG, "the same roll call is denied")
                    return
                }
                isCancelled = false
                rollCallStartTime = startTs
                // currentTime takes overrideTime when it is positive (the server time from
                // checkRollCallStatus); otherwise it takes startTs.
                if (action == 1) {
                    if (statusOn) {
                        currentRollCallInfo = RollCallInfo(statusOn, startTs, endTs,
                                currentTime = if (overrideTime > 0) overrideTime else startTs)
                        notifyRollCallInfoChanged()
                    } else {
                        statusOn = true
                        currentRollCallInfo = RollCallInfo(statusOn, startTs, endTs,
                                currentTime = if (overrideTime > 0) overrideTime else startTs)
                        notifyStatusChanged()
                    }
                } else if (action == 2) {
                    // Closing resets the info to defaults; action values other than 1 and 2 only
                    // update the start time and clear the declined flag.
                    statusOn = false
                    currentRollCallInfo = RollCallInfo()
                    notifyStatusChanged()
                }
            }
        } catch (e: Exception) {
            LogUtil.i(TAG, "roll call exception:" + e.message)
        }
    }


    /**
     * Only open signals ("1") trigger the getAttendeeSign query, and nothing reaches rollCall
     * unless the server reports status "1" and isSign 0. A non-numeric first or second field
     * throws to the caller, since there is no try/catch here.
     */
    fun checkRollCallStatus(rollCalInfo: String) {
        if (!TextUtils.isEmpty(rollCalInfo)) {
            val split = rollCalInfo.split(Regex("\\|"))
            if (split.size != 3) {
                return
            }
            val startTs = split[0].toLong()
            // 只校验第二段格式，值不使用
            split[1].toInt()
            val action = split[2]
            //点名开启
            if (TextUtils.equals("1", action)) {
                val rollCallReq = RollCallReq()
                rollCallReq.openRollcallTime = startTs.toString()
                rollCallReq.tempConferenceId = ConfigService.cmdline?.confId
                // Logged-in users send email and mobile; otherwise both are sent as empty strings.
                if (LoginContext.getInstance().isLogin) {
                    rollCallReq.setAttendeeSign(ConfigService.cmdline?.userId,
                            LoginContext.getInstance().email, LoginContext.getInstance().mobile)
                } else {
                    rollCallReq.setAttendeeSign(ConfigService.cmdline?.userId, "", "")
                }
                rollCallReq.userId = ConfigService.cmdline?.huid
                rollCallReq.conferenceId = ConfigService.cmdline?.cid
                //查询是否点名
                ServiceManager.request({
                    ServiceManager.apiService().getAttendeeSign(rollCallReq)
                }, {
                    if (it.isSuccess) {
                        val attendeeSignResp = it.result
                        //并操作点名
                        if (attendeeSignResp != null) {
                            if (attendeeSignResp.status == "1") {//点名开启
                                if (attendeeSignResp.isSign == 0) {
                                    // Passing the server's currentTime makes the UI's current time
                                    // come from the server rather than from startTs, when it is
                                    // positive.
                                    rollCall(rollCalInfo, attendeeSignResp.currentTime)
                                }
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "roll call failed, status = ${it.status}, msg = ${it.msg}")
                    }
                })
            }
        }
    }


    private fun notifyRollCallInfoChanged() {
        rollCallListeners.forEach {
            it.onRollCallUpdate(currentRollCallInfo)
        }
    }

    /**
     * 开始/停止签到
     */
    private fun notifyStatusChanged() {
        rollCallListeners.forEach {
            it.onRollCallStatusChanged(currentRollCallInfo)
        }
    }

    /**
     * Uses the start time held in currentRollCallInfo, so it matches the open roll call only after
     * rollCall has opened one. Success leads to sendCheckInMsg; failure reports onCheckIn(false)
     * with no receivers.
     */
    fun checkIn() {
        val rollCallReq = RollCallReq()
        rollCallReq.tempConferenceId = ConfigService.cmdline?.confId
        rollCallReq.openRollcallTime = currentRollCallInfo.startTime.toString()
        if (LoginContext.getInstance().isLogin) {
            rollCallReq.setAttendeeSign(ConfigService.cmdline?.userId,
                    LoginContext.getInstance().email, LoginContext.getInstance().mobile)
        } else {
            rollCallReq.setAttendeeSign(ConfigService.cmdline?.userId, "", "")
        }
        rollCallReq.userId = ConfigService.cmdline?.huid
        rollCallReq.conferenceId = ConfigService.cmdline?.cid
        ServiceManager.request({ ServiceManager.apiService().checkIn(rollCallReq) }, {
            if (it.isSuccess) {
                LogUtil.i(TAG, "rollCall success, msg:" + it.msg)
                sendCheckInMsg()
            } else {
                LogUtil.i(TAG, "rollCall failed, code=\$${it.status}, erroMsg:${it.result}")
                onCheckIn(false)
            }
        })
    }

    /**
     * Only notifies listeners; it does not set isCancelled, which is done through setCancelled.
     */
    fun denyCheckIn(){
        rollCallListeners.forEach{
            it.onDenyCheckIn()
        }
    }

    private fun sendCheckInMsg() {
        val self = userService.self
        val parame = HashMap<String, Any?>()
        parame["userId"] = self.userId
        parame["userName"] = self.userName
        parame["email"] = self.email
        if (!TextUtils.isEmpty(self.mobile)) {
            parame["mobile"] = self.mobile
        } else {
            if (!TextUtils.isEmpty(self.phoneNumber)) {
                // Strips a "(86)" prefix, so "(86)123" becomes "123".
                parame["mobile"] = self.phoneNumber?.replace("\\(86\\)".toRegex(), "")
            } else {
                parame["mobile"] = ""
            }
        }
        //0 未点名  1 已点名
        parame["status"] = 1
        val jsonStr = Gson().toJson(parame)
        val checkInMsg = "onCheckin,$jsonStr"
        val onLineUsers = userService.onLineUsers
        // Receivers are online users flagged isControlMaster or isRoleMaster.
        val managerUsers = onLineUsers.filter {
            it.isControlMaster || it.isRoleMaster
        }
        val managerList = managerUsers.map {
            it.userId
        }
        LogUtil.i(TAG, "check in : $checkInMsg")
        // With no such users, listeners get no onCheckIn call at all, even though the server
        // accepted the sign-in.
        if (managerList.isNotEmpty()) {
            onCheckIn(true, managerList, checkInMsg)
        } else {
            LogUtil.i(TAG, "host is null")
        }
    }

    /**
     * The defaults (empty receivers and message) are what the failure path in checkIn sends.
     */
    private fun onCheckIn(result: Boolean, receiver: List<Long> = ArrayList(), msg: String = "") {
        rollCallListeners.forEach {
            it.onCheckIn(result, receiver, msg)
        }
    }

    /**
     * Clearing listeners stops any further callbacks from requests still in flight.
     */
    override fun release() {
        super.release()
        rollCallListeners.clear()
    }
}
