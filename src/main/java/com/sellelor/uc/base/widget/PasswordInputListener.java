package com.sellelor.uc.base.widget;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.InputPopupCallback;
import com.sellelor.uc.base.util.DialogUtil2;

/**
 * An empty password shows a hint toast and keeps the popup open. Otherwise the keyboard is hidden,
 * the popup closed, and the check started with requestCode.
 */
class PasswordInputListener implements InputPopupCallback<String> {
    final CloudConfPopupWindow owner;
    final int requestCode;

    PasswordInputListener(CloudConfPopupWindow owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }


    @Override
    public void onPopupShown(PopupWindow popupWindow) {
        owner.hideKeyboard(popupWindow.getContentView());
        popupWindow.dismiss();
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String result) {
        if (TextUtils.isEmpty(result)) {
            DialogUtil2.showToast(owner.context.getString(R.string.login_password_iv_hint1), false);
        } else {
            owner.hideKeyboard(popupWindow.getContentView());
            popupWindow.dismiss();
            owner.startPasswordCheck(result, requestCode);
        }
    }
}
