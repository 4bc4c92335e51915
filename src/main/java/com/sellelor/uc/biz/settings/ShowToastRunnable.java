/*
 * Runnable that shows the message given at construction as a toast through the application
 * context, so no activity reference is held.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.util.DialogUtil2;

class ShowToastRunnable implements Runnable {
    final UserSessionManager owner;
    final String message;

    ShowToastRunnable(UserSessionManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        DialogUtil2.showToast(message, MyApplication.getAppContext(), true);
    }
}
