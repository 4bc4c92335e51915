/*
 * Click handler for the domain screen's bottom hint. It opens CompanyEmailInputActivity through
 * Anko's startActivity, then reports the click to SensorsDataAutoTrackHelper.
 */
package com.sellelor.uc.activity.login

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.startActivity

/**
 * 输入企业域名的界面底部提示
 */
internal class OpenEmailInputListener(val activity: CompanyDomainInputActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.startActivity<CompanyEmailInputActivity>()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
