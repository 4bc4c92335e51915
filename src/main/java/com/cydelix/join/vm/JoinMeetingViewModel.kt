/*
 * Drives meeting join for the UI: joinMeeting hands the key to a shared JoinService with this view
 * model as callback, and the service's success or failure calls post a JoinMeetingResult for
 * observers. Failures are also reported to TangInterface.joinMeetingCallback as a BaseResp whose
 * message is picked from string resources by matching the error code against JoinMeetingStatus.
 * Camera rules come from ConfigService, where a set videoConferenceMode overrides the one in
 * cmdline.
 */
package com.cydelix.join.vm

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.JoinMeetingResult
import com.cydelix.join.JoinMeetingStatus
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.service.JoinService
import com.cydelix.service.ServiceManager
import com.cydelix.service.base.IJoinService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.utils.TangLogUtil

class JoinMeetingViewModel : BaseViewModel(), IJoinService.JoinServiceCallback {

    /**
     * Written with postValue, so the service callbacks may run off the main thread, and observers
     * still receive values on the main thread.
     */
    var joinMeetingResult: MutableLiveData<JoinMeetingResult> = MutableLiveData()

    /**
     * Same lazy lookup as in DeviceViewModel: a missing JoinService is created reflectively,
     * stored in ServiceManager.serviceMap, and then shared.
     */
    private val joinService: JoinService by lazy {
        if (ServiceManager.serviceMap[JoinService::class.java] == null) {
            ServiceManager.serviceMap[JoinService::class.java] =
                (JoinService::class.java.newInstance())
        }
        ServiceManager.serviceMap[JoinService::class.java] as JoinService
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Wraps the arguments in a BaseResp for the external join callback; if no callback is
     * registered, nothing is sent.
     */
    fun onJoinMeetingCallBack(
        returnVal: Boolean,
        code: Int,
        msg: String?
    ) {
        val resp: BaseResp<String> = BaseResp<String>().apply {
            this@apply.setReturn(returnVal, code, msg)
        }
        if (TangInterface.joinMeetingCallback != null) {
            TangInterface.joinMeetingCallback?.onCallback(resp)
        }
    }

    fun getMeetingReq() = ConfigService.meetingReq

    fun joinMeeting(strJoinKey: String?) {
        TangLogUtil.e("onStartJoinMeeting joinKey=$strJoinKey", true)
        joinService.joinMeeting(strJoinKey, this)
    }

    fun cancelMeeting(meetingID: Long) = joinService.cancelMeeting(meetingID)


    fun getCmdlineBean() = ConfigService.cmdline


    fun initEndpoint(orgCode: String?, area: String?, logPath: String) =
        joinService.initEndPoint(orgCode, area, logPath)

    /**
     * Returns true unless cmdline marks the user as host; a null cmdline or null isHost also gives
     * true, e.g. isHost=false gives true, isHost=true gives false.
     */
    fun isShowOpenCameraTip() = ConfigService.cmdline?.isHost?.run {
        !this
    } ?: true


    /**
     * A non-null ConfigService.videoConferenceMode wins, and cmdline's mode is read only when it
     * is null. Mode 0 forces the camera off, e.g. config null with cmdline mode 0 gives true,
     * while config 1 gives false whatever cmdline says.
     */
    fun mustCloseCamera(): Boolean {
        if (ConfigService.videoConferenceMode == null) {
            ConfigService.cmdline?.run {
                if (this.videoConferenceMode == 0) {
                    return true
                }
            }
        } else {
            ConfigService.videoConferenceMode?.run {
                if (this == 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Mirrors mustCloseCamera, with mode 1 meaning the camera must be on; when neither source is
     * set, both return false.
     */
    fun mustOpenCamera(): Boolean {
        if (ConfigService.videoConferenceMode == null) {
            ConfigService.cmdline?.run {
                if (this.videoConferenceMode == 1) {
                    return true
                }
            }
        } else {
            ConfigService.videoConferenceMode?.run {
                if (this == 1) {
                    return true
                }
            }
        }
        return false

    }



    override fun onJoinMeetingSucceed(meetingId: Long) {
        TangLogUtil.e("onJoinMeetingSucceed meetingId=$meetingId", true)
        joinMeetingResult.postValue(JoinMeetingResult(success = true))
    }

    override fun onJoinMeetingFailed(meetingId: Long, errCode: Long, errMsg: String?) {

        TangLogUtil.e("onJoinMeetingFailed uMeetingID=$meetingId\tuErrCode=$errCode\tpErrMsg=$errMsg", true)
        joinMeetingResult.postValue(
            JoinMeetingResult(false, meetingId, errCode, errMsg)
        )
        // On failure the external callback fires twice: first here with code 0 and an empty
        // message, then with the mapped response below.
        onJoinMeetingCallBack(false, 0, "")
        val resp: BaseResp<String> = BaseResp()
        // A cancel is reported as code 15007; user-info and meeting-info failures keep errCode.
        // Any other code, including 10001 to 10003, is reported as a network error and keeps
        // errCode.
        when (errCode) {
            JoinMeetingStatus.STATUS_CANCEL_MEETING.code -> {
                resp.setReturn(false, 15007, getString(R.string.gnet_meeting_joining_cancel))
            }
            JoinMeetingStatus.STATUS_GET_USER_INFO_FAILED.code -> {
                resp.setReturn(
                    false,
                    errCode.toInt(),
                    getString(R.string.gnet_meeting_get_userinfo_failed)
                )
            }
            JoinMeetingStatus.STATUS_GET_MEETING_INFO_FAILED.code -> {
                resp.setReturn(
                    false,
                    errCode.toInt(),
                    getString(R.string.gnet_meeting_get_confinfo_failed)
                )
            }
            else -> {
                resp.setReturn(
                    false,
                    errCode.toInt(),
                    getString(R.string.gnet_meeting_join_network_error)
                )
            }
        }


        TangInterface.joinMeetingCallback?.onCallback(resp)
    }

    companion object {

        /**
         * Looks up resources through TangSdkApp.appContext, which is read again on each access, so
         * the companion holds no Context of its own.
         */
        fun getString(@StringRes idRes: Int): String =
            context.resources.getString(idRes)

        val context: Context
            get() = TangSdkApp.appContext

    }
}
