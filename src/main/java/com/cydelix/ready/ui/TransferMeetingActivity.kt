/*
 * Moves a user from a join request into a meeting screen. launch stores the caller's callbacks in
 * static fields and passes the meeting parameters as Intent extras. initData reads those extras
 * back and starts joinByUUID. A successful joinResult triggers the meeting-info and VIP requests.
 * A successful meetingInfoHandle opens InMeetingActivity and invokes success, and any failure step
 * just finishes. onDestroy clears the static callbacks only when this instance still owns them.
 */
package com.cydelix.ready.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.DateUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.cydelix.common.bean.MeetingInfoHandle
import com.cydelix.common.dialog.LoadingDialog
import com.cydelix.meeting.bean.PhoneCallBean
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.ready.vm.TransferMeetingViewModel
import com.cydelix.tangmeeting.R
import java.util.ArrayList
import java.util.Date

class TransferMeetingActivity : BaseMvmActivity() {

    /**
     * The callbacks are static so the lambdas passed to launch reach the new instance; each launch
     * overwrites the previous pair.
     */
    companion object {
        const val TAG = "ReadyMeetingActivity2"
        var success: () -> Unit = {}
        var failed: (Long, String) -> Unit = { _, _ -> }

        @Suppress("LongParameterList")
        fun launch(
            context: Context,
            uuid: String,
            isHost: Boolean,
            hostId: Long?,
            hostName: String?,
            joinerId: Long,
            joinerName: String,
            phoneCallInfoList: ArrayList<PhoneCallBean>,
            isAutoRec: Boolean,
            isShowVideo: Boolean,
            isShowAudio: Boolean,
            success: () -> Unit,
            failed: (Long, String) -> Unit
        ) {
            // These are assigned before startActivity so that the new instance's field
            // initializers capture these lambdas.
            this.success = success
            this.failed = failed
            val intent = Intent(context, TransferMeetingActivity::class.java)
            intent.putExtra("uuid", uuid)
            intent.putExtra("isHost", isHost)
            intent.putExtra("hostId", hostId)
            intent.putExtra("hostName", hostName)
            intent.putExtra("joinerId", joinerId)
            intent.putExtra("joinerName", joinerName)
            intent.putExtra("phoneCallInfoList", phoneCallInfoList)
            intent.putExtra("isAutoRec", isAutoRec)
            intent.putExtra("isShowVideo", isShowVideo)
            intent.putExtra("isShowAudio", isShowAudio)
            context.startActivity(intent)
        }
    }


    @BindViewModel
    lateinit var transferViewModel: TransferMeetingViewModel

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Snapshot taken at construction; onDestroy compares against it by identity.
     */
    private val launchSuccess = success
    private val launchFailed = failed
    lateinit var uuid: String
    var isHost = false
    var hostId = 0L
    var hostName: String = ""
    var joinerId: Long = 0
    lateinit var joinerName: String
    var isAutoRec = false
    var phoneCallInfoList:ArrayList<PhoneCallBean>? = null
    var isShowVideo = true
    var isShowAudio = true

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_ready_meeting
    }

    override fun initData() {
        // Missing extras fall back to defaults, for example isHost true and ids 0.
        uuid = intent.getStringExtra("uuid") ?: ""
        isHost = intent.getBooleanExtra("isHost", true)
        hostId = intent.getLongExtra("hostId",0)
        hostName = intent.getStringExtra("hostName") ?: ""
        joinerId = intent.getLongExtra("joinerId",0)
        joinerName = intent.getStringExtra("joinerName")?: ""
        // The as? cast yields null when the extra is absent or not an ArrayList.
        phoneCallInfoList = intent.getSerializableExtra("phoneCallInfoList") as? ArrayList<PhoneCallBean>
        isAutoRec = intent.getBooleanExtra("isAutoRec",false)
        isShowVideo = intent.getBooleanExtra("isShowVideo",true)
        isShowAudio = intent.getBooleanExtra("isShowAudio",true)
        // The title combines the host name with today's date formatted as yyyy/MM/dd.
        val meetingName = getString(R.string.gnet_meeting_title, hostName, DateUtil.getDateTime("yyyy/MM/dd", Date(System.currentTimeMillis())))
        // Starts the join chain; the outcome arrives through joinResult in dataObserver.
        transferViewModel.joinByUUID(meetingName, uuid, hostId, hostName, joinerId, joinerName, isHost)
    }

    override fun initWidows() {
        StatusBarHelper.translucent(this,ResUtils.getColor(this,R.color.gnet_transparent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配8.0横屏,其他切换到竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        StatusBarHelper.setStatusBarLightMode(this)
        //设置页面的切换动画，第一个参数 表示跳转页面的动画，第二个参数 表示退出页面的动画
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out)

    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real exit from recreation on a configuration change; on
        // recreation the statics stay so the next instance captures them again.
        if (isFinishing) {
            // The identity check leaves newer callbacks alone if another launch has already
            // replaced them.
            if (success === launchSuccess) success = {}
            if (failed === launchFailed) failed = { _, _ -> }
        }
    }

    override fun dataObserver() {
        // This is the second step of the chain and runs after getMeetingInfo reports. On success
        // it forwards the audio and video flags and the optional phone list to the meeting screen.
        transferViewModel.meetingInfoHandle.observe(this, Observer<MeetingInfoHandle> { handle ->
            if (handle.success) {
                val intent = Intent(this, InMeetingActivity::class.java)
                intent.putExtra("isVoiceOpen",isShowAudio)
                intent.putExtra("cameraForceOpen",isShowVideo)
                phoneCallInfoList?.let { intent.putExtra("phoneCallInfoList", it) }
                startActivity(intent)
                // This finishes before invoking success, which reads the companion's current value
                // rather than launchSuccess.
                this.finish()
                success.invoke()
            } else {
                this.finish()
            }
        })
        // This is the first step: only a successful join requests the meeting info and VIPs, and
        // any failure closes the screen.
        transferViewModel.joinResult.observe(this, Observer<Boolean> { success ->
            if (success) {
                transferViewModel.getMeetingInfo(hostName)
                // Both requests are issued, but only meetingInfoHandle drives navigation.
                transferViewModel.getConferenceVips()
            } else {
                this.finish()
            }
        })
    }


    override fun showLoading() {
        // Shows the loading dialog as a popup without a shadow background.
        GNetPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(loadingDialog)
            .show()
    }

    override fun hideLoading() {
        // Dismisses only a dialog that is showing, so hideLoading is harmless when nothing is
        // displayed.
        if (loadingDialog.isShow) {
            loadingDialog.dismiss()
        }
    }

    override fun finish() {
        super.finish()
        // Applies the fade transition on every exit path, including the failure branches.
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out)
    }
}
