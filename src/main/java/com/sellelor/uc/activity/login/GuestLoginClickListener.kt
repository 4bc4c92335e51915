/*
 * Opens the guest account login screen on top of PreLoginActivity without finishing it, then
 * reports the click to analytics.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class GuestLoginClickListener(private val activity: PreLoginActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        with(activity) {
            val intent = Intent(this, GuestAccountLoginActivity::class.java)
            startActivity(intent)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
