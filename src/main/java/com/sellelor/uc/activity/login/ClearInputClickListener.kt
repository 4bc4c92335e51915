/*
 * Click listener that empties the owning activity's etInput field, then reports the click to the
 * analytics helper after the text is cleared.
 */
package com.sellelor.uc.activity.login

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ClearInputClickListener(outer: BaseCompanyInputActivity) : View.OnClickListener {
    private val owner = outer
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        owner.etInput.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
