/*
 * Acts as the SDK's single entry point: init keeps the application context and initialises
 * DataStore, login turns the caller's user id and token into an Account, and the conference calls
 * forward their arguments untouched to one shared ConfService. The logged-in Account lives in the
 * account field and in DataStore under KEY_ACCOUNT, so getAccount can fall back to the stored
 * copy. init must run first, because appContext is lateinit and DataStore backs login and
 * getAccount.
 */
package com.sellelor.sdk

import android.content.Context

import com.sellelor.common.utils.store.DataStore
import com.sellelor.sdk.bean.CancelConferenceParam
import com.sellelor.sdk.bean.ConferenceData
import com.sellelor.sdk.bean.ConferenceDetailData
import com.sellelor.sdk.bean.ConferenceDetailParam
import com.sellelor.sdk.bean.ConferenceListParam
import com.sellelor.sdk.bean.ConferenceParam
import com.sellelor.sdk.bean.LoginData
import com.sellelor.sdk.bean.LoginParam
import com.sellelor.sdk.callback.GnetCallback
import com.sellelor.sdk.conf.data.ConfReqInfo
import com.sellelor.sdk.login.data.Account
import com.sellelor.sdk.login.data.UmsToken
import com.sellelor.sdk.service.ConfService
import com.sellelor.sdk.service.LoginService

object GnetApi {

    /**
     * Set only by init; reading it earlier throws, which affects startConferenceNow and
     * LoginSdk.getAppContext.
     */
    lateinit var appContext: Context
    /**
     * Built on first use; serves login, logout and startConferenceNow.
     */
    private val loginService: LoginService by lazy {
        LoginService()
    }
    private val confService: ConfService by lazy {
        ConfService()
    }
    const val KEY_ACCOUNT = "sdk_account"
    //记录登录状态
    private var account: Account? = null

   fun init(context: Context){

        // Keeping the application context stops this long-lived object from holding an Activity.
        appContext = context.applicationContext

       // Must happen before login puts the account and before getAccount reads it back.
       DataStore.init(appContext).build()

    }

    fun login(loginParam: LoginParam,callback: GnetCallback<LoginData>){
        // Failures reach the callback with their code and message unchanged.
        loginService.login(umsToken = UmsToken(umsUserId =loginParam.user_id,token =loginParam.user_token),0,
            { account ->
                this.account=account
                // Persisted so getAccount still finds it when the in-memory field is null.
                DataStore.put(KEY_ACCOUNT,this.account)
                val loginData=LoginData()
                // Null when the account has no login part.
                loginData.sessionId=account.login?.session_id
                loginData.data=account.login
                callback.onSuccess(loginData)
            },{ code, msg ->
                callback.onFailure(code,msg)
            } )
    }
    fun logout(callback: GnetCallback<Boolean>){
        // The request reads the account, so it is cleared once the logout has succeeded.
        loginService.logout(object : GnetCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                // this@GnetApi is needed because plain this here is the anonymous callback.
                this@GnetApi.account=null
                callback.onSuccess(data)
            }

            override fun onFailure(code: Int, message: String) {
                callback.onFailure(code, message)
            }
        })
    }

    fun createConference(conferenceParam: ConferenceParam,callback: GnetCallback<ConferenceData>){
        confService.createConference(conferenceParam,callback)
    }
    fun updateConference(conferenceParam: ConferenceParam,callback: GnetCallback<ConferenceData>){
        confService.updateConference(conferenceParam,callback)
    }
    fun cancelConference(cancelConferenceParam: CancelConferenceParam, callback: GnetCallback<Any>){
        confService.cancelConference(cancelConferenceParam,callback)
    }
    fun getConferenceList(conferenceListParam: ConferenceListParam,callback: GnetCallback<List<ConferenceDetailData>>){
        confService.getConferenceList(conferenceListParam,callback)
    }
    fun getConferenceDetail(conferenceDetailParam: ConferenceDetailParam,callback: GnetCallback<ConferenceDetailData>){
        confService.getConferenceDetail(conferenceDetailParam,callback)
    }
    fun getAccount(): Account? {
        // The in-memory account wins; the DataStore copy is returned without being cached back,
        // and a stored value that is not an Account makes the cast throw.
        return account?:DataStore.get( KEY_ACCOUNT) as Account?
    }

    fun getUniformUrl(): String {
        // Uses only the in-memory account and yields an empty string if any link is null.
        return account?.serverUrls?.service?.uniformserver?.url ?:""
    }
    fun getAuthUrl(): String {
        return account?.serverUrls?.service?.authserver?.url ?:""
    }
    /**
     * The account from this login feeds only the conference request and is never stored in the
     * account field.
     */
    fun startConferenceNow(tangStr: String,
                    onSuccess: ((pcode: String, pcode2: String) -> Unit)?,
                    onError: ((msg: String) -> Unit)?
    ) {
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
                        appContext.getString(R.string.login_sdk_meeting_name),
                        account.profile?.display_name?:"***"
                    )
                    val confReqInfo = ConfReqInfo()
                    confReqInfo.userId = account.profile?.user_id
                    confReqInfo.sessionId = account.login?.session_id
                    confReqInfo.title = meetingName
                    // Integer division drops milliseconds: 1,000,500 ms gives 1000 s, plus 60
                    // makes 1060.
                    confReqInfo.startTime = System.currentTimeMillis() / 1000 + 60 // 当前时间戳 + 60秒，用于立即开会
                    confReqInfo.length = 60 // 持续时间60分钟
                    confReqInfo.isGnet = 1 // 多点模式
                    confReqInfo.allowBox = 1 // 允许盒子(支持分辨率)
                    confReqInfo.allowHardVideo = 1 // 允许硬终端(多点)
                    confReqInfo.videoConferenceMode = 1 // 多点
                    confReqInfo.confNodeType = 1 // 云和端
                    confReqInfo.joinLogin = 0 // 必须登录
                    // pcode1 and pcode2 go to onSuccess; login and create errors reach onError as
                    // a message only.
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
