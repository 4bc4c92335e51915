/*
 * Runs the SSO login inside a locked-down WebView. onCreate reads an optional SsoUrlResponse
 * extra, then initView wipes cookies and cache, configures the WebView and loads the SSO URL if
 * one was passed. For a custom client with a site URL, initView also asks the view model for a
 * URL, and subscribeUI attaches the URL and login observers. The page reports success by calling
 * onAuthSuccess on the JavaScript interface, and the parsed result is handled on the UI thread by
 * SsoLoginResultRunnable. showNextActivity and handleResult then pick the next screen or an error
 * dialog.
 */
package com.sellelor.uc.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProviders
import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.activity.MainActivity
import com.sellelor.uc.base.common.ActivityStack
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DialogUtil2
import com.sellelor.uc.biz.login.sso.toSsoLoginJSResponse
import com.sellelor.uc.biz.login.sso.SsoLoginViewModel
import com.sellelor.uc.biz.login.sso.SsoUrlResponse
import com.sellelor.uc.biz.settings.AppBootstrap
import com.sellelor.uc.config.AppConfig

/**
 * Sso登录页面
 */
@Keep
class SsoLoginActivity : BaseActivity() {
    /**
     * Null when the activity was started through a launch overload that passes no response.
     */
    internal var ssoUrlResponse: SsoUrlResponse? = null

    /**
     * Lazy, so the intent is read on first access; defaults to false when the extra is missing.
     */
    internal val fromLogout: Boolean by lazy { intent.getBooleanExtra(EXTRA_SSO_FROM_LOGOUT, false) }

    internal val viewModel by lazy { ViewModelProviders.of(this).get(SsoLoginViewModel::class.java) }

    private val isCustomClient: Boolean by lazy {
        resources.getBoolean(R.bool.custom_client)
    }

