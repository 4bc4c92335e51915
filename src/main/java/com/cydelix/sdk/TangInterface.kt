/*
 * Provides the singleton entry point that host apps use to set up the meeting SDK and to join,
 * leave or end meetings. Joining goes through joinConference, which queues the caller's callback
 * in mJoinMeetingCallbacks and then starts ReadyMeetingActivity. The link variant first resolves a
 * pcode through LinkCodeManager, then calls joinConference on the main thread. Join results arrive
 * through notifyJoinResult, which hands each result to every queued callback and then empties the
 * queue. While isConferenceCreated is false, endConference, exitConference (unless called from a
 * leave-room event) and the master queries do nothing or return false.
 */
package com.cydelix.sdk

import com.cydelix.http.biz.req.LogSubmitReq
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import com.sellelor.common.mvvm.http.exception.ExceptionUtil
import com.cydelix.TangSdkApp
import com.cydelix.api.API
import com.cydelix.ready.ui.ReadyMeetingActivity
import com.cydelix.sdk.constants.Environment
import com.cydelix.sdk.constants.ProductType
import com.cydelix.sdk.linkjoin.ErrorCode
import com.cydelix.sdk.linkjoin.LinkCodeManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ConfigService
import com.cydelix.service.FloatViewService
import com.cydelix.service.ServiceManager
import com.cydelix.service.util.VoiceInspire
import com.cydelix.tangmeeting.util.LanguageSettingUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TangInterface {

    var httpMethodVersion = HttpMethodVersion.RETROFIT_2_OKHTTP_3 // 默认采用Retrofit2实现

    enum class MeetingMinimize {
        YES,
        NO
    }

    /**
     * The status codes are 0 for normal, 1 for minimized and 2 for before joining; isMinimized
     * treats only MIN as minimized, so a null or BEFORE status counts as not minimized.
     */
    enum class MeetingMinimizeStatus(val status: Int) {
        NORMAL(0),
        MIN(1),
        BEFORE(2) //加入会议前的状态
    }

    enum class MeetingStatus(val status: Int) {
        END(0),                //常规关闭会议/退出登录
        LEAVE(1),               //自己主动退出会议
        OFFLINE(2),             //断网自行退会
        HOST_END_MEETING(3),    //主持人结束会议
        RE_ONLINE(4),
        RE_JOIN(5),             //提示重新加入会议
        RE_JOIN_CANCEL(6),      //用户取消重新加入
        ENTER_SUCCESS(7),       //入会结果回调-成功加入
    }

    enum class InvitationType(val status: Int) {
        NONE(0),
        GNET_ADDRESS_BOOK(1),
        CALL(2)
    }

    fun initEnvironment(env: Environment) {
        // Both URLs come from the same envBeanList entry, chosen by env.index. An index past the
        // end of the list throws IndexOutOfBoundsException before either URL is set.
        API.uniformHostUrl = TangSdkApp.envBeanList[env.index].url
        API.meetServiceUrl = TangSdkApp.envBeanList[env.index].meetServiceURL
    }

    @JvmStatic
    var statisCallback: StatisCallback? = null

    /**
     * A copy-on-write list lets listeners be added or removed while another thread iterates it,
     * with no ConcurrentModificationException.
     */
    var mMeetingStatusCallbacks = CopyOnWriteArrayList<TangCallback<MeetingStatus>>()

    /**
     * 添加会议状态监听器
     */
    fun addMeetingStatusListener(callback: TangCallback<MeetingStatus>?) {
        callback?.let {
            // The contains check keeps each listener in the list at most once; a null callback is
            // ignored.
            if (!mMeetingStatusCallbacks.contains(it)) {
                mMeetingStatusCallbacks.add(it)
            }
        }
    }

    /**
     * 删除会议状态监听器
     */
    fun removeMeetingStatusListener(callback: TangCallback<MeetingStatus>?) {
        callback?.let {
            if (mMeetingStatusCallbacks.contains(it)) {
                mMeetingStatusCallbacks.remove(it)
            }
        }
    }

    val mJoinMeetingCallbacks = CopyOnWriteArrayList<TangCallback<String>>()
    val floatViewArea: Rect? = null
    var isEntering: Boolean = false

    /**
     * 加入过会议之后才允许调用SDK中涉及会议操作的
     */
    var isConferenceCreated: Boolean = false

    /**
     * 获取当前会议是否处于最小化
     */
    fun isMinimized(): Boolean {
        return meetingMinimizeStatus == MeetingMinimizeStatus.MIN
    }

    /**
     * 结束会议
     */
    fun endConference() {
        if (isConferenceCreated) {
            // The FloatViewService is created by reflection when none is registered, so the cast
            // below never sees null. newInstance needs an accessible no-arg constructor and throws
            // otherwise.
            if (ServiceManager.serviceMap[FloatViewService::class.java] == null) {
                ServiceManager.serviceMap[FloatViewService::class.java] = FloatViewService::class.java.newInstance()
            }
            (ServiceManager.serviceMap[FloatViewService::class.java] as FloatViewService).hideFloatView()
            // Ending calls terminate on the meeting manager, while exitConference calls quit; both
            // then release VoiceInspire and ConfigService in the same order.
            TangService.getInstance().meetingManager.terminate()
            VoiceInspire.release()
            ConfigService.release()
        }
    }

    /**
     * 离开会议
     */
    fun exitConference(fromLeaveRoomEvent: Boolean = false) {
        // A leave-room event skips the isConferenceCreated gate, so cleanup still runs when that
        // flag was never set.
        if (fromLeaveRoomEvent || isConferenceCreated) {
            if (ServiceManager.serviceMap[FloatViewService::class.java] == null) {
                ServiceManager.serviceMap[FloatViewService::class.java] = FloatViewService::class.java.newInstance()
            }
            (ServiceManager.serviceMap[FloatViewService::class.java] as FloatViewService).hideFloatView()
            TangService.getInstance().meetingManager.quit()
            VoiceInspire.release()
            ConfigService.release()
        }
    }

    /**
     * 获取SDK版本号
     */
    fun getSdkVersion(): String {
        return SDKConfig.SDK_VERSION
    }

    /**
     * 是否自己是创建者
     * @return 返回true代表是创建者，返回false代表不是创建者
     */
    fun isSelfMaster(): Boolean {
        return if (isConferenceCreated) {
            ConfigService.isSelfMaster
        } else {
            false
        }
    }

    /**
     * 是否自己是真正的创建者
     * puid不为"0"且huid与puid相等时返回true
     */
    fun isSelfRealMaster(): Boolean {
        if (isConferenceCreated) {
            // A null cmdline gives false. For example, puid "42" with huid "42" gives true, and
            // puid "0" gives false even when huid is also "0".
            return ConfigService.cmdline?.let { it.puid != "0" && it.huid == it.puid } ?: false
        } else {
            return false
        }
    }


    var unMuteRoleInterface: UnMuteRoleInterface? = null

    fun getUnMuteRole(): Boolean {
        // With no UnMuteRoleInterface set, this reports false, and updateUnMuteRole below does
        // nothing.
        return unMuteRoleInterface?.value ?: false
    }

    fun updateUnMuteRole(newValue: Boolean) {
        unMuteRoleInterface?.updateValue(newValue)
    }

    fun uploadLogs(req: LogSubmitReq?, remoteMobile: String?, callback: TangCallback<String>?) {
    }

    fun setUniformDomain(urls: ServiceHosts) {
        API.setServiceDomains(urls)
    }

    var openJoinerInvite: Boolean = false

    fun setSkin(skinName: String?, skinLoaderListener: SkinLoaderListener?) {
    }

    private fun changeSkin(context: Context?, skin: QsSkin?, skinLoaderListener: SkinLoaderListener?) {
    }

    fun cancelEnterMeeting() {

    }

    fun resetDefaultSkin() {
    }

    fun initLanguage(context: Context?, language: Language?) {
        // A null or unmatched language falls back to "zh". The choice is saved first, so
        // refreshLanguage applies the new value.
        when (language) {
            Language.ENGLISH -> LanguageSettingUtil.getInstance(context).saveLanguage("en")
            Language.JAPANESE -> LanguageSettingUtil.getInstance(context).saveLanguage("ja")
            Language.CHINESE -> LanguageSettingUtil.getInstance(context).saveLanguage("zh")
            else -> LanguageSettingUtil.getInstance(context).saveLanguage("zh")
        }
        LanguageSettingUtil.getInstance(context).refreshLanguage()
    }

    /**
     * 加入会议，建议在主线程调用
     * @param conferenceReq 入会参数
     */
    fun joinConference(context: Context, conferenceReq: MeetingReq, mCallback: TangCallback<String>) {

        // The safe call skips meeting setup when no customer service module is present.
        TangSdkApp.modules.customerService()?.initMeeting()
        // The callback is registered before the activity starts, so the join result reported
        // through notifyJoinResult reaches it.
        registerJoinCallback(mCallback)
        val intent = Intent(context, ReadyMeetingActivity::class.java)
        intent.putExtra("ConferenceReq", conferenceReq)
        // NEW_TASK is needed because context may be a non-Activity context, and starting an
        // activity from one without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 加入会议，建议在主线程调用
     */
    fun joinConferenceWithLink(context: Context, conferenceReq: MeetingReq, mCallback: TangCallback<String>) {
        context.apply {
            // A null link does nothing, and mCallback is never invoked.
            conferenceReq.link?.let {
                LinkCodeManager.getPcode(it, { confData ->
                    conferenceReq.pcode = confData.pcode
                    confData.verifyData?.run {
                        // If the verified userId is null or "0", the check is skipped and the
                        // request keeps its own userId.
                        if (userId == null || userId == "0") return@run
                        conferenceReq.userId?.let { uid ->
                            if (uid.isEmpty()) {
                                conferenceReq.userId = userId
                            } else if (!uid.contains(userId)) {
                                MainScope().launch {
                                    val errorResp = BaseResp<String>()
                                    errorResp.setReturn(ErrorCode.CHECK_USERIFO_FAILED.code)
                                    mCallback.onCallback(errorResp)
                                }
                                // This returns from the whole success lambda, so the join below is
                                // skipped after the error is posted.
                                return@getPcode
                            }

                        } ?: run {
                            // A request with no userId takes the verified one.
                            conferenceReq.userId = userId

                        }
                    }
                    // MainScope dispatches to the main thread, where joinConference is meant to be
                    // called per its doc comment.
                    MainScope().launch {
                        joinConference(context,conferenceReq, mCallback)
                    }
                }, { code, message ->
                    MainScope().launch {
                        val errorResp = BaseResp<String>()
                        errorResp.setReturn(code, message)
                        mCallback.onCallback(errorResp)
                    }
                }, context, { error: Throwable ->
                    MainScope().launch {
                        val errorResp = BaseResp<String>()
                        // The throwable is turned into a user-facing tip string and reported with
                        // the EXCEPTION code.
                        errorResp.setReturn(ErrorCode.EXCEPTION.code, ExceptionUtil.handle(error).getErrorTip(context))

                        mCallback.onCallback(errorResp)
                    }
                })
            }
        }
    }

    fun minimize(context: Context?) {

    }

    fun maximize(context: Context?) {

    }

    fun isJoinHardware(): Boolean {
        return false
    }

    /**
     * 会议期间隐藏或显示最小化按钮
     * @param showIt 是否显示最小化按钮
     */
    fun showMinimizeFucBtn(showIt: MeetingMinimize?) {
        // A null argument hides the minimize button, just as NO does.
        meetingMinimizeEnable = (showIt == MeetingMinimize.YES)
    }

    fun setMinimizeStatusListener(mCallback: TangCallback<MeetingMinimizeStatus>) {
    }

    fun setSurveyStateListener(mCallback: TangCallback<SurveyState>) {
    }

    fun setFloatViewMoveArea(rect: Rect?): Boolean {
        return false
    }

    /**
     * 获取当前的会议配置
     */
    fun getMeetingSettings(): String {
        // Null settings become an empty string, so callers never receive null.
        return ConfigService.meetingSettings ?: ""
    }

    fun getCurrentSerailNumber(): String {
        return "To be realized"
    }

    /**
     * The default callback forwards every result to notifyJoinResult, so code holding this
     * callback can report join results without touching the list.
     */
    var joinMeetingCallback: TangCallback<String>? = object : TangCallback<String> {
        override fun onCallback(resp: BaseResp<String>) {
            notifyJoinResult(resp)
        }
    }

    /**
     * 注册入会结果回调
     * @param mCallback 入会结果状态回调
     */
    fun registerJoinCallback(mCallback: TangCallback<String>) {
        mJoinMeetingCallbacks.apply {
            // Duplicate registration is ignored, so a callback gets each join result at most once.
            if (!contains(mCallback)) {
                add(mCallback)
            }
        }
    }

    // 入会结果回调
    fun notifyJoinResult(resObj: BaseResp<String>) {
        // Iteration runs over a snapshot of the list. A callback registered during this dispatch
        // is not called and is then removed by the clear below.
        mJoinMeetingCallbacks.map {
            it.onCallback(resObj)
        }
        // Clearing makes registrations one-shot: each callback sees only the next join result and
        // must register again for a later join.
        mJoinMeetingCallbacks.clear()
    }

    @Throws(TangNotInConfException::class)
    fun startCaptureAudioData(): Int {
        return 0
    }

    @Throws(TangNotInConfException::class)
    fun stopCaptureAudioData(): Int {
        return 0
    }

    @Throws(TangNotInConfException::class)
    fun getRecordAudioData(shorts: ShortArray?): Int {
        return 0
    }

    @Throws(TangNotInConfException::class)
    fun getPlaybackAudioData(shorts: ShortArray?): Int {
        return 0
    }

    fun reJoinConference() {

    }

    fun setAudioWhoisActive(callback: TangCallback<String>?) {

    }


    var meetingMinimizeEnable = true
    var meetingMinimizeStatus: MeetingMinimizeStatus? = null

    /**
     * config() always returns this same instance, so changes made through it persist for the life
     * of the process.
     */
    private val defaultSdkConfig = TangSdkConfig()

    fun config(): TangSdkConfig {
        return defaultSdkConfig
    }

    /**
     * 设置日志输出目录
     * @param logPath 日志输出目录
     */
    fun setLogPath(context: Context, logPath: String) {
        TangSdkApp.setLogPath(logPath)
    }

    fun initCasServer(isPrivate: Boolean, type: ProductType?) {

    }

    fun registUcasListener() {

    }

    fun unregistUcasListener(ucasListener: UcasListener?) {

    }

    fun onReceiveUcasMsg(code: Int, message: String?) {

    }

    fun createNewLogFile() {
    }

    fun setFeedbackEnabled(feedbackEnabled: Boolean) {
        TangSdkApp.qsConfig.setFeedbackEnabled(feedbackEnabled)
    }

    fun setPreferenceValue(key: String?, value: Any?){
    }

    @JvmField
    val TAG = "TangInterface"
    @JvmField
    val SPF_KEY_COUNTRY_CODE = "gnet_country_code"
    var preferenceInterface: PreferenceInterface? = null
    /**
     * The invitation strategy is replaceable; IInviteSDKImpl is used until another is assigned.
     */
    var invitationCall: IInvitationCall = IInviteSDKImpl()// 用于初始化入会或者在会中邀请时的方式，默认为TangSDK方式

    var exitMeetingStatus: MeetingStatus? = null

    var isQuitBefore: Boolean = false

    var productType: ProductType = ProductType.Meeting

    @Throws(TangNotInConfException::class)
    fun getAudioSamplingFreq(): Int {
        return 0
    }

    enum class Language {
        CHINESE, ENGLISH, JAPANESE
    }

    /*
    * 获取TangManager sdk版本号
    * */
    fun getTangSdkVersion(): String = TangService.getInstance().tangSdkVersion
}
