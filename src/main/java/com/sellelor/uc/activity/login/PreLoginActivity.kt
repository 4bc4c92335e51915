/*
 * Shows the pre-login entry screen with guest login, login and feedback actions, and turns an SSO
 * login failure result into a contact-service dialog. When the app_domain_switch resource is on,
 * taps on the app icon are grouped by pauses and the grouped clicks feed ClickCountListener. The
 * companion functions let listener classes reach this activity's private members, including the
 * environment dialog. Picking an environment resets cached server URLs and history accounts before
 * the new config host is stored.
 */
package com.sellelor.uc.activity.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.common.Constants2 as Constants
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DataRepositoryProvider
import com.sellelor.uc.base.widget.CircleImageView
import com.sellelor.uc.biz.conf.LinkConfImpl
import com.sellelor.uc.databinding.AppEntryBinding
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PreLoginActivity : BaseActivity() {

    private lateinit var binding: AppEntryBinding
    /**
     * Set by showEnvDialog so that changeEnvironment can dismiss the same dialog; it stays null
     * until that dialog has been shown once.
     */
    private var envDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info("PreLoginActivity", "onCreate")
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.ws_pre_login_activity)
        initView()
    }

    override fun onDestroy() {
        LogUtil.info("PreLoginActivity", "onDestroy")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request and result pair opens the dialog; a missing intent or extra puts error
        // code 0 into the message.
        if (requestCode == 1 && resultCode == 1001) {
            val errorCode = data?.getIntExtra("EXTRA_SSO_LOGIN_ERROR_CODE", 0) ?: 0
            LoginActivity.showContactServiceDialog(
                this,
                getString(R.string.uc_login_sso_login_failed_error_msg, errorCode),
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every gain of focus, so the not-logged-in scheme and short-link handlers
        // may be called again each time the screen returns to the front.
        if (hasFocus) {
            LinkConfImpl.getInstance().handleNotLoginUCmobileScheme(this)
            LinkConfImpl.getInstance().handleNotLoginShortLink(this)
        }
    }

    private fun initView() {
        binding.fastInConfText.setOnClickListener(GuestLoginClickListener(this))
        binding.loginText.setOnClickListener(LoginClickListener(this))
        FeedbackHelper.setupFeedbackButton(this, binding.settingIcon)
        setOnFiveClickListener(binding.appIcon)
    }

    private fun setOnFiveClickListener(view: CircleImageView) {
        // When the resource flag is false no click stream is set up, so the icon gets no multi-tap
        // handling.
        if (!resources.getBoolean(R.bool.app_domain_switch)) {
            LogUtil.info(LoginActivity.TAG, "setOnFiveClickListener->allowDomainSwitch value:false")
            return
        }
        // 以点击停顿为界分组，统计连续点击次数
        val observable: Observable<Void> = RxView.clicks(view).share()
        // share() lets the doOnNext branch and the debounce that bounds each buffer use one
        // subscription to the clicks. A buffer closes once 500 ms pass with no click. For example,
        // five taps each less than 500 ms apart, then a pause, close one buffer holding five
        // clicks. That list passes through ListSizeMapper before reaching ClickCountListener.
        observable.observeOn(AndroidSchedulers.mainThread()).doOnNext(RootViewInitAction(this))
            .buffer(observable.debounce(500L, TimeUnit.MILLISECONDS)).map(ListSizeMapper)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ClickCountListener(this))
    }

    /**
     * 查看当前环境的切换状况 ，作为dialog右方位置显示高亮字体
     */
    private fun getEnvIndex(): Int {
        // Maps the configured host to a list position: the test host gives 0, the other known host
        // gives 1, and any other host gives -1.
        val host = Constants.configServerHost
        return when (host) {
            "test.config.example" -> {
                0
            }
            "config.example" -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 根据自己当前的环境选择出提示语句
     */
    private fun getEnvUrl(ss: Array<String>): String? {
        val env = this.getEnvIndex()
        return when (env) {
            // Index 0 or 1 picks the same position in the envir array; an unknown host returns
            // null.
            0 -> ss[0]
            1 -> ss[1]
            else -> null
        }
    }

    /**
     * 进行环境切换
     */
    private fun changeEnvironment(env_i: String) {
        // The cluster URL and extra URL are reset, the new environment key is persisted and
        // history accounts are cleared, all before the live host is changed.
        Constants.setClusterServerUrl(null)
        Constants.extraUrl = null
        ConfigManager.getInstance().setString("uc_current_env_key", env_i)
        DataRepositoryProvider.instance.getHistoryAccountRepository().clear()
        Constants.configServerHost = env_i
        // Requires envDialog to have been assigned by showEnvDialog, otherwise the !! throws.
        envDialog!!.dismiss()
    }

    //添加环境选择入口
    private fun showEnvDialog() {
        val ss = resources.getStringArray(R.array.envir)
        val builder = AlertDialog.Builder(this)
        // getEnvIndex pre-checks the current environment, and -1 leaves no item checked; the
        // cancel button has no listener, so it only closes the dialog.
        envDialog = builder.setTitle(
            java.lang.String.format(
                getString(R.string.login_change_envir),
                getEnvUrl(ss)
            )
        ).setSingleChoiceItems(ss, getEnvIndex(), DialogOptionClickListener(this)).setNegativeButton(this.getString(R.string.common_cancel_btn_title), null)
            .show()//创建对话框并显示在界面之上
        // An outside tap does not close the dialog, so the user has to choose an item or press
        // cancel.
        envDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Read from resources on first access and reused for the life of this activity instance.
     */
    private val isCustomClient: Boolean by lazy {
        resources.getBoolean(R.bool.custom_client)
    }

    /**
     * Invokes SiteUrlProvider once on first access and keeps that value for this activity
     * instance.
     */
    private val siteUrl: String by lazy {
        SiteUrlProvider()
    }

    /**
     * These static bridges let helper classes in the same module call this activity's private
     * members through an instance they hold.
     */
    companion object {

        @JvmStatic
        internal fun hideKeyboard(ins: PreLoginActivity, view: View) {
            ins.hideSoftInputPanel(view)
        }

        @JvmStatic
        internal fun getActivitySiteUrl(ins: PreLoginActivity): String {
            return ins.siteUrl
        }

        @JvmStatic
        internal fun openEnvDialog(ins: PreLoginActivity) {
            ins.showEnvDialog()
        }

        @JvmStatic
        internal fun checkCustomClient(ins: PreLoginActivity): Boolean {
            return ins.isCustomClient
        }

        @JvmStatic
        internal fun switchEnvironment(ins: PreLoginActivity, envi: String) {
            ins.changeEnvironment(envi)
        }
    }

}
