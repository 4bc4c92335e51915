/*
 * Offers a second way to start an immediate conference from a tangStr: initSdk stores the
 * application context, and createConference refuses to run until it has, then logs in and creates
 * the conference with the same fixed request values as GnetApi.startConferenceNow, using its own
 * LoginService and ConfService instances.
 */
package com.sellelor.sdk

import android.content.Context

import com.sellelor.sdk.conf.data.ConfReqInfo
import com.sellelor.sdk.service.ConfService
import com.sellelor.sdk.service.LoginService

object LoginSdk {

    /**
     * Null until initSdk; createConference checks it before anything else.
     */
    private var sdkAppContext: Context? = null
    private val confService: ConfService by lazy {
        ConfService()
    }
    private val loginService: LoginService by lazy {
        LoginService()
    }

    fun initSdk(context: Context) {
        this.sdkAppContext = context.applicationContext
    }
    fun getAppContext(): Context {
        // Returns GnetApi's context, not sdkAppContext, so it throws unless GnetApi.init has run,
        // whatever initSdk did.
        return GnetApi.appContext
    }

    fun createConference(
        tangStr: String,
        onSuccess: ((pcode: String, pcode2: String) -> Unit)?,
        onError: ((msg: String) -> Unit)?
    ) {
        // This check is what makes the !! on sdkAppContext below hold.
        if (sdkAppContext == null) {
            onError?.invoke("please init LoginSdk first!")
            return
        }
        // A null token from formTangStr ends the call through onError.
        val umsToken = loginService.formTangStr(tangStr)
        if (umsToken == null) {
            onError?.invoke("invalid tangStr")
            return
        }
        umsToken.let {
            loginService.login(
                umsToken = it,
                0,
                { account ->
                    val meetingName = String.format(
                        sdkAppContext!!.getString(R.string.login_sdk_meeting_name),
                        account.profile?.display_name?:"***"
                    )
                    val confReqInfo = ConfReqInfo()
                    confReqInfo.userId = account.profile?.user_id
                    confReqInfo.sessionId = account.login?.session_id
                    confReqInfo.title = meetingName
                    // Example: 1,000,500 ms becomes 1000 s after integer division, so the start is
                    // 1060.
                    confReqInfo.startTime = System.currentTimeMillis() / 1000 + 60 // 当前时间戳 + 60秒，用于立即开会
                    confReqInfo.length = 60 // 持续时间60分钟
                    confReqInfo.isGnet = 1 // 多点模式
                    confReqInfo.allowBox = 1 // 允许盒子(支持分辨率)
                    confReqInfo.allowHardVideo = 1 // 允许硬终端(多点)
                    confReqInfo.videoConferenceMode = 1 // 多点
                    confReqInfo.confNodeType = 1 // 云和端
                    confReqInfo.joinLogin = 0 // 必须登录
                    // Success hands pcode1 and pcode2 to onSuccess; login and create errors both
                    // reach onError as a message only.
                    confService.create(confReqInfo, account,
                        { confInfo ->
                            onSuccess?.invoke(confInfo.pcode1, confInfo.pcode2)
                        }
                        ,
                        { errorMsg ->
                            onError?.invoke(errorMsg)
                        }
                    )
                },
                { _, msg ->
                    onError?.invoke(msg)
                }
            )
        }
    }

}
