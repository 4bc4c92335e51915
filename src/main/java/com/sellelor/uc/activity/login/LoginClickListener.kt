/*
 * Starts the login flow from the pre-login screen, then reports the click to analytics. A custom
 * client with a non-empty site URL goes to SSO login; every other case goes to LoginActivity.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class LoginClickListener(private val activity: PreLoginActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        with(activity) {
            if (PreLoginActivity.checkCustomClient(this) && !TextUtils.isEmpty(PreLoginActivity.getActivitySiteUrl(this))) {
                // Passing fromLogout false makes launch use startActivityForResult with request
                // code 1.
                SsoLoginActivity.launch(this, 1, fromLogout = false)
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TOP reuses an existing LoginActivity in the task and removes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
