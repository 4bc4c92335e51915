/*
 * Opens the meeting's "more tools" popup and carries out the action for the item the user picks. A
 * click is ignored, though still tracked, while the meeting is disconnecting or the toolbar is not
 * touch-enabled. No second popup is built while one is showing. The ToolMoreDialog content is kept
 * in activity.toolMoreDialog and the popup wrapping it in activity.moreToolDialog. Each pick
 * arrives as an integer code that is routed to the activity, its view models, ConfigService or
 * another screen.
 */
package com.cydelix.meeting.ui

import android.view.View
import android.widget.FrameLayout
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.beauty.ui.BeautyActivity
import com.cydelix.chat.ui.ChatActivity
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.dialog.ToolModel
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.waiting.WaitingListActivity
import com.cydelix.message.CustomMessageService
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.SyncMode
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MoreToolClickListener(private val activity: InMeetingActivity) :
    View.OnClickListener {
    /**
     * Every path out of onClick calls trackViewOnClick, so each early return repeats the call
     * before leaving.
     */
    @SensorsDataInstrumented
    override fun onClick(it: View) {
        activity.delayHideBar()
        if (activity.meetingControlViewModel.isDisconnecting()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }

        val canTouch = activity.findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE
        if (!canTouch) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }

        // A popup is built when none is stored or the stored one is not showing; a null isShow
        // counts as not showing.
        if (activity.moreToolDialog?.isShow != true) {
            // A fresh dialog is built from moreToolBarConfig as it stands at this click, so later
            // config changes appear on the next opening.
            activity.toolMoreDialog = ToolMoreDialog(
                activity,
                activity.meetingControlViewModel.moreToolBarConfig,
                object : ToolMoreDialog.MenuClickCallBack {
                    // position is an action code from ToolMoreDialog; a code with no branch below
                    // does nothing except close the popup.
                    override fun onMenuClick(position: Int) {
                        when (position) {
                            0 -> activity.meetingControlViewModel.startRecord()
                            1 -> activity.meetingControlViewModel.stopRecord()
                            2 -> activity.showExchangePhoneMenu(true)
                            3 -> {
                                // isNeedQuitWhenHungUp is cleared before startVoip, and the
                                // speaker is opened only in the callback passed to startVoip.
                                activity.isNeedQuitWhenHungUp = false
                                activity.meetingControlViewModel.startVoip {
                                    activity.meetingControlViewModel.openSpeaker()
                                }
                            }
                            4 -> activity.meetingControlViewModel.openSpeaker()
                            5 -> activity.meetingControlViewModel.closeSpeaker()
                            6 -> activity.showMeetingInfoDialog()
                            // Codes 7 and 8 report the operation to the view model first, then
                            // tell ConfigService about the matching SyncMode, 3 or 0.
                            7 -> {
                                activity.meetingControlViewModel.handleOperation(0, 3)
                                ConfigService.onSyncModeChanged(SyncMode(3))
                            }
                            8 -> {
                                activity.meetingControlViewModel.handleOperation(0)
                                ConfigService.onSyncModeChanged(SyncMode(0))
                            }
                            9 -> {
                                // voiceType is read at pick time: 0 opens voice selection, while
                                // any other value sets isUserStopVoice, clears
                                // isNeedQuitWhenHungUp and calls breakVoice on activity.phoneNum.
                                if (activity.meetingControlViewModel.moreToolBarConfig
                                        .voiceType == 0
                                ) {
                                    activity.selectMeetingVoice(false)
                                } else {
                                    activity.isUserStopVoice = true
                                    activity.isNeedQuitWhenHungUp = false
                                    activity.meetingControlViewModel.breakVoice(activity.phoneNum)
                                }
                            }
                            10 -> {
                                val feedbackProxy = TangSdkApp.modules.feedback()
                                // When no feedback module is available, the pick only closes the
                                // popup.
                                if (feedbackProxy != null) {
                                    feedbackProxy.openFeedback(
                                        activity,
                                        activity.meetingControlViewModel.hasCustomerRedDot,
                                        activity.meetingControlViewModel.customerParam
                                    )
                                }
                            }
                            11 -> InteractionHelper.startPacketActivity(activity)
                            12 -> {
                                // With sync on, only a user whose own role is master toggles the
                                // barrage, through handleOperation(2); anyone else gets a toast.
                                if (ConfigService.isSyncOn) {
                                    if (activity.meetingControlViewModel.self.isRoleMaster) {
                                        activity.meetingControlViewModel.handleOperation(2)
                                    } else {
                                        QsToast.show(activity,
                                            activity.getString(R.string.gnet_barrage_disable_for_sync))
                                        // This return leaves onMenuClick before the dismiss at its
                                        // end, so the popup stays open.
                                        return
                                    }
                                } else {
                                    // With sync off, the off state (0) is broadcast only when
                                    // local live is enabled; the chat layout is hidden either way.
                                    if (activity.meetingControlViewModel.isLiveLocalEnable()) {
                                        LogUtil.i("InMeeting", "send sync info after barrage off")
                                        CustomMessageService.sendSyncMessage(0)
                                    }
                                }
                                activity.mChatRoomLayout.hide()
                                activity.mSubtitleView.startDownAnim()
                                activity.findViewById<FrameLayout>(R.id.float_interaction)
                                    .visibility = if (activity.imgRes > 0) View.VISIBLE else View.GONE
                            }
                            13 -> {
                                if (ConfigService.isSyncOn) {
                                    if (activity.meetingControlViewModel.self.isRoleMaster) {
                                        activity.meetingControlViewModel.handleOperation(2)
                                    } else {
                                        QsToast.show(activity,
                                            activity.getString(R.string.gnet_barrage_disable_for_sync))
                                        return
                                    }
                                } else {
                                    if (activity.meetingControlViewModel.isLiveLocalEnable()) {
                                        LogUtil.i("InMeeting", "send sync info after barrage on")
                                        CustomMessageService.sendSyncMessage(1)
                                    }
                                }
                                // This check runs after the sync step, so the operation or sync
                                // message has already gone out when the toast refuses to show the
                                // chat layout.
                                if (ConfigService.isSelfMaster || ConfigService.isFreeChat()) {
                                    activity.mChatRoomLayout.show(activity.isBarShowing)
                                    activity.mSubtitleView.startUpAnim()
                                    activity.findViewById<FrameLayout>(R.id.float_interaction)
                                        .visibility = View.GONE
                                } else {
                                    QsToast.show(activity,
                                        activity.getString(R.string.gnet_barrage_cant_open))
                                }
                            }
                            14 -> {
                                activity.userListFragment.slideTop()
                                activity.meetingControlViewModel.onUserListShowed()
                            }
                            15 -> WaitingListActivity.launch(activity)
                            16 -> {
                                // openChat gets 0 and the isChatAllowed result for a new, empty
                                // GNetUser, and the unread count is reset after the chat opens.
                                val userList = GNetUser()
                                ChatActivity.openChat(activity, 0,
                                    activity.meetingControlViewModel.isChatAllowed(userList))
                                activity.meetingControlViewModel.setUnreadMessageCount(0)
                            }
                            17 -> {
                                activity.isJumpBeauty = true
                                BeautyActivity.start(activity)
                            }
                            18 -> {
                                if (activity.subtitleViewModel.isSubtitleOpen()) {
                                    activity.subtitleViewModel.stopSubtitle()
                                } else {
                                    activity.subtitleViewModel.startSubtitle()
                                }
                            }
                            19 -> {
                                activity.handleFloatView {
                                    // The setting screen opens inside handleFloatView's callback;
                                    // when the setting module is null nothing opens.
                                    TangSdkApp.modules.setting()?.openSetting(activity)
                                }
                            }
                            // Codes 20 and 21 share one handler, and doMeetingLock is not told
                            // which one was picked.
                            20, 21 -> activity.doMeetingLock()
                        }
                        // Runs after every branch except the two toast-and-return paths of codes
                        // 12 and 13.
                        activity.moreToolDialog?.dismiss()
                    }

                    // The beta entry ignores which model was clicked: it shows the subtitle tip
                    // and closes the popup.
                    override fun onBetaClick(model: ToolModel) {
                        activity.mSubtitleTipView.showTip()
                        activity.moreToolDialog?.dismiss()
                    }
                })
            // The popup is destroyed on dismiss and stored in moreToolDialog, which the isShow
            // check reads on the next click.
            activity.moreToolDialog = GNetPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasShadowBg(true)
                .asCustom(activity.toolMoreDialog)
                .show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
