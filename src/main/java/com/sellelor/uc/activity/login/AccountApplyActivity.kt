/*
 * Hosts a web page for applying for an account and reacts to the page's JavaScript callbacks.
 * start checks the typed input and passes it as an email or phone extra. The view model's URL goes
 * to AccountApplyUrlObserver, and appendContactParams can add those extras to a URL. The JS API
 * reports close and success back here, and the activity then finishes or stores the account
 * through the view model; onDestroy detaches it as the listener.
 */
package com.sellelor.uc.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction
import com.sellelor.uc.R
import com.sellelor.uc.activity.common.BaseWebActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.CollectionUtil
import com.sellelor.uc.biz.login.applyaccount.toApplyAccount
import com.sellelor.uc.biz.login.applyaccount.ApplyAccountViewModel
import kotlinx.android.synthetic.main.tb_account_apply_activity.*
import java.net.URLEncoder

class AccountApplyActivity : BaseWebActivity(), ApplyAccountJsApi.ApplyAccountListener {

    /**
     * Read once on first use; null when start put no email extra, and appendContactParams then
     * skips the email parameter.
     */
    private val extraEmail by lazy { intent.getStringExtra(EXTRA_EMAIL) }
    private val extraPhone by lazy { intent.getStringExtra(EXTRA_PHONE) }

    companion object {
        private const val TAG = "AccountApplyActivity"

        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_PHONE = "extra_phone"

        @JvmStatic
        fun start(context: Context, input: String) {
            val intent = Intent(context, AccountApplyActivity::class.java)
            // Email is checked first, so input passing both checks goes only as an email; input
            // passing neither starts the page with no extra.
            if (CollectionUtil.isValidEmail(input)) {
                // input is email
                intent.putExtra(EXTRA_EMAIL, input)
            } else if (CollectionUtil.isPhoneNumber(input)) {
                // input is phone
                intent.putExtra(EXTRA_PHONE, input)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProviders.of(this).get(ApplyAccountViewModel::class.java) }
    private var presenter: ApplyAccountJsApi? = null

    override fun getLayoutId() = R.layout.tb_account_apply_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        subscribeUI()
    }

    private fun initView() {
        // init TitleBar
        title_bar.setTitle(R.string.uc_apply_account)
        title_bar.showLoading()
        // init WebView
        setupWebView(web_view)
        // init JavaScript API
        presenter = ApplyAccountJsApi(web_view).also { it.listener = this }
    }

    private fun subscribeUI() {
        viewModel.urlLiveData.observe(this, AccountApplyUrlObserver(this))
    }

    override fun onDestroy() {
        presenter?.listener = null
        presenter = null
        super.onDestroy()
    }

    internal fun appendContactParams(url: String): String {
        return url.let {
            // append email to URL
            extraEmail?.let { email -> "$it&email=${URLEncoder.encode(email, "UTF-8")}" } ?: it
        }.let {
            // append phone to URL
            extraPhone?.let { phone -> "$it&phone=${URLEncoder.encode(phone, "UTF-8")}" } ?: it
        }
    }

    override fun onClose(data: String?, function: CallBackFunction?) {
        LogUtil.info(TAG, "onClose")
        finish()
    }

    override fun onApplySuccess(data: String?, function: CallBackFunction?) {
        data?.let {
            LogUtil.info(TAG, "onApplySuccess -> data = $it")
            val account = it.toApplyAccount()
            // The timestamp is taken when the page reports success, before the account reaches the
            // view model.
            account.timestamp = System.currentTimeMillis()
            viewModel.addAccount(account)
        }
    }
}
