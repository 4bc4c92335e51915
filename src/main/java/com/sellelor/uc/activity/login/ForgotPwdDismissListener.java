/*
 * Dismiss listener that opens ForgotPwdFeedbackActivity once the dialog closes. It passes the
 * account, the activity's verify type and its selected country code, and also the phone number and
 * email when the result carries a body.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellelor.uc.base.common.ReturnMessage;

class ForgotPwdDismissListener implements DialogInterface.OnDismissListener {
    final ForgotPwdActivity activity;
    final ReturnMessage result;
    final String account;

    ForgotPwdDismissListener(ForgotPwdActivity activity, ReturnMessage result, String account) {
        this.activity = activity;
        this.result = result;
        this.account = account;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(activity.context, ForgotPwdFeedbackActivity.class);
        // The body is cast to an Object[] whose elements 0 and 1 are read as Strings. A null body
        // skips both extras, and an array shorter than two throws.
        Object[] resultBody = (Object[]) result.body;
        if (resultBody != null) {
            intent.putExtra("extra_phone_number", (String) (resultBody[0]));
            intent.putExtra("extra_email", (String) (resultBody[1]));
        }
        intent.putExtra("extra_verify_type", activity.verifyType);
        intent.putExtra("extra_user_account", account);
        intent.putExtra("extra_country_code", activity.selectedCountryCode);
        activity.startActivity(intent);
    }
}
