/*
 * Shows a bottom sheet that confirms leaving a meeting while live streaming may be involved. The
 * prompt text depends on three things: the live flag, the host role reported by ConfigService, and
 * whether this device started the stream. The end-meeting checkbox row is shown only when
 * config.canEndMeeting is set. The leave button reports the checkbox state through the
 * OnClickListener borrowed from ExitMeetingDialog and then dismisses. Any configuration change
 * while the sheet is shown dismisses it.
 */
package com.cydelix.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class ExitLivingDialog(
    context: Context,
    private val config: ExitMeetingDialog.Config,
    private val click: ExitMeetingDialog.OnClickListener,
    private val isLiveEnable:Boolean,
    private val isLocalLiveEnable: Boolean,    //是否发起直播
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_leave_living

    /**
     * The content width is written only once, in onCreate, so the sheet is dismissed here rather
     * than kept at a width computed for the old orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 横竖屏差异处理
        val config = context.resources.configuration
        // In landscape the content takes DisplayHelper's screen-height value as its width; in
        // portrait it takes the screen width.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val contentLayout: LinearLayout = findViewById(R.id.gnet_leave_meeting_dialog_content)
            contentLayout.layoutParams.width = DisplayHelper.getScreenHeight(context)
        } else {
            val contentLayout: LinearLayout = findViewById(R.id.gnet_leave_meeting_dialog_content)
            contentLayout.layoutParams.width = DisplayHelper.getScreenWidth(context)
        }
        // Four prompts are possible: not live gives msg; live for a non-host gives msg1; a host
        // with a stream started on this device gives msg3; a host without one gives msg2.
        if (isLiveEnable){
            if(!ConfigService.isHost()){
                //非主持人退出
                findViewById<TextView>(R.id.gnet_voice_choice_title).text = context.getString(R.string.gnet_leave_meeting_confirm_msg1)
            }else{
                //主持人退出
                if (isLocalLiveEnable){
                    //主持人退出，本地发起了直播
                    findViewById<TextView>(R.id.gnet_voice_choice_title).text = context.getString(R.string.gnet_leave_meeting_confirm_msg3)
                }else{
                    //主持人退出，本地未发起直播
                    findViewById<TextView>(R.id.gnet_voice_choice_title).text = context.getString(R.string.gnet_leave_meeting_confirm_msg2)
                }
            }
        }else{
            findViewById<TextView>(R.id.gnet_voice_choice_title).text = context.getString(R.string.gnet_leave_meeting_confirm_msg)
        }
        // Hiding the row only hides it; the checkbox's isChecked is still read when the leave
        // button is pressed.
        if (!this.config.canEndMeeting) {
            findViewById<LinearLayout>(R.id.termination_group).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.termination_group).visibility = View.VISIBLE
        }
        // Only the leave button gets a click handler here. The listener is called before
        // dismiss(), the reverse of the order in ExitMeetingDialog.
        findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn).setOnClickListener { v: View? ->
            click.onExitBtnClicked(
                findViewById<CheckBox>(R.id.gnet_leave_meeting_dialog_checkbox).isChecked
            )
            dismiss()
        }
    }

}
