/*
 * Back button handler for the feature intro title bar: it runs the activity's back handling, then
 * reports the click to SensorsData tracking.
 */
package com.sellelor.uc.activity.settings

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(private val activity: FeatureIntroActivity): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
