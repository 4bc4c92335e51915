package com.cydelix.meeting.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.google.gson.Gson
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.meeting.comment.CommentToolBar
import com.cydelix.meeting.comment.bean.CommentColorBean
import com.cydelix.meeting.comment.bean.CommentToolBean
import com.cydelix.meeting.dialog.CountTimeDialog
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.service.keeplive.KeepLiveService
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
    OnMessageListener {

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel
    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel


    var isBarShowing = false // 会议控制栏是否显示
    private var teamSelectDialog: TeamSelectDialog? = null
    private var toolMoreDialog: ToolMoreDialog? = null
    /**
     * Below Android O the keep-alive service is not started here.
     */
    private fun startForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, KeepLiveService::class.java)
            startForegroundService(intent)
        }
    }


    private fun startLive() {
        val countTime = CountTimeDialog(this){
            if (ConfigService.isHost) {
                val status = meetingControlViewModel.getLiveStatus()
                LogUtil.i("InMeeting", "on start live, live status: $status")
                // Status 5 resumes, 0 or 4 starts a new live, and any other status does nothing.
                // Non-hosts never start or resume.
                if (status == 5L) {
                    meetingControlViewModel.resumeLive(poolContainer)
                } else if (status == 0L || status == 4L) {
                    meetingControlViewModel.startLive(poolContainer)
                }
            }
        }
        // The countdown popup cannot be closed by touching outside, and it is destroyed when
        // dismissed.
        val countPopup = GNetPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasStatusBar(true)
            .hasShadowBg(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .asCustom(countTime)
        countPopup.show()
    }


    private fun showTeamSelectDialog() {
        teamSelectDialog = TeamSelectDialog()
        // The dialog is shown on the top activity's fragment manager, which need not be this one.
        // If the top activity is not an AppCompatActivity, the dialog is created but not shown.
        var activity = ActivityManager.getTopActivity()
        if (activity is AppCompatActivity) {
            teamSelectDialog?.show(activity.supportFragmentManager, "TeamSelectDialog")
        }
    }


    private fun switchCommentTool(tool: CommentToolBean) {
        poolContainer.useTools(tool.elementLogicalType)
        // Tool colors are stored without a leading '#', so "FF0000" becomes "#FF0000" before being
        // sent as JSON.
        val colorBean = CommentColorBean("#${tool.strokeColor}", "#${tool.backgroundColor}", 1)
        poolContainer.changeColor(gson.toJson(colorBean))
    }


    private var currentJob : Job? = null
    private val gson = Gson()
    private var commentToolBarStatus = 0 // 0：默认状态 1:批注工具条展开
    /**
     * In landscape the float interaction is always dropped without the flag, whether or not the
     * bar shows. In portrait it follows the bar.
     */
    private  fun updateFloatInteraction(newConfig: Configuration){
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            dropFloatInteraction(false)
        }else{
            if(isBarShowing){
                riseFloatInteraction(true)
            }else{
                dropFloatInteraction(true)
            }
        }
    }

    private fun updateToolMoreDialog(){
        if (hasReleased) return
        // Posted to the decor view so the dialog updates on a later main-thread pass. hasReleased
        // is checked only before posting.
        window.decorView.post {
            toolMoreDialog?.updateModelData(meetingControlViewModel.moreToolBarConfig)
        }
    }

    private fun updateTopBarHeight(newConfig: Configuration){
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mStatusBar.setVisibility(View.VISIBLE)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mStatusBar.setVisibility(View.GONE)
        }
    }

    private fun updateTipWarning(visible : Boolean){
        findViewById<TextView>(R.id.tip_warning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tip_warning).text = getString(R.string.gnet_meeting_network_connecting)
    }

    private fun updateRotateBtn(needShowZoomBtn : Boolean){
        this.needShowZoomBtn = needShowZoomBtn
        if(needShowZoomBtn){
            mRotateBtn.visibility = View.VISIBLE
        }else{
            mRotateBtn.visibility = View.GONE
        }
    }

    private var needShowZoomBtn = false
    private fun updateBottomBar(newConfig : Configuration){
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the widths come from the screen height. For a 2340 px height at density
            // 3, the tip bar gets 2340 - 60 = 2280 px and the bottom bar 2340 - 30 = 2310 px.
            var screenHeight = DisplayHelper.getScreenHeight(this);
            mCsTipbar.layoutParams.width = screenHeight - DensityUtils.dp2px(this,20.0f)
            findViewById<TextView>(R.id.tip_warning).layoutParams.width = screenHeight - DensityUtils.dp2px(this,20.0f)
            findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).layoutParams.width = screenHeight - DensityUtils.dp2px(this,10.0f)
        } else {
            mCsTipbar.layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,20.0f)
            findViewById<TextView>(R.id.tip_warning).layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,20.0f)
            findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,10.0f)
        }
        findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).requestLayout()
    }
     private fun updateCommentTool(tool : CommentToolBean){
         meetingControlViewModel.setCommentTool(tool)
         poolContainer.useTools(tool.elementLogicalType)
         val colorBean = CommentColorBean("#${tool.strokeColor}", "#${tool.backgroundColor}", 1)
         poolContainer.changeColor(gson.toJson(colorBean))
         findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }

    private var hasReleased = false
    private  fun updateLiveStatus(status : Long){
        // Live status updates run on the main scope after a 50 ms delay, and the job is kept in
        // currentJob.
        currentJob = MainScope().launch {
            delay(50)
            // The activity may have been released during the delay, so views are not touched after
            // that.
            if(hasReleased){
                LogUtil.i("InMeeting", "updateLiveStatus(), has released")
                return@launch
            }
            val recordStatus = meetingControlViewModel.recordState
            if (status == 0L || status == 4L){
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                if(recordStatus){
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                }else{
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                }
            } else if (status == 5L){
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(true, meetingControlViewModel.liveDuration)
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).pauseCountTime()
                findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                if(recordStatus){
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                }else{
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                }
            } else if (status==6L||status==1L){
                findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(true,isBarShowing)
                showLiveRecordTip()
            }

            // The live layout is shown only when live is on, this user is host and the team is the
            // main team. Otherwise the live state is cleared and the layout hidden, whatever the
            // status.
            if (ConfigService.isLive && ConfigService.isHost && teamViewModel.isMainTeam()) {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(true)
                // When local live is not enabled, the toolbar always shows live as off, even for a
                // running status.
                if (isLiveLocalEnable()) {
                    if (status == 0L || status == 4L) {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                    } else if (status == 5L) {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(
                            true,
                            meetingControlViewModel.liveDuration
                        )
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).pauseCountTime()
                    } else if (status==6L||status==1L){
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(
                            true,
                            meetingControlViewModel.liveDuration
                        )
                    }
                }else{
                    findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                }
            } else {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(false)
            }
        }
    }


    private fun updateLiveDuration(duration : Long){

        // Uses the same host, live and main-team rule as the live status update.
        var show = ConfigService.isLive && ConfigService.isHost && teamViewModel.isMainTeam()
        if(show){
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(true)
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveDuration(duration, this.isLiveLocalEnable())
        }else{
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(false)
        }
    }


    private fun updateCommentToolColor(color : String){
        // The one color is applied to both stroke and background.
        var tool  =  meetingControlViewModel.getCommentTool()
        tool.strokeColor = color
        tool.backgroundColor = color
        meetingControlViewModel.setCommentTool(tool)
        switchCommentTool(tool)
        findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }

    private fun updateCommentToolType(type : String){
        var tool  =  meetingControlViewModel.getCommentTool()
        // Leaving the laser pen removes the laser both from the canvas and through the view model
        // before the type changes.
        if(tool.elementLogicalType.equals("laser-pen")){
            poolContainer.delLaser()
            meetingControlViewModel.deleteLaserPoint()
        }
        tool.elementLogicalType = type
        // An empty type is not applied to the view model or the canvas, but the toolbar is still
        // refreshed with the bean holding the empty type.
        if (type.isNotEmpty()) {
            meetingControlViewModel.setCommentTool(tool)
            switchCommentTool(tool)
        }
        findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }


    private fun updateCommentToolBarStatus(status : Int){
        commentToolBarStatus = status
        // Drawing is enabled only while the comment toolbar is expanded (status 1), passed as the
        // string "1" or "0".
        poolContainer.drawAvailable( if(status == 1) "1" else "0")
    }
    private fun toggleBar(){
        // Showing the bar also schedules it to hide again, while hiding happens at once.
        if (!isBarShowing) {
            showBar()
            delayHideBar()
        } else {
            hideBar()
        }
    }



}