    /**
     * Read once on first use; an empty value turns off the view-model request in initView and
     * changes the 20151 message in handleResult.
     */
    private val siteUrl: String by lazy { AppConfig.get().siteUrl }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sso_login_activity)
        LogUtil.info(TAG, "onCreate")
        intent.getSerializableExtra(EXTRA_SSO_URL_RESPONSE)?.let {
            ssoUrlResponse = it as SsoUrlResponse
        }
        initView()
        subscribeUI()
    }

    override fun onDestroy() {
        // The loading dialog is dismissed and the WebView destroyed before super.onDestroy, while
        // the fragment manager and views can still be reached.
        dismissLoadingDialog()
        findViewById<BridgeWebView>(R.id.web_view).destroy()
        super.onDestroy()
        LogUtil.info(TAG, "onDestroy")
    }

    /**
     * Clears all stored cookies so the SSO page never reuses a session from an earlier login.
     */
    private fun clearCookie() {
        // The sync manager is created before CookieManager is used, and cookies are turned on
        // first if they were disabled.
        CookieSyncManager.createInstance(this)
        val cookieManager: CookieManager = CookieManager.getInstance()
        if (!cookieManager.acceptCookie()) {
            cookieManager.setAcceptCookie(true)
        }
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.uc_adfs_login_title)
        val webView = findViewById<BridgeWebView>(R.id.web_view)
        // Cookies, cache, history and form data are all cleared before any URL loads, so the first
        // request starts with no saved state.
        clearCookie()
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        with(webView.settings) {
            this.javaScriptEnabled = true
            this.setSupportZoom(false)
            this.savePassword = false
            this.saveFormData = false
            // DOM storage and app cache are off and LOAD_NO_CACHE is set, so the page can keep
            // nothing between visits; mixed content is blocked where the setting exists (API 21
            // and up).
            this.domStorageEnabled = false
            this.setAppCacheEnabled(false)
            this.cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        webView.webViewClient = SsoWebViewClient()
        webView.webChromeClient = SsoWebChromeClient()
        // Page scripts reach SsoJsBridge under the JSAPI_ALIAS name; only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(SsoJsBridge(), JSAPI_ALIAS)
        val ssourl = ssoUrlResponse?.ssourl
        ssourl?.let {
            LogUtil.info(TAG, "loadUrl -> $it")
            webView.loadUrl(it)
        }
        // This request runs before subscribeUI attaches observers, which is fine because LiveData
        // gives each new active observer its latest value.
        if (isCustomClient && !TextUtils.isEmpty(siteUrl)) {
            viewModel.requestSsoUrl(siteUrl)
        }
    }

    internal fun showLoadingDialog() {
        DialogHelper.showLoadingDialog(fragmentManager)
    }

    internal fun dismissLoadingDialog() {
        DialogHelper.dismissLoadingDialog(fragmentManager)
    }

    fun showNextActivity() {
        val cacheManager = CacheManager.getInstance()
        val contacter = cacheManager.getCurrentContacter()
        // A null contacter skips phone confirmation and goes straight to the main UI. Otherwise an
        // unconfirmed phone opens the confirm screen, returns RESULT_OK to the caller and finishes
        // this activity.
        if (contacter != null && !AppBootstrap.isPhoneConfirmed(contacter.accountName)) {
            val intent = Intent(this, ConfirmPhoneNumberActivity::class.java)
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        launchMainUI()
    }

    private fun subscribeUI() {
        viewModel.urlLiveData.observe(this, SsoLoginObserver(this))
        viewModel.loginLiveData.observe(this, LoginFailureObserver(this))
    }

    /**
     * Maps a server result code to a dialog: 10141 and 20106 share the domain error message. Code
     * 20151 shows "email not found" only when siteUrl is empty, otherwise the domain message. Any
     * unlisted code, such as 500, shows the contact-service dialog with the code in its text.
     */
    internal fun handleResult(resultCode: Int) {
        when (resultCode) {
            105 -> {
                DialogUtil2.showMessageDialog(null, getString(R.string.uc_login_email_not_invalid), this)
            }
            10141 -> {
                DialogUtil2.showMessageDialog(null, getString(R.string.uc_login_company_domain_error_msg), this)
            }
            20106 -> {
                DialogUtil2.showMessageDialog(null, getString(R.string.uc_login_company_domain_error_msg), this)
            }
            20151 -> {
                if (TextUtils.isEmpty(siteUrl)) {
                    DialogUtil2.showMessageDialog(null, getString(R.string.uc_adfs_login_email_not_found), this)
                } else {
                    DialogUtil2.showMessageDialog(null, getString(R.string.uc_login_company_domain_error_msg), this)
                }
            }
            170 -> {
                DialogUtil2.showMessageDialog(null, getString(R.string.uc_login_company_no_network_error_msg), this)
            }
            else -> {
                LoginActivity.showContactServiceDialog(this, getString(R.string.uc_login_company_unknown_error_msg, resultCode))
            }
        }
    }

    private fun launchMainUI() {
        val intent = Intent(this, MainActivity::class.java)
        // MainActivity is started with CLEAR_TOP, and then every login-flow activity in
        // ActivityStack is finished, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        ActivityStack.getInstance().finishActivities(
                listOf(
                        SsoLoginActivity::class.java,
                        CompanyDomainInputActivity::class.java,
                        CompanyEmailInputActivity::class.java,
                        LoginActivity::class.java,
                        PreLoginActivity::class.java
                )
        )
    }

    companion object {

        private const val TAG = "SsoLoginActivity"

        /**
         * Public result code; 0x3E9 equals 1001.
         */
        const val RESULT_CODE_LOGIN_FAILED = 0x3E9

        private const val EXTRA_SSO_URL_RESPONSE = "EXTRA_SSO_URL_RESPONSE"

        private const val EXTRA_SSO_FROM_LOGOUT = "EXTRA_SSO_FROM_LOGOUT"

        private const val JSAPI_ALIAS = "space"

        const val EXTRA_SSO_LOGIN_ERROR_CODE = "EXTRA_SSO_LOGIN_ERROR_CODE"

        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, ssoUrlResponse: SsoUrlResponse) {
            val intent = Intent(activity, SsoLoginActivity::class.java)
            intent.putExtra(EXTRA_SSO_URL_RESPONSE, ssoUrlResponse)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, fromLogout: Boolean) {
            val intent = Intent(activity, SsoLoginActivity::class.java)
            intent.putExtra(EXTRA_SSO_FROM_LOGOUT, fromLogout)
            if (fromLogout) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SsoLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    @Suppress("unused")
    inner class SsoJsBridge {
        /**
         * Gives holders of the bridge, such as the result runnable, access to the hosting
         * activity.
         */
        internal val activity: SsoLoginActivity get() = this@SsoLoginActivity

        @JavascriptInterface
        fun onAuthSuccess(data: String) {
            LogUtil.info(TAG, "onAuthSuccess -> data = $data")
            val response = data.toSsoLoginJSResponse()
            response?.let {
                runOnUiThread(SsoLoginResultRunnable(this, it))
            }
        }
    }

}
