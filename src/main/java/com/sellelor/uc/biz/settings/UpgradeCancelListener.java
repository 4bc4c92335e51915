/*
 * Runs when the upgrade progress dialog is cancelled. Instead of stopping the task at once, it
 * asks the user to confirm: "yes" cancels the task and "no" shows the progress dialog again.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class UpgradeCancelListener implements DialogInterface.OnCancelListener {
    final UpgradeTask task;

    UpgradeCancelListener(UpgradeTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogUtil2.showConfirmDialog(null
                , task.context.getString(R.string.cancle_updategrade)
                , task.context.getString(R.string.common_yes_btn_title)
                , task.context.getString(R.string.common_no_btn_title)
                , task.context
                , new CancelUpgradeClickListener(this)
                , new ReshowDialogClickListener(this)
                , false);
    }
}
