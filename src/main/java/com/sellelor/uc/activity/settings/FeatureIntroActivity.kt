/*
 * Full-screen web page that shows a feature introduction. start passes the page address in an
 * Intent extra, and the activity reads it lazily. onCreate runs initView first, so the
 * BridgeWebView is set up by setupWebView before initData loads anything into it. initData adds a
 * language query chosen from the device locale. The back button and the title bar's left button
 * both go back in the web history before closing the activity.
 */
package com.sellelor.uc.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.uc.R
import com.sellelor.uc.activity.common.BaseWebActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DeviceInfoUtil

class FeatureIntroActivity : BaseWebActivity() {

    /**
     * The extra is read lazily, so it is first read in initData, after the Intent is attached; it
     * is null if start was bypassed.
     */
    private val extraUrl by lazy { intent.getStringExtra(EXTRA_URL) }

    companion object {
        private const val TAG = "FeatureIntroActivity"
        private const val EXTRA_URL = "extra_url"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, FeatureIntroActivity::class.java).apply { putExtra(EXTRA_URL, url) })
        }

    }

    private lateinit var finalUrl: String
    override fun getLayoutId(): Int {
        return R.layout.tb_feature_intro_activity
    }

    /**
     * Goes back one page while the web view has history, and calls finish only once it has none
     * left.
     */
    override fun onBackPressed() {
        val webView: BridgeWebView = findViewById(R.id.web_view)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // For an extra of "intro", an English locale gives "intro?language=en_US" and any other
        // locale gives "intro?language=zh_cn"; with no extra, only the query part remains.
        finalUrl = "${extraUrl ?: ""}${
            if (DeviceInfoUtil.isEnglishLocale(this)) {
                "?language=en_US"
            } else {
                "?language=zh_cn"
            }
        }"
        LogUtil.info(TAG, "initData -> finalUrl = $finalUrl")
        val webView: BridgeWebView = findViewById(R.id.web_view)
        webView.loadUrl(finalUrl)
    }

    private fun initView() {
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.setTitle(R.string.setting_base_feature)
            .setLeftClickListener(BackClickListener(this))

        val webView: BridgeWebView = findViewById(R.id.web_view)
        this.setupWebView(webView)
    }
}
