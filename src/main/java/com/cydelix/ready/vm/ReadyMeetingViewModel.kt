/*
 * Runs the join-meeting flow and passes its outcomes both to the UI, through LiveData, and to the
 * host app, through TangInterface.joinMeetingCallback. getJoinConferenceReq builds the request and
 * stores the MeetingReq in ConfigService, so it must run before getJoinStr, which reads that
 * stored request back. When no conference exists, getJoinStr asks for a join key, parses the
 * returned command line into ConfigService.cmdline, checks the voice-type setting, then loads
 * meeting info and the VIP list. When a conference already exists, it decides whether the request
 * targets the running meeting; if so it resumes that meeting, otherwise it runs joinCheck. State
 * shared between steps lives in ConfigService and in the DataStore key "tempUserId".
 */
package com.cydelix.ready.vm

import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.VerifyUtil
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.ErrorHandle
import com.cydelix.common.bean.ExtraInfoResult
import com.cydelix.common.bean.MeetingInfoHandle
import com.cydelix.data.BaseResponse
import com.cydelix.data.CmdlineBean
import com.cydelix.data.ConferenceVipsReq
import com.cydelix.data.ConferenceVipsResp
import com.cydelix.data.ExtraInfoResp
import com.cydelix.data.PcodeResp
import com.cydelix.net.http.resp.bean.MeetingInfoResp
import com.cydelix.ready.data.ErrorCode
import com.cydelix.data.ExtraInfoReq
import com.cydelix.data.JoinConferenceReq
import com.cydelix.data.MeetingInfoReq
import com.cydelix.data.StopMeetingRequest
import com.cydelix.sdk.AllowUserChooseVoiceType
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.MeetingCallBackData
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.SDKConfig
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.service.FloatViewService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class ReadyMeetingViewModel : BaseViewModel() {
    private val gson by lazy {
        Gson()
    }
    /**
     * Looks the service up in ServiceManager.serviceMap and registers a reflectively created
     * instance if none is there, so later lookups get the same object; newInstance needs a
     * no-argument constructor.
     */
    private val floatViewService by lazy {
        // 服务未注册时先创建实例并放入服务表
        if (ServiceManager.serviceMap[FloatViewService::class.java] == null) {
            ServiceManager.serviceMap[FloatViewService::class.java] = FloatViewService::class.java.newInstance()
        }
        ServiceManager.serviceMap[FloatViewService::class.java] as FloatViewService
    }

    /**
     * Every LiveData here is set with postValue, so request callbacks may update it from any
     * thread; joinErrorHandle and joinCheckErrorHandle are posted null when their request throws.
     */
    var joinErrorHandle = MutableLiveData<ErrorHandle>()
    var extraInfoResult = MutableLiveData<ExtraInfoResult>()
    var joinCheckErrorHandle = MutableLiveData<ErrorHandle>()
    var stopMeetingHandle = MutableLiveData<Boolean>()
    var recovery = MutableLiveData<Boolean>()
    var meetingInfoHandle = MutableLiveData<MeetingInfoHandle>()

    /**
     * Called when the requested meeting is the one already running. It first reports the cancel
     * code to the host, then posts recovery true if the meeting is minimized (after hiding its
     * float view) or shown normally, and false for any other status.
     */
    private fun gotoMeetingPage() {
        setCancelJoinErrorCallback()
        if (TangInterface.meetingMinimizeStatus == TangInterface.MeetingMinimizeStatus.MIN) {
            floatViewService.hideFloatView()
            //走到这里说明正在浮窗
            recovery.postValue(true)
        } else if (TangInterface.meetingMinimizeStatus == TangInterface.MeetingMinimizeStatus.NORMAL) {
            recovery.postValue(true)
        } else {
            recovery.postValue(false)
        }
    }

    /**
     * Does nothing when cmdline is null; huid must be a decimal integer string, because parseInt
     * throws on anything else.
     */
    private fun getMeetingInfo(name: String, joinKey: String) {
        ConfigService.cmdline?.apply {
            val req = MeetingInfoReq(
                Integer.parseInt("6"),
                cid,
                confId,
                Integer.parseInt(huid),
                userId,
                name,
                0,
                pcode,
                if (getString(R.string.gnet_app_language) == "zh_CN") "Zh-cn" else "En-us",
                60000,
                live == 1
            )
            // The language field is "Zh-cn" only when the app language resource equals "zh_CN",
            // and "En-us" for every other value.
            quickLaunch<MeetingInfoResp> {
                request {
                    ServiceManager.apiService().getMeetingInfo(req)
                }
                // On code 0 it stores the meeting info and sets the whiteboard flag true only when
                // isCommentConfigOpen is 1, so null data gives false. The joinKey is posted back
                // so the observer can go on with the same key. On any other code the host also
                // receives the server code and message.
                onSuccessRsp { httpData ->
                    if (httpData.kCode == 0) {
                        ConfigService.meetingInfo = httpData.kData
                        ConfigService.isWhiteBoardEnabled = httpData.kData?.isCommentConfigOpen == 1
                        meetingInfoHandle.postValue(MeetingInfoHandle(true, joinKey))
                    } else {
                        meetingInfoHandle.postValue(MeetingInfoHandle(false, joinKey))
                        onJoinMeetingCallBack(false, httpData.kCode, httpData.kMessage)
                    }
                }
                // On an exception meetingInfoHandle is not posted; only a toast and the cancel
                // code reach the user and host.
                onException { error ->
                    showToast(error?.message.toString())
                    setCancelJoinErrorCallback()
                }
            }
        }
    }

    /**
     * Runs without waiting on the result: a non-null response replaces the VIP data in
     * ConfigService, and no exception handler is attached.
     */
    private fun getConferenceVips() {
        ConfigService.cmdline?.let {
            val req =
                ConferenceVipsReq(Integer.parseInt(it.huid), it.customerCode)
            quickLaunch<ConferenceVipsResp> {
                request {
                    ServiceManager.apiService().conferenceVips(req)
                }
                onSuccessRsp { httpData ->
                    Log.d("ZXCVVB","*********** 100 "+httpData.kData)
                    httpData.kData?.apply {
                        ConfigService.setConferenceVipsResp(this)
                    }
                }
            }
        }
    }

    /**
     * Loads meeting properties for a pcode before joining and stores conference mode and video
     * conference mode in ConfigService for later screens.
     */
    fun requestExtraInfo(isLogined: Boolean, pcode: String) {
        val req = ExtraInfoReq(pcode)
        quickLaunch<ExtraInfoResp> {
            request {
                ServiceManager.apiService().getExtraInfo(req)
            }
            onSuccessRsp { httpData ->
                val kData = httpData.kData
                if (httpData.kCode == 0 && kData != null) {
                    LogUtil.d("会议类型", httpData.kData?.confProps?.confMode.toString())
                    // The timestamp is copied only when the response is a BaseResponse; otherwise
                    // it is set to 0.
                    kData.timestamp = if (httpData is BaseResponse) httpData.timestamp else 0
                    ConfigService.confMode = httpData.kData?.confProps?.confMode ?: 0
                    ConfigService.videoConferenceMode = httpData.kData?.videoConferenceMode
                    // The watchword is passed on only when openWatchword is 1, so any other value
                    // gives null.
                    val confWordData =
                        if (httpData.kData?.openWatchword == 1) httpData.kData?.eventWatchword else null
                    // Only a guest (not logged in, role 0) in a meeting whose joinLogin is 1 gets
                    // the third flag true plus code 40000. For example, isLogined false, role 0,
                    // joinLogin 0 takes the same path as a logged-in user.
                    if (!isLogined && kData.role == 0) {
                        if (kData.confProps?.joinLogin == 1) {
                            extraInfoResult.postValue(ExtraInfoResult(true, kData, true))
                            val callBackData = MeetingCallBackData(pcode)
                            // This overload reaches the host only when the MeetingCallBackData's
                            // isNotify is true.
                            onJoinMeetingCallBack(
                                40000,
                                TangSdkApp.appContext.resources.getString(R.string.e40000),
                                callBackData
                            )
                        } else {
                            extraInfoResult.postValue(
                                ExtraInfoResult(
                                    true,
                                    kData,
                                    false,
                                    kData.tags,
                                    confWordData
                                )
                            )
                        }
                    } else {
                        extraInfoResult.postValue(
                            ExtraInfoResult(
                                true,
                                kData,
                                false,
                                kData.tags,
                                confWordData
                            )
                        )
                    }
                } else {
                    // A non-zero code, or a zero code with null data, posts a failed result and
                    // forwards the server's own code and message.
                    extraInfoResult.postValue(ExtraInfoResult(false, null, false))
                    // the screen closes: the user is told why in the app's words for the code (a wrong meeting code's)
                    showToast(ErrorCode.getCodeMessage(httpData.kCode))
                    val callBackData = MeetingCallBackData(pcode)
                    onJoinMeetingCallBack(httpData.kCode, httpData.kMessage, callBackData)
                }
            }
            onException { error ->
                extraInfoResult.postValue(ExtraInfoResult(false, null, false))
                showToast(error?.message.toString())
                setCancelJoinErrorCallback()
            }
        }
    }

    /**
     * Posts true on code 0; otherwise posts false and shows the server message, skipping the toast
     * when it is null. On an exception only a toast is shown, and stopMeetingHandle is not posted.
     */
    fun stopMeeting(req: StopMeetingRequest) {
        quickLaunch {
            request {
                ServiceManager.apiService().stopMeeting(req)
            }
            onSuccessRsp { httpData ->
                if (httpData.kCode == 0) {
                    stopMeetingHandle.postValue(true)
                } else {
                    stopMeetingHandle.postValue(false)
                    httpData.kMessage?.apply {
                        showToast(this)
                    }
                }
            }
            onException {
                showToast(it?.message.toString())
            }
        }
    }


    /**
     * Asks the server whether the user may switch to another meeting while one already exists;
     * holdback is forced to 0 before serializing, so the server sees 0 whatever the caller set.
     */
    private fun joinCheck(req: JoinConferenceReq) {
        req.holdback = 0
        val mediaType = MediaType.parse("application/json")
        val joinStr = gson.toJson(req)
        if (joinStr.isNotEmpty()) {
            val body = RequestBody.create(mediaType, joinStr)
            quickLaunch {
                request {
                    ServiceManager.apiService().joinCheck(body)
                }
                onSuccessRsp { httpData ->
                    if (httpData.kCode == 0) {
                        // The created flag is read again when the response arrives. If a
                        // conference still exists, code 50753 is posted with the server data for
                        // the UI to handle; otherwise the flow goes straight to the meeting page.
                        if (TangInterface.isConferenceCreated) {
                            joinCheckErrorHandle.postValue(
                                ErrorHandle(
                                    50753,
                                    httpData.kData,
                                    httpData.kMessage.toString()
                                )
                            )
                        } else {
                            gotoMeetingPage()
                        }
                    } else {
                        joinCheckErrorHandle.postValue(
                            ErrorHandle(
                                httpData.kCode,
                                httpData.kData,
                                httpData.kMessage.toString()
                            )
                        )
                    }
                }
                // A network failure reports -1300 to the host and posts null, so observers must
                // accept a null ErrorHandle.
                onException { error ->
                    onJoinMeetingCallBack(
                        false,
                        -1300,
                        ""
                    ) //网络请求失败时向上层回调入会失败
                    joinCheckErrorHandle.postValue(null)
                }
            }
        }
    }


    /**
     * Entry point for joining. The name arrives URL-encoded and is decoded in place first;
     * URLDecoder throws on a malformed escape. For example, "a%20b" becomes "a b" before
     * validation.
     */
    fun getJoinStr(req: JoinConferenceReq) {
        req.name = URLDecoder.decode(req.name, "UTF-8")
        val name = req.name
        val nickNameLen = name.length
        // Only a non-empty name is validated, so an empty name goes on to the next checks.
        if (nickNameLen > 0 && !VerifyUtil.isValidUserName(name)) {
            onJoinMeetingCallBack(
                40012,
                TangSdkApp.appContext.getString(R.string.gnet_sdk_error_contains_illegal_characters),
                null
            )
            return
        }

        // In this branch nothing happens when meetingInfo or cmdline is null.
        if (TangInterface.isConferenceCreated) {
            val meetingInfo = ConfigService.meetingInfo
            if (meetingInfo != null) {
                val curPcode2 = meetingInfo.pcode2 ?: ""
                val pcode = req.pcode
                val userId = req.userId ?: ""


                ConfigService.cmdline?.apply {
                    // If puid is non-empty and not "0", the user counts as the same unless puid
                    // differs from the request userId and the cmdline pcode differs from the
                    // request pcode. Without such a puid, the user counts as the same only when
                    // the request userId is empty or "0". For example, puid "12" and userId "12"
                    // give true, while an empty puid with userId "45" gives false.
                    val isSameUser = !(if (puid != null && puid!!.isNotEmpty() && (TextUtils.equals(puid, "0").not())) {
                        !TextUtils.equals(puid, userId) && this.pcode != req.pcode
                    } else {
                        !TextUtils.isEmpty(userId) && !TextUtils.equals(userId, "0")
                    })
                    // With isMyConf, the pcode is matched locally against both cmdline pcode and
                    // meeting pcode2; otherwise the server is asked for the pcode2 of the
                    // requested code.
                    if (isMyConf) {
                        if ((TextUtils.equals(pcode, this.pcode) || TextUtils.equals(
                                pcode,
                                curPcode2
                            )) && isSameUser
                        ) {
                            gotoMeetingPage()
                        } else {
                            joinCheck(req)
                        }
                    } else {
                        val params = HashMap<String, String>()
                        params.put("pcode", req.pcode)
                        val mediaType = MediaType.parse("application/json")
                        val body =
                            RequestBody.create(mediaType, gson.toJson(params))
                        quickLaunch<PcodeResp?> {
                            request {
                                ServiceManager.meetingApiService().getConfPcode(body)
                            }
                            // Null data does nothing. Both onFailure and onException treat the
                            // request as the running meeting and resume it.
                            onSuccess { data ->
                                data?.let {
                                    val serverPCode2 = it.pcode2
                                    if (TextUtils.equals(curPcode2, serverPCode2) && isSameUser) {
                                        gotoMeetingPage()
                                    } else {
                                        joinCheck(req)
                                    }
                                }
                            }
                            onFailure {
                                gotoMeetingPage()
                            }
                            onException { error ->
                                showToast(error?.message.toString())
                                gotoMeetingPage()
                            }
                        }
                    }
                }
            }
        } else {
            // The name is URL-encoded again for the join-key request, so later uses of req.name,
            // including the name passed to getMeetingInfo, carry the encoded form; for example, "a
            // b" becomes "a+b".
            req.name = URLEncoder.encode(req.name, "UTF-8")
            val joinStr = gson.newBuilder().disableHtmlEscaping().create().toJson(req)
            if (joinStr.isNotEmpty()) {
                val mediaType = MediaType.parse("application/json")
                val body = RequestBody.create(mediaType, joinStr)
                quickLaunch {
                    request {
                        ServiceManager.apiService().requestForJoinKey(body)
                    }
                    onSuccessRsp { httpData ->
                        if (httpData.kCode == 0) {
                            ConfigService.meetingReq?.let {
                                parseCmdLine(httpData.kData.toString(), it)
                            }

                            // The requested voice-type bits are ORed with the cmdline bits. The
                            // request is accepted only if the OR adds nothing, meaning it asks for
                            // no bit the cmdline lacks. For example, cmdline 3 with request 1
                            // gives 3 and is accepted, while request 4 gives 7 and yields error
                            // 17000 and stops the flow.
                            val mergeValue =
                                ConfigService.meetingReq?.allowUserChooseVoiceType?.value!! or ConfigService.cmdline?.allowUserChooseVoiceType?.value!!
                            if (ConfigService.cmdline?.allowUserChooseVoiceType != null && mergeValue == ConfigService.cmdline?.allowUserChooseVoiceType!!.value) {
                                // A Nil request keeps the cmdline value; any other accepted
                                // request replaces it.
                                if (ConfigService.meetingReq?.allowUserChooseVoiceType != AllowUserChooseVoiceType.AllowUserChooseVoiceType_Nil) {
                                    ConfigService.cmdline?.allowUserChooseVoiceType =
                                        ConfigService.meetingReq?.allowUserChooseVoiceType
                                }
                            } else {
                                joinErrorHandle.postValue(
                                    ErrorHandle(
                                        17000,
                                        null,
                                        getString(R.string.gnet_set_user_voice_choose_type_failed)
                                    )
                                )
                                return@onSuccessRsp
                            }
                            // The cmdline userId is saved as tempUserId, which
                            // getJoinConferenceReq copies into later join requests.
                            val userInfo = ConfigService.cmdline?.userId ?: ""
                            DataStore.put("tempUserId", userInfo)
                            val name = req.name
                            getMeetingInfo(name, httpData.kData.toString())
                            getConferenceVips()
                        } else {
                            joinErrorHandle.postValue(
                                ErrorHandle(
                                    httpData.kCode,
                                    httpData.kData,
                                    httpData.kMessage.toString()
                                )
                            )
                        }
                    }
                    // On an exception the host gets the cancel code and observers get null.
                    onException { error ->
                        setCancelJoinErrorCallback()
                        showToast(error?.message.toString())
                        joinErrorHandle.postValue(null)
                    }
                }
            } else {
                showToast(getString(R.string.gnet_user_name_or_pswd_empty))
            }
        }
    }

    /**
     * Host calling stays enabled only if both the command line and the request's isShowInvite
     * allow it; the chat flag is taken from the request alone. The result replaces
     * ConfigService.cmdline.
     */
    private fun parseCmdLine(cmdLine: String, joinConfer: MeetingReq) {
        val cmdlineBean = CmdlineBean.parse(cmdLine, joinConfer)
        if (cmdlineBean.isAllowHostCall) {
            cmdlineBean.isAllowHostCall = joinConfer.isShowInvite
        }
        cmdlineBean.isShowChat = joinConfer.isShowChat
        ConfigService.cmdline = cmdlineBean
    }

    // 设置主动取消加入去入会的回调
    private fun setCancelJoinErrorCallback() {
        //取消入会的错误码
        val errorCode = 15007;
        onJoinMeetingCallBack(false, errorCode, "")
    }

    /**
     * Stores conf as ConfigService.meetingReq, which getJoinStr later reads for the voice-type
     * merge, and maps it into a JoinConferenceReq.
     */
    fun getJoinConferenceReq(conf: MeetingReq, isLogined: Boolean): JoinConferenceReq {
        ConfigService.meetingReq = conf
        val conference = JoinConferenceReq()
        // Dashes are stripped, so "123-456-789" becomes "123456789"; a null pcode becomes "".
        conference.pcode = conf.pcode?.replace("-", "") ?: ""
        // 如果是一体机并且是会议创建者，userId、email 传入""
        conference.userId =
            if (conf.remoteVideoConferenceRoomType > 0 && conf.role == 1) "" else conf.userId
        conference.email =
            if (conf.remoteVideoConferenceRoomType > 0 && conf.role == 1) "" else conf.email
        conference.name = conf.name
        conference.iconUrl = conf.iconUrl
        conference.conferenceId = conf.conferenceId
        conference.from = conf.from
        conference.ucDomain = conf.ucDomain
        conference.joinConfType = 0
        conference.appId = conf.appId
        conference.extParma = conf.extParam
        val tempUserId = DataStore.get("tempUserId", "")
        conference.tempUserId = tempUserId
        // joinType2 is set only for a logged-in user; otherwise it keeps the JoinConferenceReq
        // default.
        if (isLogined) {
            conference.joinType2 = 1
        };
        conference.reqFrom = "phoneSDK"
        // loginStatus is 0 when the name input is shown, and 1 otherwise.
        conference.loginStatus = if (conf.isShowInputName) 0 else 1
        conference.clientType = 6// 6 代表android sdk clientType
        conference.clientOsFrom = "android_sdk"
        conference.upignore = 1
        conference.clientCurrentVersion = SDKConfig.SDK_VERSION
        conference.os_type = "Android"
        conference.os_version = "android " + Build.VERSION.RELEASE
        conference.jointid = conf.jointid
        conference.useWaitingRoom = conf.useWaitingRoom ?: 0
        conference.waitingRoomWhoStay = conf.waitingRoomWhoStay ?: 0
        conference.extName = conf.extParam?.get("extName")
        // extType is parsed with toInt, which throws on non-numeric text; a missing key gives 0.
        conference.extType = conf.extParam?.get("extType")?.toInt() ?: 0
        conference.supportPubRoom = 1
        return conference
    }


    @Suppress(
        "EXPERIMENTAL_IS_NOT_ENABLED",
        "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS"
    )
    /**
     * Strings resolve through the application context, so the request callbacks and apply blocks
     * above can read resources without a view; getString inside cmdline.apply resolves here.
     */
    companion object {

        val context get() = TangSdkApp.appContext

        fun getString(@StringRes id: Int): String {
            return context.resources.getString(id)
        }
    }

    /**
     * Wraps the result in a BaseResp; if no host callback is set, nothing is sent.
     */
    fun onJoinMeetingCallBack(isSuccess: Boolean, code: Int, msg: String?) {
        val response = BaseResp<String>().apply {
            setReturn(isSuccess, code, msg)
        }
        TangInterface.joinMeetingCallback?.onCallback(response)
    }

    /**
     * Sends only when callBackData is null or its isNotify is true. The response keeps its
     * existing result value and, when callBackData is present, carries its data as a string.
     */
    fun onJoinMeetingCallBack(code: Int, msg: String?, callBackData: MeetingCallBackData?) {
        if (callBackData?.isNotify == true || callBackData == null) {
            val response = BaseResp<String>().apply {
                if (callBackData != null) {
                    this.setReturn(this.result, code, msg, callBackData.data.toString())
                } else {
                    this.setReturn(this.result, code, msg)
                }
            }
            TangInterface.joinMeetingCallback?.onCallback(response)
        }
    }
}
