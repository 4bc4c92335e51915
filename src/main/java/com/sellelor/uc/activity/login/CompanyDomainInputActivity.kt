/*
 * Company-domain variant of the input screen. It prefills the field with a domain and shows a link
 * to the email screen. initExtras takes the domain from the intent, or from a saved SSO account
 * when one is stored, and showLoading sends the typed text as the domain to requestSsoUrl.
 */
package com.sellelor.uc.activity.login

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sellelor.uc.R
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.login.sso.toSsoAccount

/**
 * 输入企业域名页面入口
 */
class CompanyDomainInputActivity : BaseCompanyInputActivity() {

    override fun initExtras() {
        // 读取外部传入的参数
        val siteUrl = intent.getStringExtra("extra_company_account") ?: ""
        setSiteUrl(siteUrl)
        // 如果本地保存了sso账号, 使用其企业域名
        val ssoAccountStr = ConfigManager.getInstance().getStringValue("login_sso_account_json")
        // A stored SSO account takes priority over the intent extra.
        if (!TextUtils.isEmpty(ssoAccountStr)) {
            val ssoAccount = ssoAccountStr.toSsoAccount()
            LogUtil.info(getTAG(), "initExtras -> query sso account success: $ssoAccount")
            setSiteUrl(ssoAccount.siteUrl)
        }
    }

    override fun initView() {
        super.initView()
        // 设置提示文本, icon
        getIvIc().setImageResource(R.drawable.login_company_account)
        getEtInput().setHint(R.string.uc_login_company_input_domain)
        getEtInput().setText(getSiteUrl())
        // The cursor goes to the end of the prefilled text; a null siteUrl gives position 0.
        getEtInput().setSelection(getSiteUrl()?.length ?: 0)
        // 设置返回文本
        getTvBack().setText(R.string.login_forget_backforward)

        // 设置底部邮箱登录提示
        getTvBottomTip().apply {
            visibility = View.VISIBLE
            text = buildEmailLoginHint()
            setOnClickListener(OpenEmailInputListener(this@CompanyDomainInputActivity))
        }
    }

    /**
     * 构造邮箱登录提示信息
     */
    private fun buildEmailLoginHint(): SpannableString {
        val prefixStr = getString(R.string.uc_login_email_login_prefix)
        val postfixStr = getString(R.string.uc_login_email_login_postfix)
        val content = prefixStr + postfixStr
        val spannable = SpannableString(content)
        listOf<Any>(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_yellow)),
            UnderlineSpan())
            .forEach {
                // Both spans cover only the postfix, from the end of the prefix to the end; e.g. a
                // 6-character prefix and a 4-character postfix are styled over 6..10.
                spannable.setSpan(it, prefixStr.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return spannable
    }

    override fun showLoading() {
        super.showLoading()
        // The typed text replaces any prefilled domain before the request.
        setSiteUrl(getInputText())
        getViewModel().requestSsoUrl(getSiteUrl() ?: "")
    }
}
