/*
 * Sends the customer service module, when it exists, an update with the unMute source and source
 * name and a closed status; otherwise it does nothing.
 */
package com.cydelix.meeting.ui

import android.view.View
import com.cydelix.TangSdkApp
import com.cydelix.modules.customerservice.UrlParam

internal object CustomerServiceClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        TangSdkApp.modules.customerService()?.updateMessage(
            UrlParam.CsSource.unMute.source,
            UrlParam.CsSource.unMute.sourceName,
            UrlParam.Status.closed.state
        )
    }
}
