/*
 * Web chrome client that keeps the default progress handling and logs each progress value, from 0
 * to 100, under the SsoLoginActivity tag.
 */
package com.sellelor.uc.activity.login

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sellelor.uc.base.log.LogUtil

class SsoWebChromeClient: WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        LogUtil.info("SsoLoginActivity","onProgressChanged -> $newProgress")
    }
}
