/*
 * Click listener that finishes the owning BaseCompanyInputActivity, closing that screen, then
 * reports the click to the analytics helper.
 */
package com.sellelor.uc.activity.login

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FinishClickListener(outer: BaseCompanyInputActivity) : View.OnClickListener {
    private val owner = outer

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        owner.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
