package com.cydelix.meeting.ui

import android.view.View
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.common.permission.PermissionManager
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.channel.LiveChannelViewModel
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.subtitle.SubtitleViewModel
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.tangmeeting.R
import kotlinx.android.synthetic.main.gnet_activity_inmeeting.*

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
                          OnMessageListener {

    private var isCameraOpen = true
    private var isSyncOpen = false

    private var isFromTeam: Boolean = false

    var isVoiceOpen = true

    var mTopBarPortraitHeight: Int = 0
        private set

    var statusBarHeight = 0
        private set

    private lateinit var interactionCallback: InteractionHelper.InteractionCallback

    @BindViewModel
    lateinit var handUpViewModel: HandUpViewModel

    @BindViewModel
    lateinit var subtitleViewModel: SubtitleViewModel

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    @BindViewModel
    lateinit var liveChannelViewModel: LiveChannelViewModel

    @BindViewModel
    lateinit var poolViewModel: PoolViewModel

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_inmeeting
    }

    override fun initBefore() {
        LogUtil.i("InMeeting", "initBefore()")
        // interactionCallback is lateinit, so it must be assigned before this runs or the access
        // throws UninitializedPropertyAccessException.
        InteractionHelper.addInteractionCallback(interactionCallback)
    }


    // Looks in the user list while it is showing, otherwise in the media pool. Returns null if the
    // pool view is absent or has no layout for this id.
    fun getPrizeLayout(id: Long): Pair<View, View>? {
        return (if (getUserListFragment().isUserListShowing()) {
            getUserListFragment().getPrizeLayout(id)
        } else {
            gnet_media_pool?.getPrizeLayout(id)
        })

    }

    override fun hideLoading() {
        // Dismisses only when the dialog is showing.
        if (getLoadingDialog().isShow()) {
            getLoadingDialog().dismiss()
        }
    }


    override fun initData() {
        LogUtil.i("InMeeting", "initData()")
        TangSdkApp.getModules().marketing()?.onMeetingInit(findViewById(R.id.market_time_container))
        meetingControlViewModel.keepLive(PermissionManager.hasAudioPermission(this@InMeetingActivity))
        // A missing extra means off: these defaults are false, replacing the true initial values
        // of the fields.
        isVoiceOpen = intent.getBooleanExtra("isVoiceOpen", false)
        isCameraOpen = intent.getBooleanExtra("cameraOpen", false)
        isFromTeam = intent.getBooleanExtra("isFromTeam", false)

        checkAutoOpenVideo()

        val customizedMessageListener = CustomizedMessageListener(this)
        meetingControlViewModel.addCustomizedMessageListener(customizedMessageListener, true)

        meetingControlViewModel.updateMeetingToolBarStatus()

        val listener = GlobalLayoutListener(this)
        meeting_toolBar.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // This is only a copy taken at init time, so later changes to sync mode do not reach it
        // here.
        isSyncOpen = meetingControlViewModel.isSyncMode

        initTeam()

        LogUtil.i("InMeeting", "initData() end")
    }

}
