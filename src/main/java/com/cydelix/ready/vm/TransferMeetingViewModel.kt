/*
 * Joins a meeting for the transfer screen, either from a ready join URL or by first asking the
 * server to turn a UUID into one. It also fetches VIP data and pre-join meeting info, both built
 * from the parsed command line held in ConfigService. Outcomes reach observers through two
 * LiveData fields, and failures are also reported to TransferMeetingActivity.failed. join stores
 * the parsed URL in ConfigService.cmdline before handing it to JoinService with this view model as
 * the callback, so onJoinMeetingSucceed or onJoinMeetingFailed ends the flow and hides the loader.
 * getConferenceVips and getMeetingInfo do nothing while cmdline is null.
 */
package com.cydelix.ready.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.MeetingInfoHandle
import com.cydelix.common.utils.StringUtils
import com.cydelix.data.CmdlineBean
import com.cydelix.data.ConferenceVipsReq
import com.cydelix.data.JoinData
import com.cydelix.data.JoinRequest
import com.cydelix.data.MeetingInfoReq
import com.cydelix.net.http.resp.bean.MeetingInfoResp
import com.cydelix.ready.ui.TransferMeetingActivity
import com.cydelix.service.ConfigService
import com.cydelix.service.JoinService
import com.cydelix.service.ServiceManager
import com.cydelix.service.base.IJoinService
import com.cydelix.data.ConferenceVipsResp
import com.cydelix.tangmeeting.R

class TransferMeetingViewModel : BaseViewModel(), IJoinService.JoinServiceCallback {

    companion object {
        /**
         * Resolved on every access, so getString always reads from the application's resources.
         */
        val context: Context
            get() = TangSdkApp.appContext

        fun getString(resId: Int): String = context.resources.getString(resId)
    }

    // Looks up the shared JoinService, creating and registering it on first use
    private val joinService: JoinService by lazy {
        // Because of lazy, the map is checked only once per view model, on the first join call;
        // later changes to the map are not seen by this instance.
        if (ServiceManager.serviceMap[JoinService::class.java] == null) {
            ServiceManager.serviceMap[JoinService::class.java] = JoinService::class.java.newInstance()
        }
        ServiceManager.serviceMap[JoinService::class.java] as JoinService
    }

    /**
     * Posts true only from onJoinMeetingSucceed; every failure path in this class posts false.
     */
    val joinResult = MutableLiveData<Boolean>()

    /**
     * Carries true only when getMeetingInfo gets kCode 0; a non-zero code or an exception posts
     * false.
     */
    var meetingInfoHandle = MutableLiveData<MeetingInfoHandle>()

    fun getConferenceVips() {
        ConfigService.cmdline?.let {
            val conferenceVipsReq = ConferenceVipsReq(
                it.huid.toInt(),
                it.customerCode
            )
            quickLaunch<ConferenceVipsResp> {
                request {
                    ServiceManager.apiService().conferenceVips(conferenceVipsReq)
                }
                onSuccessRsp {
                    Log.d("ZXCVVB","*********** 100 ${it.kData}")
                    // Only a non-null payload is stored; a null kData skips setConferenceVipsResp.
                    it.kData?.let {
                        ConfigService.setConferenceVipsResp(it)
                    }


                }

            }
        }

    }

    /**
     * 入会前的会议信息请求
     */
    fun getMeetingInfo(name: String) {
        ConfigService.cmdline?.let {
            val meetingInfoReq = MeetingInfoReq(
                "6".toInt(),
                it.cid,
                it.confId,
                it.huid.toInt(),
                it.userId,
                name,
                0,
                it.pcode,
                if (getString(R.string.gnet_app_language)
                        .equals("zh_CN")
                ) "Zh-cn" else "En-us",
                60_000,
                it.live == 1
            )
            quickLaunch<MeetingInfoResp> {
                request {
                    ServiceManager.apiService().getMeetingInfo(meetingInfoReq)

                }
                onSuccessRsp {
                    if (it.kCode == 0) {

                        ConfigService.meetingInfo = it.kData

                        // True only when data is present and isCommentConfigOpen equals 1; for
                        // example, a value of 0 or a null kData gives false.
                        ConfigService.isWhiteBoardEnabled =
                            it.kData != null && it.kData!!.isCommentConfigOpen == 1

                        meetingInfoHandle.postValue(MeetingInfoHandle(true))
                    } else {
                        meetingInfoHandle.postValue(MeetingInfoHandle(false))
                    }
                }
                onException {
                    // Unlike the non-zero-code branch, an exception also shows a toast with the
                    // message.
                    showToast(it?.message.toString())
                    meetingInfoHandle.postValue(MeetingInfoHandle(false))
                }
            }
        }

    }

    fun join(joinUrl: String) {
        // An empty URL reports code -1 and ends the loader without contacting JoinService.
        if (StringUtils.isEmpty(joinUrl)) {
            TransferMeetingActivity.failed(-1,"join url is empty")
            joinResult.postValue(false)
            hideLoading()
        } else {
            val parseResult = CmdlineBean.parse(joinUrl, null)
            // Set before joining so that later getConferenceVips and getMeetingInfo calls read
            // this meeting's values.
            ConfigService.cmdline = parseResult
            joinService.joinMeeting(joinUrl,this)
        }

    }

    fun joinByUUID(confTitle: String,
                   uuid: String,
                   hostId: Long,
                   hostName: String,
                   joinerId: Long,
                   joinerName: String,
                   isHost: Boolean) {
        // The join callbacks, join's empty-URL branch and the request failure paths hide this loader.
        showLoading()

        quickLaunch<JoinData> {
            request {

                val joinRequest = JoinRequest(uuid, hostId, isHost)
                    .apply {
                        this.config = JoinRequest.Config(confTitle)
                        // Role 1 marks the host; every other joiner gets 0.
                        this.user = JoinRequest.User(if (isHost) 1 else 0).apply {
                            this.id = joinerId.toString()
                            this.name = joinerName
                        }
                    }
                ServiceManager.apiService().joinByUUID(joinRequest)
            }
            onSuccessRsp {
                if (it.kCode == 0) {
                    // A missing joinurl becomes "", which sends join down its empty-URL branch, so
                    // the loader is still hidden and false is posted.
                    join(it.kData?.joinurl ?: "")
                } else {
                    // The server's kCode is forwarded as the failure code, and a null message
                    // becomes an empty string.
                    TransferMeetingActivity.failed(it.kCode.toLong(),
                        it.kMessage ?: "")
                    joinResult.postValue(false)
                    hideLoading()
                }
            }
            onException {
                showToast(it?.message.toString())
                joinResult.postValue(false)
                hideLoading()
            }
        }

    }

    override fun onJoinMeetingFailed(meetingId: Long, code: Long, message: String?) {
        // A null message from JoinService is passed on as an empty string.
        TransferMeetingActivity.failed(code,message ?: "")
        joinResult.postValue(false)
        hideLoading()
    }

    override fun onJoinMeetingSucceed(meetingId: Long) {
        joinResult.postValue(true)
        hideLoading()
    }
}
