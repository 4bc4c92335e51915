/*
 * Runs the step before joining a meeting. It reads a MeetingReq from the launching intent and asks
 * the view model for extra conference info by pcode. From the answer it joins directly, first
 * passes a marketing check or join-word dialog, or finishes. Results arrive through the LiveData
 * observers registered in dataObserver. getJoinStr builds a JoinConferenceReq and keeps it, so a
 * later stop-meeting result of true can send the same request again. meetingReq is lateinit and
 * read by those observers, so it must be set from the intent before any result arrives.
 */
package com.cydelix.ready.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.popup.interfaces.OnMoreListener
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.components.QsToast
import com.cydelix.data.JoinConferenceReq
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.modules.market.MeetingParam
import com.cydelix.ready.vm.ReadyMeetingViewModel
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.TangInterface
import com.cydelix.tangmeeting.R

class ReadyMeetingActivity : BaseMvmActivity() {
    internal val gson = Gson()

    @BindViewModel
    lateinit var readyViewModel: ReadyMeetingViewModel
    /**
     * Set only in initData from the "ConferenceReq" extra; the observers change this same object
     * in place before joining.
     */
    internal lateinit var meetingReq: MeetingReq
    /**
     * The last request built by getJoinStr; it stays null until then, so a stopMeetingHandle value
     * of true before any join does nothing.
     */
    internal var joinConferenceReq: JoinConferenceReq? = null
    /**
     * Kept so that showPickDialog does not open a second picker while one is showing.
     */
    private var pickTagDialog: PickTagDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_ready_meeting
    }

    override fun dataObserver() {
        readyViewModel.extraInfoResult.observe(this, Observer {
            // Only a successful response that needs no login goes on; any other response closes
            // the activity.
            if (it.success && !it.needLogin){
                // Fields missing from extraInfo, or a null extraInfo, leave 0 on the request.
                meetingReq.useWaitingRoom = it.extraInfo?.useWaitingRoom ?: 0
                meetingReq.waitingRoomWhoStay = it.extraInfo?.waitingRoomWhoStay ?: 0
                meetingReq.role = it.extraInfo?.role ?: 0
                meetingReq.remoteVideoConferenceRoomType = it.extraInfo?.remoteVideoConferenceRoomType ?: 0
                val joinWordCallBack = object : JoinWordDialog.JoinWordCallBack{
                    override fun onJoin() {
                        if (it.tags.isNullOrEmpty()) {
                            getJoinStr(meetingReq)
                        }else {
                            // req is the same object as meetingReq, not a copy, so the tag fields
                            // stay set on meetingReq for later joins.
                            val req = meetingReq
                            req.joinConfSelTag = 1
                            req.joinConfTags = it.tags
                            getJoinStr(req)
                        }
                    }

                    override fun onJoinCancel() {
                        cancelJoin()
                    }

                }
                fun peformJoin(){
                    // The join word is asked for only when no conference is created yet, the
                    // response has a join word, and the user is neither the host nor the room's
                    // booking user; e.g. a userId equal to hostUserId skips the dialog.
                    val isMee = meetingReq.userId == it.extraInfo?.hostUserId
                    val isMeeOrRoom = isMee || meetingReq.userId == it.extraInfo?.virtualRoomBookUserId
                    if (!TangInterface.isConferenceCreated && !it.joinWord.isNullOrEmpty() && !isMeeOrRoom){
                        showJoinWordDialog(it.joinWord,joinWordCallBack)
                    }else{
                        joinWordCallBack.onJoin()
                    }
                }
                // With extraInfo present, a registered marketing module must approve before
                // joining, and its second callback cancels; with no module the join goes ahead
                // directly.
                it.extraInfo?.let { extraInfo ->
                    val marketProxy = TangSdkApp.modules.marketing()
                    if (marketProxy != null) {
                        marketProxy.checkMarketBeforeEnter(
                            this, MeetingParam(
                                extraInfo.role == 1,
                                extraInfo.timestamp,
                                extraInfo.confStartTime,
                                extraInfo.confEndTime,
                                extraInfo.remoteVideoConferenceRoomType,
                                extraInfo.hostOtherTempConferenceId,
                                extraInfo.remoteVideoConferenceRoomErrorCode,
                                extraInfo.effectiveEndTime,
                                extraInfo.roomBuyUrl
                            ),
                            {
                                peformJoin()
                            }, {
                                cancelJoin()
                            })
                    } else {
                        peformJoin()
                    }
                }
                // Covers the case the let above skips, so exactly one of the two paths runs per
                // result.
                if (it.extraInfo == null) {
                    peformJoin()
                }
            }else{
                finish()
            }
        })
        readyViewModel.joinCheckErrorHandle.observe(this, ErrorObserver(this))
        // When true, opens InMeetingActivity with CLEAR_TOP and NEW_TASK; this screen finishes in
        // both cases.
        readyViewModel.recovery.observe(this, Observer {
            if (it){
                val intent = Intent(this,InMeetingActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }else{
                finish()
            }
        })
        readyViewModel.meetingInfoHandle.observe(this, MeetingInfoObserver<Any>(this))
        // True sends the last built JoinConferenceReq again; false cancels the join and closes the
        // screen.
        readyViewModel.stopMeetingHandle.observe(this, Observer {
            if (it){
                joinConferenceReq?.let {req ->
                    readyViewModel.getJoinStr(req)
                }
            }else{
                cancelJoin()
            }
        })
        readyViewModel.joinErrorHandle.observe(this, ReadyMeetingActivityDataObserver6(this))
    }

    override fun initData() {
        // The cast throws if the extra is absent or of another type.
        meetingReq = intent.getSerializableExtra("ConferenceReq") as MeetingReq
        //入会前调用接口获取相关参数
        meetingReq.pcode?.apply {
            val isCall = !(meetingReq.userId.isNullOrBlank())
            val pcode = this.replace("-", "")
            readyViewModel.requestExtraInfo(isCall,
                pcode
            )
        }
        // Both values are stored whether or not pcode was present.
        DataStore.put("TEMP_PHONE",meetingReq.pstnCallNumber)
        DataStore.put("TEMP_EMAIL", meetingReq.email)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out)
    }

    override fun initWidows() {
        StatusBarHelper.translucent(this, ResUtils.getColor(this,R.color.gnet_transparent))
    }

    /**
     * Overriding finish applies the fade on every close path, including cancelJoin,
     * showHandleToast and the observers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out) // 关闭渐变效果
    }

    /**
     * Reports failure code 15007 to the view model; passing needTip = false keeps the activity
     * open.
     */
    fun cancelJoin(needTip: Boolean = true) {
        readyViewModel.onJoinMeetingCallBack(false, 15007,"")
        if (needTip) {
            finish()
        }
    }

    /**
     * Strips dashes again and writes the result back into req, which is meetingReq here; if the
     * view model returns null, joinConferenceReq becomes null and nothing is sent.
     */
    private fun getJoinStr(req: MeetingReq, meetingIdRequired: Boolean = false) {
        val pcode = req.pcode?.replace("-", "")
        req.pcode = pcode
        joinConferenceReq = readyViewModel.getJoinConferenceReq(req, meetingIdRequired)
        joinConferenceReq?.let {
            readyViewModel.getJoinStr(it)
        }
    }

    /**
     * Confirm popup that ignores outside touches and the back key; if asConfirm returns null,
     * nothing is shown.
     */
    fun showErrorHandleDialog(title: String?, content: String?, left: String?, right: String?, leftCallBack: OnConfirmListener, rightCallBack: OnCancelListener?, cancelable: Boolean = false){
        GNetPopup.Builder(this)
            .hasStatusBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asConfirm(title, content, left, right, leftCallBack, rightCallBack, cancelable)
            ?.show()
    }

    /**
     * Same as showErrorHandleDialog but uses the vertical confirm layout.
     */
    internal fun showErrorVerHandleDialog(title: String?, content: String?, left: String?, right: String?, leftCallBack: OnConfirmListener, rightCallBack: OnCancelListener?, cancelable: Boolean = false){
        GNetPopup.Builder(this)
            .hasStatusBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asConfirm(
                title,
                content,
                left,
                right,
                leftCallBack,
                rightCallBack,
                cancelable,
                R.layout.gnet_center_impl_confirm_ver
            )
            ?.show()
    }

    /**
     * Three-button form of the vertical dialog; here the right and center listeners must be
     * non-null.
     */
    internal fun showErrorVerHandleDialog(title: String?, content: String?, left: String?, right: String?, center: String?,
                                         leftCallBack: OnConfirmListener, rightCallBack: OnCancelListener, centerListener: OnMoreListener,
                                         cancelable: Boolean = false
    ) {
        GNetPopup.Builder(this)
            .hasStatusBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asConfirm(
                title,
                content,
                left,
                right,
                center,
                leftCallBack,
                rightCallBack,
                centerListener,
                cancelable,
                R.layout.gnet_center_impl_confirm_ver
            )
            ?.show()
    }

    /**
     * Shows the toast, then closes the screen.
     */
    fun showHandleToast(content: String?){
        QsToast.show(this, content)
        finish()
    }

    /**
     * Outside touches and the back key do not dismiss it, so the user leaves only through the
     * dialog, whose callback either joins or cancels.
     */
    fun showJoinWordDialog(joinWord: String?,joinWordCallBack: JoinWordDialog.JoinWordCallBack){
        val joinWordDialog = JoinWordDialog(this, joinWord, joinWordCallBack)
        GNetPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .hasStatusBar(true)
            .hasShadowBg(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(joinWordDialog)
            .show()
    }

    /**
     * Builds a new picker only when none exists or the last one is no longer showing; while one is
     * showing, the call is ignored, along with its new list and listener.
     */
    fun showPickDialog(list: List<String>, listener: PickTagDialog.OnClickListener){
        var needShow = false
        pickTagDialog?.let {
            if (!it.isShow()) {
                needShow = true
            }
        }
        if (pickTagDialog == null || needShow) {
            pickTagDialog = PickTagDialog(this, list, listener)
            GNetPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .hasStatusBar(true)
                .hasShadowBg(true)
                .isClickThrough(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(pickTagDialog)
                .show()
        }
    }

    companion object{
        const val TAG = "ReadyMeetingActivity"
    }
}
