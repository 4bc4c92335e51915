/*
 * Click listener that disables the tapped view before showing the owner's loading indicator, so
 * repeated taps do nothing until other code re-enables that view.
 */
package com.sellelor.uc.activity.login

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DisableClickListener(outer: BaseCompanyInputActivity) : View.OnClickListener {
    private val owner = outer

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        v.isEnabled = false
        owner.showLoading()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
