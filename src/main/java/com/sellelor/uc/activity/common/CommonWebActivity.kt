/*
 * Shows one URL, passed in the "url" extra, in a progress web view that keeps links inside the
 * view. Page titles go to the title bar, and the back button calls onBackPressed.
 */
package com.sellelor.uc.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.view.ProgressWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommonWebActivity : BaseActivity(), View.OnClickListener {

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private fun initWebView() {
        findViewById<ProgressWebView>(R.id.common_webview).setCallback(ChromeClientCallbackImpl(this))
        findViewById<ProgressWebView>(R.id.common_webview).setWebViewClient(InlineWebViewClient())

        val url: String? = intent.getStringExtra("url")
        // A missing or empty URL closes the screen at once instead of showing a blank page.
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            findViewById<ProgressWebView>(R.id.common_webview).loadUrl(url)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the back button acts, but every click is still reported to analytics.
        if (v.id == R.id.common_back_btn) {
            onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uc_activity_common_web)
        initWebView()
    }

    companion object {
        fun start(context: Context, url: String) {
            // An empty URL starts nothing, which matches the check in initWebView.
            if (url.isNotEmpty()) {
                context.startActivity(Intent(context, CommonWebActivity::class.java).apply {
                    putExtra("url", url)
                })
            }
        }
    }
}
