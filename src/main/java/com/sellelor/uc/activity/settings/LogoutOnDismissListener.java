/*
 * When the attached dialog is dismissed, it finishes every stacked activity and opens
 * LoginActivity with extra_flag set to true and CLEAR_TOP. It then finishes the PwdModifyTask's
 * activity, so any dismissal leads back to the login screen.
 */
package com.sellelor.uc.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.base.common.ActivityStack;

class LogoutOnDismissListener implements DialogInterface.OnDismissListener {
    final PwdModifyActivity.PwdModifyTask task;

    LogoutOnDismissListener(PwdModifyActivity.PwdModifyTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ActivityStack.getInstance().finishAll(true);
        Intent intent = new Intent(task.activity.context, LoginActivity.class);
        intent.putExtra("extra_flag", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}
