/*
 * Shows the plain leave-meeting bottom sheet and declares the Config and OnClickListener types
 * that ExitLivingDialog also uses. onCreate sizes the content for the current orientation and
 * shows or hides the end-meeting row from Config.canEndMeeting. It also adjusts the leave button's
 * margins to suit either layout. Tapping the row toggles its checkbox, and the leave button
 * dismisses first and then passes the checkbox state to onExitBtnClicked. A configuration change
 * while the sheet is shown dismisses it.
 */
package com.cydelix.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.tangmeeting.R

class ExitMeetingDialog(
    context: Context,
    private val config: Config,
    private val click: OnClickListener,
) : BottomPopupView(context) {

    /**
     * canEndMeeting defaults to false, so a default Config hides the end-meeting row.
     */
    data class Config(
            var canEndMeeting: Boolean = false,
    )

    interface OnClickListener {
        fun onCancelBtnClicked()
        /**
         * isEndMeeting is the checkbox's isChecked value read when the leave button is clicked.
         */
        fun onExitBtnClicked(isEndMeeting: Boolean)
    }

    /**
     * Reuses the view's MarginLayoutParams if it has them, or otherwise wraps its plain params in
     * new ones. It then sets the margins and assigns the params back so the view picks them up.
     * Arguments arrive as left, right, top, bottom and are reordered into setMargins' left, top,
     * right, bottom. A null view changes nothing and yields null.
     */
    private fun setViewMargin(view: View?, left: Int, right: Int, top: Int, bottom: Int) =
            view?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(it.layoutParams)).apply {
                    setMargins(left, top, right, bottom)
                }.also { params ->
                    view.layoutParams = params
                }
            }

    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_leave_meeting

    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context = context

        // 横竖屏差异处理
        val config = context.resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val contentLayout: LinearLayout = findViewById(R.id.gnet_leave_meeting_dialog_content)
            contentLayout.layoutParams.width = DisplayHelper.getScreenHeight(context)
        } else {
            val contentLayout: LinearLayout = findViewById(R.id.gnet_leave_meeting_dialog_content)
            contentLayout.layoutParams.width = DisplayHelper.getScreenWidth(context)
        }
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Both branches give the leave button 25dp on the left and right. With the end-meeting row
        // visible it gets 23dp on top and no bottom margin; without the row it gets 40dp on top
        // and 35dp at the bottom.
        if(this.config.canEndMeeting) {
            findViewById<LinearLayout>(R.id.termination_group).visibility = View.VISIBLE
            val tv = findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn)
            setViewMargin(tv, DisplayHelper.dp2px(context, 25),
                    DisplayHelper.dp2px(context, 25),
                    DisplayHelper.dp2px(context, 23),
                    0)
        } else {
            findViewById<LinearLayout>(R.id.termination_group).visibility = View.GONE
            val tv = findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn)
            setViewMargin(tv, DisplayHelper.dp2px(context, 25),
                    DisplayHelper.dp2px(context, 25),
                    DisplayHelper.dp2px(context, 40),
                    DisplayHelper.dp2px(context, 35))
        }
        // The whole row serves as the tap target for the checkbox, flipping isChecked on each tap.
        findViewById<LinearLayout>(R.id.termination_group).setOnClickListener {
            findViewById<CheckBox>(R.id.gnet_leave_meeting_dialog_checkbox).let {
                it.isChecked = !it.isChecked
            }
        }

        // Here dismiss() is called before the listener, and the checkbox is read after that call.
        findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn).setOnClickListener {
            dismiss()
            click.onExitBtnClicked(findViewById<CheckBox>(R.id.gnet_leave_meeting_dialog_checkbox).isChecked)
        }
    }
}
