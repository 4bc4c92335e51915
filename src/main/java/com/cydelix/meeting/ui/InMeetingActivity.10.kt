package com.cydelix.meeting.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.common.utils.store.DataStore
import com.sellelor.common.widget.layout.DragLayout
import com.sellelor.common.widget.layout.ShadowLayout
import com.cydelix.TangSdkApp
import com.cydelix.barrage.util.LiveBarrageType
import com.cydelix.chat.view.ChatRoomLayout
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.comment.CommentToolBar
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetMedia
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

/**
 * In-meeting screen. initListener wires the toolbar, the comment tools, the media pool and the
 * view-model observers. Most handlers return early while the meeting is disconnecting.
 */
class InMeetingActivity :
    BaseSkinCompactActivity(),
    VoiceChoiceDialog.VoiceChoiceCallBack,OnMessageListener
{


    companion object {
        private const val TAG = "InMeeting"

        /**
         * Starts this screen with the boolean extra "isFromTeam" set to true, using the caller's
         * context as given.
         */
        fun launchFromTeam(mContext: Context) {
            val intent = Intent(mContext, InMeetingActivity::class.java)
            intent.putExtra("isFromTeam", true)
            mContext.startActivity(intent)
        }

    }



    internal var commentToolDialog: BasePopupView? = null
    // While true, media list updates still refresh the pool, but the comment toolbar and its
    // layouts are left untouched.
    private var hasReleased = false


    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    lateinit var poolViewModel: PoolViewModel

    // Compared both to COMMENT_TOOL_BAR_STATUS_HIDE and to the literal 2. The media list observer
    // writes 2 when the page has no comment, and later reads 2 to restore the shrunk toolbar.
    private var commentToolBarStatus: Int = 0

    private val activityStateListener = object : AppStateCallback.AppStateListener {
        override fun onAppForeground() {
        }

        override fun onAppBackground() {
        }
    }

    override fun initListener() {
        AppStateCallback.registerListener(activityStateListener)
        LogUtil.i(TAG, "initListener()")
        mChatRoomLayout.setOnClickListener(object : ChatRoomLayout.OnClickListener {
            override fun onCurrentInteractionClicked() {
                InteractionHelper.openCurrentInteraction()
            }

            override fun onPrivateMessageClick() {
                // The disconnect check comes before anything else, so a tap during teardown never
                // opens the user list. TOUCH_ENABLE is read from the toolbar on every tap.
                if (meetingControlViewModel.isDisconnecting()) {
                    return
                }
                if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                    userListFragment.slideTop()
                    meetingControlViewModel.onUserListShowed()
                }
            }
        })

        findViewById<CommentToolBar>(R.id.commentToolBar).setOnToolClickListener(object : CommentToolBar.OnToolClickListener {
            override fun onPenClick(isSelected: Boolean) {
                showCommentShrink()
                CommentMode.addPenMode()
                handOnRemark?.run()
            }

            override fun onDrawingClick() {
                CommentMode.addGraphMode()
                showCommentShrink()
                handOnRemark?.run()
            }

            // Resets the comment view of every document media in the pool. Media with no entry in
            // commentViewMap are skipped.
            override fun onDrawDocumentTypeChange(type: Int) {
                for (info in mediaPool.mediaList) {
                    if (info.isDoc) {
                        commentViewMap[info.mediaId]?.resetView()
                    }
                }
            }

            override fun onCancel() {
                // Remarking is stopped before watchRemark is re-armed for the current page. Cancel
                // and Done share this sequence.
                TangSdkApp.getTangSdk().uICtrl.stopRemark()
                watchRemark(poolViewModel.getCurViewPage())
                showOpenNormal()
            }

            override fun onDone() {
                TangSdkApp.getTangSdk().uICtrl.stopRemark()
                watchRemark(poolViewModel.getCurViewPage())
                showOpenNormal()
                // Only shared media, or a screen shown with the camera off, get their position
                // pushed. Each one is sent in its own single-item list.
                for (info in poolViewModel.getCurViewPage().mediaViewInfoList) {
                    if (info.media!!.isShare || (!info.isCameraOn && info.isUserScreenOn)) {
                        val remarkOperateManager =
                            TangSdkApp.getTangSdk().remarkOperateMgr
                        val list: ArrayList<GNetMedia> = arrayListOf()
                        info.media?.let { list.add(it) }
                        remarkOperateManager.updateMediaPosList(list)
                    }
                }
            }

            override fun onUndo() {
                TangSdkApp.getTangSdk().remarkOperateMgr.undo()
            }
        })

        findViewById<ShadowLayout>(R.id.comment_normal_btn).setOnClickListener {
            // Hidden opens the shrunk toolbar. Any other status falls back to the normal toolbar.
            if (commentToolBarStatus == COMMENT_TOOL_BAR_STATUS_HIDE) {
                showCommentShrink()
            } else {
                showCommentNormal()
            }
        }

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnLiveClick { _: View? ->
                delayHideBar()
            }

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnUserClick(object : View.OnClickListener {
                override fun onClick(view: View) {
                    delayHideBar()

                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        userListFragment.slideTop()
                        meetingControlViewModel.onUserListShowed()
                    }


                }
            })

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnVoiceClick(object : View.OnClickListener {
                override fun onClick(view: View) {
                    delayHideBar()
                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        val audioStatus =
                            meetingControlViewModel.userAudioStatus
                        // Audio toggle by status. NONE opens voice selection, unless a phone call
                        // is active. VOIP_ON and PHONE_OPEN mute, and the self-mute states unmute.
                        // Master-muted states unmute only when canUnMuteBySelf allows it. Any
                        // other status does nothing.
                        if (audioStatus == GNetUser.AudioStatus.NONE) {
                            if (meetingControlViewModel.isPhoneCalling()) {
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(
                                        this@InMeetingActivity,
                                        R.string.gnet_choose_audio_disabled
                                    )
                                )
                            } else {
                                selectMeetingVoice(false)
                            }
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_ON) {
                            meetingControlViewModel.muteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_SELF_MUTE) {
                            meetingControlViewModel.unMuteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.PHONE_OPEN) {
                            meetingControlViewModel.muteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.PHONE_SELF_MUTE) {
                            meetingControlViewModel.unMuteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_MASTER_MUTE || audioStatus == GNetUser.AudioStatus.PHONE_MASTER_MUTE) {
                            if (meetingControlViewModel.canUnMuteBySelf()) {
                                meetingControlViewModel.unMuteBySelf()
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                                )
                            } else {
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(
                                        this@InMeetingActivity, if (meetingControlViewModel.isAllMuted()) {
                                            R.string.gnet_master_control_handup_tip
                                        } else {
                                            R.string.gnet_not_allowpv_unmute_tip
                                        }
                                    )
                                )
                            }
                        }

                    }

                }
            })

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnVideoClick(object : View.OnClickListener {
                override fun onClick(view: View) {
                    delayHideBar()
                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    // In lecture mode, video clicks are ignored after the bar hide is scheduled.
                    if (ConfigService.isLectureMode()) {
                        return
                    }
                    val mediaStatus = meetingControlViewModel.getUserMediaStatus()
                    // NONE passes true to selectMeetingVoice so the video path is chosen. VIDEO_ON
                    // and VIDEO_SELF_MUTE both stop the video. A master mute only shows a toast.
                    if (mediaStatus == GNetUser.MediaStatus.NONE) {
                        selectMeetingVoice(true)
                    } else if ((mediaStatus == GNetUser.MediaStatus.VIDEO_ON) || (mediaStatus == GNetUser.MediaStatus.VIDEO_SELF_MUTE)) {
                        meetingControlViewModel.stopByMyself()
                        QsToast.show(
                            this@InMeetingActivity,
                            ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_video_mute)
                        )
                    } else if (mediaStatus == GNetUser.MediaStatus.VIDEO_MASTER_MUTE) {
                        QsToast.show(
                            this@InMeetingActivity,
                            ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_video_mute_force)
                        )
                    }

                }
            })

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnMoreClick {
                delayHideBar()
                if (meetingControlViewModel.isDisconnecting()) {
                    return@setOnMoreClick
                }
                if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                    showMeetingOperation()
                }
            }

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar).setOnShareClick {
            LogUtil.i(
                TAG, "share btn click, state: "
                        + findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE
            )
            delayHideBar()
            if (meetingControlViewModel.isDisconnecting()) {
                return@setOnShareClick
            }
            if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                val state = findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE
                // SHARE_STATE 2 stops the desktop share, and 0, 1 or 3 try to start one. Any other
                // value is ignored. When starting, the live-channel parent block is checked before
                // canShareDesktop.
                if (state == 2L) {
                    meetingControlViewModel.stopShareDesktop()
                } else if (state == 0L || state == 3L || state == 1L) {
                    if (liveChannelViewModel.hasParentLive() && liveChannelViewModel.isInChannelParent()) {
                        showToast(getString(R.string.gnet_live_channle_share_disable))
                    } else if (ConfigService.canShareDesktop()) {
                        showShareSelectDialog()
                    } else {
                        showToast(getString(R.string.gnet_big_conf_alert_msg2))
                    }
                }
            }
        }

        val cmdline = ConfigService.getCmdline()
        // The minimize button is wired only when a command line exists and reports a login.
        // Otherwise it is hidden.
        if (cmdline != null && cmdline.isLogin) {
            val miniBtn = findViewById<ImageView>(R.id.gnet_meeting_bar_minimize)
            miniBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        handleFloatView()
                    }
                }
            })
        } else {
            val miniBtn = findViewById<ImageView>(R.id.gnet_meeting_bar_minimize)
            miniBtn.setVisibility(View.GONE)
        }

        findViewById<ImageView>(R.id.gnet_meeting_bar_handup).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                if (meetingControlViewModel.isDisconnecting()) {
                    return
                }
                // When hand-raising is unsupported, a toast is shown instead of the raise request.
                if (meetingControlViewModel.isCanHandUp()) {
                    doRaiseAndAsk()
                } else {
                    QsToast.show(
                        this@InMeetingActivity,
                        getString(R.string.gent_handup_no_support)
                    )
                }
            }
        })

        // The pool always gets the new list, even after release. Only the comment toolbar handling
        // is gated by hasReleased.
        poolViewModel.mediaViewListLiveData.observe(this) { mediaViewInfoList ->
            poolContainer.showMediaList(mediaViewInfoList)
            if (!hasReleased) {
                // With no comment, the status is set to 2, any open comment dialog is dismissed,
                // and both drag layouts are hidden, so no comment UI outlives the comment.
                if (!meetingControlViewModel.isHasComment()) {
                    updateCommentToolBarStatus(2)
                    if (commentToolDialog != null) {
                        commentToolDialog!!.dismiss()
                    }
                    findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
                    findViewById<DragLayout>(R.id.shrink_layout).visibility =
                        View.GONE
                } else if (commentToolBarStatus == 2) {
                    showCommentShrink()
                }
            }
        }

        poolViewModel.mediaCountLiveData.observe(this) { countChange ->
            if (countChange.newSize > 0) {
                val hasShow = DataStore.get("hasShowViewPageTip", false) as Boolean
                if (!hasShow && poolViewModel.canLoadNextPage()) {
                    DataStore.put("hasShowViewPageTip", true)
                    mViewPageTip.show()
                }
            }
        }

        poolViewModel.videoConfigChangeLiveData.observe(this) { config ->
            this.poolContainer.onVideoConfigChanged(config)
        }

        poolContainer.setPageListener(object : PoolContainer.PageListener {
            override fun fetchNextPage() {
                // On the last page, the "no more pages" toast is skipped while sync is on.
                if (poolViewModel.isLastPage) {
                    if (!ConfigService.isSyncOn()) {
                        showToast(getString(R.string.gnet_no_more_pages))
                    }
                } else {
                    poolViewModel.fetchNextPage()
                }
            }

            override fun fetchPrevPage() {
                poolViewModel.fetchPrevPage()
            }

            // The status bar is shown before the user list slides in.
            override fun slideDown() {
                showStatusBar()
                userListFragment.slideTop()
                meetingControlViewModel.onUserListShowed()
            }
        })

        poolContainer.setSingleTapListener(object : PoolContainer.SingleTapListener {
            override fun onSingleTap() {
                toggleBar()
            }
        })

        // Gives the pool the activity delegate used by its views.
        poolContainer.setInMeetingActivityDelegate(meetingActivityDelegate)


        mRotateBtn.setOnClickListener(View.OnClickListener {
            //旋转
            poolContainer.rotateScreen()

        })



        // setNoDoubleClickListener filters rapid repeat taps, so a double tap does not stack exit
        // dialogs.
        mExitMeetingBtn.setNoDoubleClickListener {
            showExitDialog()
        }


        mCsHelper.setOnClickListener {
            val customerService = TangSdkApp.getModules().customerService()
            // Does nothing when the customer service module is absent.
            if (customerService != null) {
                val customerServiceParam =
                    meetingControlViewModel.getCustomerServiceParam()
                // Overwrites source and sourceName on the object returned by
                // getCustomerServiceParam, tagging it with the unMute source before the page
                // opens.
                customerServiceParam.source = UrlParam.CsSource.unMute.source
                customerServiceParam.sourceName = UrlParam.CsSource.unMute.sourceName
                customerService.openCSUI(this@InMeetingActivity, customerServiceParam)
            }
        }
        mCsClose.setOnClickListener {
        }
        val customerService = TangSdkApp.getModules().customerService()
        // The activity is registered as the message listener only when the customer service module
        // exists.
        customerService?.register(this)


        // Runs once at setup, after the click listeners above are in place.
        checkAllMuteStatus()
        findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera)
            .setOnClickListener {
                meetingControlViewModel.toggleCamera()
            }

        meetingControlViewModel.toastData.observe(this) { toastData ->
            if (toastData.type == 0 && userListFragment.isUserListShowing) {
                showToast(toastData.msg)
            }

        }
        meetingControlViewModel.freeChatResult.observe(this) { freeResult ->
            if (!freeResult) {
                mChatRoomLayout.hide()
                mSubtitleView.startDownAnim()
            }
        }
        meetingControlViewModel.barragePosResult.observe(this) { pos ->
            LogUtil.i(TAG, "barrage pos changed: $pos")
            mChatRoomLayout.changeBarrageType(
                if (pos == null || pos != 0) {
                    LiveBarrageType.BARRAGE_LIST
                } else {
                    LiveBarrageType.BARRAGE_ROLL
                }, true
            )
        }

        findViewById<View>(R.id.gnet_syn_tag)
            .setOnClickListener {
                QsToast.show(
                    this@InMeetingActivity,
                    getString(R.string.gnet_sync_content_displaying)
                )
            }
        LogUtil.i(TAG, "initListener() end")
    }
}
