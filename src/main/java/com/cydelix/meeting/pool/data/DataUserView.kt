/*
 * Shows a data-mode user view with the gnet_layout_data_user layout and reflects voice activity on
 * its two circle indicators.
 */
package com.cydelix.meeting.pool.data

import android.content.Context
import android.view.View
import com.cydelix.meeting.pool.PlaceHolderView
import com.cydelix.meeting.pool.tip.CircleView
import com.cydelix.tangmeeting.R

open class DataUserView(context: Context) : PlaceHolderView(context) {

    override fun voiceInspire(b: Boolean) {
        super.voiceInspire(b)
        // A GONE view skips the indicator update, but only after the parent's handling has run.
        // Indicators switch to INVISIBLE rather than GONE, so they keep their space.
        if(visibility == View.GONE) return
        val view = findViewById<CircleView>(R.id.gnet_voice_tip_1)
        if(view != null) {
            view.visibility = if(b) View.VISIBLE else View.INVISIBLE
        }
        val view_2 = findViewById<CircleView>(R.id.gnet_voice_tip_2)
        if(view_2 != null) {
            view_2.visibility = if(b) View.VISIBLE else View.INVISIBLE
        }
    }
    override fun provideContentLayout() = R.layout.gnet_layout_data_user
}
