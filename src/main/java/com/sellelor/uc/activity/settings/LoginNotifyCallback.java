/*
 * Callback for a settings result that reads login_notify from the returned ContentValues. It turns
 * the activity's login-notify switch on only when the value is 1; for example, 0 or 2 turn it off.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class LoginNotifyCallback implements ItemCallback {
    final SettingLoginSecurityActivity activity;

    LoginNotifyCallback(SettingLoginSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Object item) {
        ReturnMessage ret = (ReturnMessage) item;
        ContentValues cv = (ContentValues) ret.body;
        boolean enable = cv.getAsInteger("login_notify") == 1;
        activity.setLoginNotifyChecked(enable);
    }
}
