package com.cydelix.meeting.waiting.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.tangmeeting.R

@SuppressLint("ViewConstructor")
class ExitDialog(context: Context, private val click: OnClickListener) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.gnet_dialog_leave_waiting_room

    data class Config(
        var canEndMeeting: Boolean = false
    )

    interface OnClickListener {

        fun onExitBtnClicked()
    }

    private fun setViewMargin(
            view: View?,
            left: Int,
            right: Int,
            top: Int,
            bottom: Int
    ): ViewGroup.LayoutParams? {
        // A null view changes nothing and yields null. Params that are not MarginLayoutParams are
        // wrapped, which keeps their width and height.
        return if (view == null) null else {
            val layoutParams = view.layoutParams
            val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams
            } else {
                ViewGroup.MarginLayoutParams(layoutParams)
            }
            // setMargins takes left, top, right, bottom, while this helper takes left, right, top,
            // bottom. Keep the reordering when editing either side.
            marginLayoutParams.setMargins(left, top, right, bottom)
            view.layoutParams = marginLayoutParams
            marginLayoutParams
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context = context
        // In landscape the width comes from the screen height instead of the screen width.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.gnet_leave_waiting_room_dialog_content).layoutParams.width =
                    DisplayHelper.getScreenHeight(context)
        } else {
            findViewById<LinearLayout>(R.id.gnet_leave_waiting_room_dialog_content).layoutParams.width =
                    DisplayHelper.getScreenWidth(context)
        }
        setViewMargin(
                findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn),
                DisplayHelper.dp2px(context, 25),
                DisplayHelper.dp2px(context, 25),
                DisplayHelper.dp2px(context, 40),
                DisplayHelper.dp2px(context, 35)
        )
        // The dialog is dismissed before the callback runs, so the listener acts with the sheet
        // already closed.
        findViewById<TextView>(R.id.gnet_leave_meeting_dialog_left_btn).setOnClickListener {
            dismiss()
            click.onExitBtnClicked()
        }
    }

    /**
     * The content width is computed only once, in onCreate, from the orientation at that moment,
     * so a rotation dismisses the dialog rather than leaving a stale width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (isShown)
            dismiss()
    }
}
