/*
 * Shows a bottom popup with a switch that turns the barrage on or off and two rows that choose its
 * position. The pos given at construction decides which checkmark shows first. Taps update the
 * checkmarks or the switch on the spot and report each change through the nested OnClickListener.
 * In landscape the content width comes from the screen height, otherwise from the screen width. A
 * configuration change while the popup is shown dismisses it.
 */
package com.cydelix.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.tangmeeting.R

class BarrageConfigDialog : BottomPopupView {

    companion object {
        /**
         * These values are taken as the constructor pos and are the only values sent to
         * onBarragePosChanged; any other pos leaves both checkmarks as the layout sets them.
         */
        const val POS_TOP = 1
        const val POS_LEFT_BOTTOM = 2
    }

    private val pos: Int
    private val clickListener: OnClickListener


    constructor(context: Context, pos: Int, clickListener: OnClickListener) : super(context) {
        this.pos = pos
        this.clickListener = clickListener
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_barrage_config
    }

    override fun onCreate() {
        super.onCreate()
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is written straight into the existing layoutParams during onCreate, so it
            // applies when the content is first laid out.
            findViewById<ConstraintLayout>(R.id.gnet_barrage_config_dialog_content).layoutParams.width= DisplayHelper.getScreenHeight(context)
        }else{
            findViewById<ConstraintLayout>(R.id.gnet_barrage_config_dialog_content).layoutParams.width= DisplayHelper.getScreenWidth(context)
        }
        // Tapping anywhere on the switch row goes through the check view's own listener, so both
        // routes share one toggle path.
        findViewById<LinearLayout>(R.id.gnet_barrage_swicth_layout).setOnClickListener {
            findViewById<CheckedTextView>(R.id.gnet_barrage_check).performClick()
        }
        // The listener flips isChecked itself and never sets the starting state. Turning off
        // dismisses before reporting false; turning on reports true and keeps the popup open so a
        // position can still be chosen.
        findViewById<CheckedTextView>(R.id.gnet_barrage_check).setOnClickListener {
            if (findViewById<CheckedTextView>(R.id.gnet_barrage_check).isChecked) {
                findViewById<CheckedTextView>(R.id.gnet_barrage_check).isChecked = false
                //关闭弹幕
                dismiss()
                clickListener.onBarrageConfigChanged(false)
            } else {
                findViewById<CheckedTextView>(R.id.gnet_barrage_check).isChecked = true
                //打开弹幕
                clickListener.onBarrageConfigChanged(true)
            }
        }
        // Sets only the initial checkmarks; the two row listeners below keep them in step
        // afterwards.
        when (pos) {
            POS_TOP -> {
                findViewById<ImageView>(R.id.gnet_barrage_pos_left_check).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.gnet_barrage_pos_top_check).visibility = View.VISIBLE
            }
            POS_LEFT_BOTTOM -> {
                findViewById<ImageView>(R.id.gnet_barrage_pos_top_check).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.gnet_barrage_pos_left_check).visibility = View.VISIBLE
            }
        }
        // Reports POS_TOP on every tap, even when top is already selected, and leaves the popup
        // open.
        findViewById<LinearLayout>(R.id.gnet_barrage_pos_top_layout).setOnClickListener {
            findViewById<ImageView>(R.id.gnet_barrage_pos_left_check).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.gnet_barrage_pos_top_check).visibility = View.VISIBLE
            clickListener.onBarragePosChanged(POS_TOP)
        }
        // Mirror of the top row: it swaps the checkmarks and reports POS_LEFT_BOTTOM on every tap.
        findViewById<LinearLayout>(R.id.gnet_barrage_pos_left_layout).setOnClickListener {
            findViewById<ImageView>(R.id.gnet_barrage_pos_top_check).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.gnet_barrage_pos_left_check).visibility = View.VISIBLE
            clickListener.onBarragePosChanged(POS_LEFT_BOTTOM)
        }
    }


    /**
     * Implemented by the caller and invoked from the click listeners above, never from the dismiss
     * path.
     */
    interface OnClickListener {
        fun onBarrageConfigChanged(open: Boolean)
        fun onBarragePosChanged(pos: Int)
    }

}
