/*
 * Shared screen for typing a company email or domain before an SSO login; subclasses choose the
 * icon, hint and request in initExtras, initView and showLoading. onCreate runs the window setup,
 * then initExtras, then initView, so initView can show values read from the intent. Each text
 * change is mapped to a String and passed to EmptyTextAction, which calls updateButtons. The view
 * model's SSO URL is observed by SsoUrlObserver. handleResult and onActivityResult turn error
 * codes into dialogs.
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
import androidx.lifecycle.ViewModelProviders
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DialogUtil2
import com.sellelor.uc.base.util.ViewUtil2
import com.sellelor.uc.biz.login.sso.SsoLoginViewModel
import com.jakewharton.rxbinding.widget.RxTextView

/**
 * 输入企业邮箱和域名页面
 */
abstract class BaseCompanyInputActivity : BaseActivity() {
    /**
     * javaClass is the runtime class, so logs carry the subclass name, such as
     * CompanyDomainInputActivity.
     */
    private val tag by lazy { javaClass.simpleName }
    /**
     * Fetched lazily and scoped to this activity, so the subclasses and the observer share one
     * SsoLoginViewModel.
     */
    private val viewModelHolder by lazy { ViewModelProviders.of(this).get(SsoLoginViewModel::class.java) }
    fun getViewModel(): SsoLoginViewModel = viewModelHolder

    internal lateinit var etInput: EditText
    private lateinit var btnClear: View
    private lateinit var tvBack: TextView
    internal lateinit var tvNext: View
    private lateinit var tvBottomTip: TextView
    private lateinit var ivIc: ImageView
    /**
     * Filled by the subclasses' showLoading from the typed text; siteUrl also picks the message
     * for code 20151 in handleResult.
     */
    internal var email: String? = null
    internal var siteUrl: String? = null

    companion object {
        private const val REQUEST_CODE_SSO_LOGIN = 1
        private const val RESULT_CODE_SSO_LOGIN_FAILED = 1001
    }

    abstract fun initExtras()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info(getTAG(), "onCreate")
        // requestWindowFeature must come before setContentView, or Android throws.
        requestNoTitle()
        setContentView(R.layout.company_misc_data_input)

        initExtras()
        initView()
        subscribeUI()
    }

    override fun onDestroy() {
        LogUtil.info(getTAG(), "onDestroy")
        // Closes the loading dialog that showLoading may have opened, so it does not outlive the
        // activity.
        DialogHelper.dismissLoadingDialog(fragmentManager)
        super.onDestroy()
    }

    private fun requestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun subscribeUI() {
        getViewModel().urlLiveData.observe(this, SsoUrlObserver(this@BaseCompanyInputActivity))
    }

    open fun initView() {
        etInput = findViewById(R.id.et_input)
        btnClear = findViewById(R.id.btn_clear)
        tvBack = findViewById(R.id.tv_back)
        tvNext = findViewById(R.id.tv_next)
        tvBottomTip = findViewById(R.id.tv_bottom_tip)
        ivIc = findViewById(R.id.iv_ic)

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // buttons get their initial state here and not only after the first edit.
        RxTextView.textChanges(etInput).map(CharSequenceToStringFunc.instance).subscribe(EmptyTextAction<String>(this))
        btnClear.setOnClickListener(ClearInputClickListener(this))
        tvBack.setOnClickListener(FinishClickListener(this))
        tvNext.setOnClickListener(DisableClickListener(this))
    }

    /**
     * 更新下一步按钮和清空按钮的显示状态
     */
    internal fun updateButtons(inputEmpty: Boolean) {
        // Empty input disables Next with the normal background and hides the clear button; any
        // character reverses all three.
        if (inputEmpty) {
            tvNext.isEnabled = false
            tvNext.setBackgroundResource(R.drawable.login_button_normal)
            btnClear.visibility = View.GONE
        } else {
            tvNext.isEnabled = true
            tvNext.setBackgroundResource(R.drawable.login_button_pressed)
            btnClear.visibility = View.VISIBLE
        }
    }

    fun getEtInput(): EditText {
        return etInput
    }

    fun getInputText(): String {
        return etInput.text.toString()
    }

    fun getIvIc(): ImageView {
        return ivIc
    }

    fun getTvBack(): TextView {
        return tvBack
    }

    fun getTvNext(): View {
        return tvNext
    }

    fun getTvBottomTip(): TextView {
        return tvBottomTip
    }

    fun getTAG() = tag

    fun getSiteUrl() = siteUrl
    fun setSiteUrl(siteUrl: String?) {
        this.siteUrl = siteUrl
    }

    fun getEmail() = email
    fun setEmail(email: String?) {
        this.email = email
    }

    fun setTvNext(tvNext: View) {
        this.tvNext = tvNext
    }

    fun setBtnClear(btnClear: View) {
        this.btnClear = btnClear
    }

    /**
     * 根据查询返回的错误码提示错误信息
     */
    internal fun handleResult(result: Int) {
        when (result) {
            20151 -> {
                val errorMsg: String?
                errorMsg = when {
                    // The email screen never sets siteUrl, so there it stays null and the
                    // email-not-found message is shown; the domain screen sets it and gets the
                    // domain error message.
                    siteUrl == null -> getString(R.string.uc_adfs_login_email_not_found)
                    else -> getString(R.string.uc_login_company_domain_error_msg)
                }
                errorMsg?.let { DialogUtil2.showMessageDialog(null, it, this) }
            }
            10141, 20106 -> {
                val message1 = getString(R.string.uc_login_company_domain_error_msg)
                DialogUtil2.showMessageDialog(null, message1, this)
            }
            170 -> {
                val message2 = getString(R.string.uc_login_company_no_network_error_msg)
                DialogUtil2.showMessageDialog(null, message2, this)
            }
            // 邮箱无效
            105 -> {
                val message4 = getString(R.string.uc_login_email_not_invalid)
                DialogUtil2.showMessageDialog(null, message4, this)
            }
            else -> {
                // Unlisted codes are formatted into the message, e.g. 999 goes into the
                // unknown-error string, which is shown through LoginActivity's contact-service
                // dialog.
                val message3 = getString(R.string.uc_login_company_unknown_error_msg, result)
                LoginActivity.showContactServiceDialog(this, message3)
            }
        }
    }

    open fun showLoading() {
        DialogHelper.showLoadingDialog(fragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SSO_LOGIN && resultCode == RESULT_CODE_SSO_LOGIN_FAILED) {
            // A null intent or a missing extra gives 0, and 0 is still put into the message.
            val errorCode = data?.getIntExtra("EXTRA_SSO_LOGIN_ERROR_CODE", 0) ?: 0
            val message = getString(R.string.uc_login_sso_login_failed_error_msg, errorCode)
            LoginActivity.showContactServiceDialog(this, message)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Only an ACTION_DOWN outside the focused EditText hides the keyboard; the event
                // is always passed on to super, so taps still reach views.
                if (ViewUtil2.isOutsideEditText(currentFocus, ev)) {
                    hideInputMethodPanel()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
