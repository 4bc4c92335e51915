/*
 * Base screen for entering an email or company account before login, completed by subclasses
 * through initExtras and their own request logic. onCreate runs a fixed order: remove the title
 * bar, set the layout, read extras, bind views, then observe the view model's OAuth URL result.
 * Pressing Next disables the button and shows a loading dialog. The observer later clears that
 * state and routes the result to SSO login, company-account login or an error alert. SSO failures
 * come back through onActivityResult with request code 1.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.ContextUtil
import com.sellelor.uc.base.util.PromptUtil
import com.sellelor.uc.biz.login.sso.SsoUrlResponse
import com.sellelor.uc.biz.login.sso.SsoViewModel
import com.jakewharton.rxbinding.widget.RxTextView

/**
 * 邮箱或企业账号输入页
 *
 */
abstract class CompanyMiscDataInputActivity : BaseActivity() {

    /**
     * Uses the runtime class name, so log lines show the concrete subclass.
     */
    val TAG: String by lazy { javaClass.simpleName }
    /**
     * Scoped to this activity and created on first access, which happens in subscribeUI at the
     * latest.
     */
    val viewModel: SsoViewModel by lazy { ViewModelProviders.of(this).get(SsoViewModel::class.java) }

    var email: String? = null
    /**
     * Replaced by the site URL in a 20152 response; handleResult uses its nullness to choose the
     * 20151 message.
     */
    var siteUrl: String? = null
    lateinit var etInput: EditText
    lateinit var btnClear: View
    lateinit var tvBack: TextView
    lateinit var tvNext: View
    lateinit var tvBottomTip: TextView
    lateinit var ivIc: ImageView

    // region 外部接口

    /**
     * 获取输入框的文本
     *
     * @return 输入框的文本
     */
    fun getInputText(): String {
        return etInput.text.toString()
    }

    /**
     * 处理结果
     *
     * @param result 错误码
     */
    private fun handleResult(result: Int) {

        val msg: String?

        when (result) {
            // Only the codes listed here produce an alert. For example, 10141 and 20106 both show
            // the account error, while an unlisted code such as 999 leaves msg null and shows a
            // coded login error instead.
            105 -> {
                msg = getString(R.string.login_error_105)
            }
            10141, 20106 -> {
                msg = getString(R.string.login_error_account)
            }
            170 -> {
                msg = getString(R.string.login_error_170)
            }
            20151 -> {
                msg = if (siteUrl == null) {
                    getString(R.string.login_error_site_url)
                } else {
                    getString(R.string.login_error_account)
                }
            }
            else -> {
                msg = null
                LoginActivity.showLoginError(this, getString(R.string.login_error_with_code, result))
            }
        }

        msg?.run { PromptUtil.showSimpleAlert(null, this, this@CompanyMiscDataInputActivity) }
    }

    // endregion

    // region 内部接口
    private fun subscribeUI() {

        viewModel.getOauthUrlResult().observe(this, Observer { rm ->

            DialogHelper.dismissLoadingDialog(fragmentManager)
            // Re-enables Next, which the click handler disabled while the request ran.
            tvNext.isEnabled = true

            // 如果获取sso登录链接成功，则打开sso登录
            rm?.run {
                LogUtil.i(TAG, "subscribeUI -> get oauthUrl rm = $this")
                // A success whose body is not an SsoUrlResponse falls through to the error-code
                // handling below.
                if (this.isSuccess() && this.body is SsoUrlResponse) {
                    // Request code 1 must match the check in onActivityResult.
                    SsoLoginActivity.startForResult(this@CompanyMiscDataInputActivity, 1, this.body as SsoUrlResponse)
                    return@Observer
                }

                // 其他情况
                when (this.errorCode) {
                    // 20152需用获取到的siteUrl进行企业账号登录
                    20152 -> {

                        // If the response carries no site URL, the previous siteUrl is kept; when
                        // that is also null, an empty string is passed on.
                        val url = (this.body as? SsoUrlResponse)?.cluster_info?.site_url
                        url?.run {
                            siteUrl = this
                            LogUtil.i(TAG, "subscribeUI -> change siteUrl to = $siteUrl")
                        }
                        CompanyAccountLoginActivity.start(this@CompanyMiscDataInputActivity, siteUrl ?: "", email ?: "")
                    }
                    else -> {
                        handleResult(this.errorCode)
                    }
                }
            }
        })
    }

    /**
     * 根据输入是否为空设置下一步按钮和清除按钮的状态
     *
     * @param loading 输入是否为空
     */
    private fun setLoading(loading: Boolean) {
        // Here "loading" means the input is empty. Next is disabled and the clear button hidden
        // until text exists.
        if (loading) {
            tvNext.isEnabled = false
            tvNext.setBackgroundResource(R.drawable.btn_next_disable_bg)
            btnClear.visibility = View.GONE
        } else {
            tvNext.isEnabled = true
            tvNext.setBackgroundResource(R.drawable.btn_next_enable_bg)
            btnClear.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏标题栏
     */
    private fun hideTitleBar() {
        // requestWindowFeature must run before setContentView, which is why onCreate calls it
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    // endregion

    // region 重写系统接口

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Only a touch-down outside the focused input hides the keyboard; other actions pass
        // straight through.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (ContextUtil.shouldHideInput(currentFocus, ev)) {
                hideInputMethodPanel()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化view
     */
    open fun initView() {

        etInput = findViewById(R.id.et_input)
        btnClear = findViewById(R.id.btn_clear)
        tvBack = findViewById(R.id.tv_back)
        tvNext = findViewById(R.id.tv_next)
        tvBottomTip = findViewById(R.id.tv_bottom_tip)
        ivIc = findViewById(R.id.iv_ic)

        // RxBinding emits the current text when subscribed, so an empty field starts with Next
        // disabled.
        RxTextView.textChanges(etInput).map { it.toString() }.subscribe {
            setLoading(it.isEmpty())
        }

        btnClear.setOnClickListener {
            // Clearing the text fires the text-change stream, which then disables Next.
            etInput.setText("")
        }

        tvBack.setOnClickListener {
            finish()
        }

        tvNext.setOnClickListener(View.OnClickListener {
            // 必须禁止，否则请求成功前，可以连续点击，导致重复进入下一界面
            it.isEnabled = false
            // Open, so subclasses can add their request; the base version only shows the dialog.
            showLoading()
        })
    }
    /**
     * 初始化传入参数
     */
    abstract fun initExtras()

    open fun showLoading() {
        DialogHelper.showLoadingDialog(fragmentManager)
    }

    // endregion

    // region 父类接口

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 1 && resultCode == 1001) {
            // Falls back to 0 when data is null or lacks the extra.
            val errCode = data?.getIntExtra("EXTRA_SSO_LOGIN_ERROR_CODE", 0) ?: 0
            LoginActivity.showLoginError(this, getString(R.string.sso_login_error_with_code, errCode))
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate")
        hideTitleBar()
        setContentView(R.layout.activity_company_misc_data_input)
        // Extras are read before views are bound, and subscribeUI runs last so the observer always
        // finds tvNext initialised.
        initExtras()
        initView()
        subscribeUI()
    }

    override fun onDestroy() {
        LogUtil.i(TAG, "onDestroy")
        // Dismisses any loading dialog still shown, for example when the screen closes
        // mid-request.
        DialogHelper.dismissLoadingDialog(fragmentManager)
        super.onDestroy()
    }

    // endregion

    // region 静态接口

    companion object

    // endregion
}
