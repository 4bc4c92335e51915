/*
 * Company-email variant of the input screen: it needs no extras, and showLoading saves the typed
 * email and calls requestSsoUrl with an empty domain and that email.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.R

/**
 * 输入企业邮箱页面入口
 */
class CompanyEmailInputActivity : BaseCompanyInputActivity() {

    override fun initExtras() {

    }

    override fun initView() {
        super.initView()
        // 设置提示文本, icon
        getIvIc().setImageResource(R.drawable.tb_login_mail_ic)
        getEtInput().setHint(R.string.uc_login_company_input_email)
        // 设置返回文本
        getTvBack().setText(R.string.common_back_btn_title)
    }

    override fun showLoading() {
        super.showLoading()
        setEmail(getInputText())
        getViewModel().requestSsoUrl("", getEmail() ?: "")
    }
}
