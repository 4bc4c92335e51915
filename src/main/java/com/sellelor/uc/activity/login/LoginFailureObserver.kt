/*
 * Reacts to a login-result ReturnMessage on the SSO screen. Even on a null message, it closes the
 * loading dialog and records the login click. It then hands the message to the activity's
 * handleResult along with a block that receives the failing result. After a logout, that block
 * shows a confirm dialog whose listeners either open the customer-service dialog or finish the
 * activity. Otherwise the block returns the error code to the calling activity and finishes.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.sellelor.uc.AnalyticsTracker
import com.sellelor.uc.R
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DialogUtil2

internal class LoginFailureObserver(outer: SsoLoginActivity) :
    Observer<ReturnMessage> {
    val activity = outer

    override fun onChanged(rm: ReturnMessage?) {
        activity.dismissLoadingDialog()
        AnalyticsTracker.trackLoginClick()

        // Inside apply, a bare this means the message, so the listeners below use
        // this@LoginFailureObserver to reach the observer whose activity field they read.
        rm?.apply {
            activity.handleResult(this) {
                LogUtil.info("SsoLoginActivity", "subscribeUI -> login failed, code = ${it.errorCode}")
                if (activity.fromLogout) {
                    val message = activity.getString(R.string.uc_login_sso_login_failed_error_msg, it.errorCode)
                    val cancelText =
                        activity.getString(R.string.uc_login_contact_customer_service)
                    val confirmText = activity.getString(R.string.uc_login_got_it)
                    DialogUtil2.showConfirmDialog(
                        null,
                        message,
                        cancelText,
                        confirmText,
                        R.color.dialog_complete_btn_bule_color,
                        R.color.dialog_complete_btn_bule_color,
                        activity,
                        LoginDialogConfirmListener(this@LoginFailureObserver),
                        FinishDialogClickListener(this@LoginFailureObserver),
                        false
                    )
                } else {
                    // Result code 1001 with the EXTRA_SSO_LOGIN_ERROR_CODE extra gives the error
                    // code to the activity that started this one.
                    activity.setResult(1001, Intent().putExtra("EXTRA_SSO_LOGIN_ERROR_CODE", it.errorCode))
                    activity.finish()
                }
            }
        }
    }
}
