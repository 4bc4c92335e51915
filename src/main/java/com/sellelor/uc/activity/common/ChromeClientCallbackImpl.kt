/*
 * Shows each page title from the web view in the host activity's title bar.
 */
package com.sellelor.uc.activity.common

import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.uc.R
import com.sellelor.uc.view.ProgressWebView

class ChromeClientCallbackImpl(private val activity: CommonWebActivity) : ProgressWebView.ChromeClientCallback {
    override fun onReceiveTitle(title: String?) {
        activity.findViewById<TitleBar>(R.id.titleBar).setTitle(title)
    }
}
