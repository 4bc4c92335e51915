/*
 * When the attached dialog closes after a successful captcha check, opens InitialPwdModifyActivity
 * and passes it the captcha, account, verify type and country code held in the feedback activity's
 * fields.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

class CaptchaVerifiedDismissListener implements DialogInterface.OnDismissListener {
    final ForgotPwdFeedbackActivity activity;

    CaptchaVerifiedDismissListener(ForgotPwdFeedbackActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.debug(ForgotPwdFeedbackActivity.TAG, "onDismiss->verifyCaptcha return ok");
        Intent intent = new Intent(activity.context, InitialPwdModifyActivity.class);
        intent.putExtra("extra_captcha", activity.captchaInput);
        intent.putExtra("extra_user_account", activity.userAccount);
        intent.putExtra("extra_verify_type", activity.verifyType);
        intent.putExtra("extra_country_code", activity.countryCode);
        // The feedback activity is not finished here, so it stays on the back stack under the
        // password screen.
        activity.startActivity(intent);
    }
}
